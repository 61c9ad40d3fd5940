/*
 * Binds a layout of a SmartRefreshLayout, a RecyclerView and three TextViews, forwarding them from
 * a six-slot mapBindings array to RefreshRecyclerBinding, which exposes them as fields. The root
 * ConstraintLayout is kept privately. With no variables bound, invalidateAll(),
 * hasPendingBindings() and executeBindings() only set, read and clear a dirty flag under the
 * instance lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evdara.bbzf.R;

public class RefreshEmptyBinding extends RefreshRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bg_main, 1);
        viewsWithIds.put(R.id.animated_text, 2);
        viewsWithIds.put(R.id.refresh, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.tv_tips, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public RefreshEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root and slots 1 to 5 for the IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private RefreshEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RefreshRecyclerBinding order. Slot 4 (R.id.recycler_view) goes first,
        // slot 3 (R.id.refresh) becomes refreshLayout, and slots 2, 5 and 1 become titleView,
        // descriptionView and actionView.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.example.smith.mytools.smartrefresh.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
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
            // The flag is nonzero after construction, so a new binding reports pending work until
            // the first executeBindings() pass.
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
