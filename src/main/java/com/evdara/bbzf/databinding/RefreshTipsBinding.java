/*
 * Binds a layout of a SmartRefreshLayout, a RecyclerView, two TextViews and a plain View, taking
 * them from a six-slot mapBindings array and passing them to the superclass constructor; the root
 * ConstraintLayout stays private. No variables are bound, so the three overrides set, read and
 * clear a single dirty flag under the instance lock, and requestRebind() schedules the pass that
 * clears it.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evdara.bbzf.R;

public class RefreshTipsBinding extends FragmentNewHouseDetail5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The IDs use slots 1 to 5. Slot 0 belongs to the root, which mapBindings places without
        // an ID entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_common_tips, 1);
        viewsWithIds.put(R.id.line, 2);
        viewsWithIds.put(R.id.refresh, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.tv_tips, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RefreshTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the five ID slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private RefreshTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the FragmentNewHouseDetail5Binding parameters (divider, recyclerView,
        // refreshLayout, titleView, tipsView), so the slots are passed as 2, 4, 3, 1, 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.example.smith.mytools.smartrefresh.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind() schedules a later pass that calls executeBindings(), which resets the
        // flag to 0.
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
