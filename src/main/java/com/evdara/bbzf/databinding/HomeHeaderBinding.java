/*
 * Binds a header layout of a RecyclerView, Views and TextViews by letting mapBindings collect the
 * views by ID into an array, then handing them to the superclass constructor in its parameter
 * order. No variables are bound, so the only state is a dirty flag. invalidateAll() sets it and
 * asks for a rebind, hasPendingBindings() reports it, and executeBindings() clears it, each under
 * the instance lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evdara.bbzf.R;

public class HomeHeaderBinding extends CalculatDetailActivityBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root layout, so the IDs use 1 through 16.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bg_main, 1);
        viewsWithIds.put(R.id.animated_text, 2);
        viewsWithIds.put(R.id.top_bg, 3);
        viewsWithIds.put(R.id.tv_top_tips1, 4);
        viewsWithIds.put(R.id.tv_top_tips2, 5);
        viewsWithIds.put(R.id.tv_top_tips3, 6);
        viewsWithIds.put(R.id.tv_top1, 7);
        viewsWithIds.put(R.id.tv_top2, 8);
        viewsWithIds.put(R.id.tv_top3, 9);
        viewsWithIds.put(R.id.line, 10);
        viewsWithIds.put(R.id.tv1, 11);
        viewsWithIds.put(R.id.tv2, 12);
        viewsWithIds.put(R.id.tv3, 13);
        viewsWithIds.put(R.id.tv4, 14);
        viewsWithIds.put(R.id.tv5, 15);
        viewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public HomeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the 16 ID slots plus slot 0 for the root, and it must exceed the
        // largest index in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable-field count because nothing is observed. Slots follow the
        // superclass parameters rather than numeric order, e.g. slot 10 (R.id.line) comes first
        // and slot 16 (R.id.recycler_view) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, after which setRootTag(root) ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // no bound variables: only the dirty flag is cleared
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
