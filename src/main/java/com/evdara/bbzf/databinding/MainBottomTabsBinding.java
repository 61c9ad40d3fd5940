/*
 * Binds the bottom tab bar layout into the view fields of BottomTabsBinding: mapBindings fills a
 * ten-slot array from the view tree, and the private constructor casts each slot to the type the
 * superclass expects. Apart from the root layout, which it keeps privately, it binds nothing. Its
 * three overrides therefore manage one dirty flag under the instance lock: set by invalidateAll(),
 * checked by hasPendingBindings() and cleared by executeBindings().
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;

public class MainBottomTabsBinding extends BottomTabsBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bg_main, 1);
        viewsWithIds.put(R.id.iv_user, 2);
        viewsWithIds.put(R.id.bottom_tab_home, 3);
        viewsWithIds.put(R.id.bottom_tab_map, 4);
        viewsWithIds.put(R.id.bottom_tab_message, 5);
        viewsWithIds.put(R.id.tv_unread, 6);
        viewsWithIds.put(R.id.bottom_tab_user, 7);
        viewsWithIds.put(R.id.line_bottom, 8);
        viewsWithIds.put(R.id.fm_view, 9);
    }

    /**
     * Starts at -1 with all bits set, so a binding is pending even before the constructor's
     * invalidateAll() narrows it to 1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MainBottomTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Size 10 is slot 0 for the ConstraintLayout root plus the nine ID slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private MainBottomTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slots are passed in BottomTabsBinding parameter order. For example, slot 9
        // (R.id.fm_view) becomes tabContainer and slot 1 (R.id.top_bg_main) becomes unreadLabel.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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

}
