/*
 * Binds a layout of a TabLayout, a ViewPager, a plain View and two TextViews, taking them from a
 * six-slot mapBindings array and forwarding them to ViewPagerTabBinding in its parameter order,
 * while keeping the ConstraintLayout root privately. Nothing is bound to variables, so
 * invalidateAll(), hasPendingBindings() and executeBindings() just set, read and clear one dirty
 * flag under the instance lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evdara.bbzf.R;

public class TabPagerBinding extends ViewPagerTabBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bg_main, 1);
        viewsWithIds.put(R.id.animated_text, 2);
        viewsWithIds.put(R.id.tablayout, 3);
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, plus R.id.top_bg_main through R.id.viewpager at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is not slot order. Slot 4 (R.id.line) is passed first, then slot 3
        // (R.id.tablayout), then slots 2 and 1, and slot 5 (R.id.viewpager) last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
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
