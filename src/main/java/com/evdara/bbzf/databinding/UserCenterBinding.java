/*
 * Binds a layout of a RoundedImageView, a CardView, a Button, six TextViews and three plain Views,
 * taking them from a 13-slot mapBindings array and passing them to FragmentUserBinding in its
 * parameter order; the root ConstraintLayout is kept privately. No variables are bound, so the
 * only state is a dirty flag that invalidateAll() sets to 1, hasPendingBindings() tests against 0
 * and executeBindings() resets, all under the instance lock.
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

public class UserCenterBinding extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The twelve IDs take slots 1 to 12, leaving slot 0 for the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_top, 1);
        viewsWithIds.put(R.id.bg_top, 2);
        viewsWithIds.put(R.id.iv_user_head, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tv_change_res, 5);
        viewsWithIds.put(R.id.line_v, 6);
        viewsWithIds.put(R.id.tv_change_pasword, 7);
        viewsWithIds.put(R.id.card, 8);
        viewsWithIds.put(R.id.tv_follow, 9);
        viewsWithIds.put(R.id.tv_history, 10);
        viewsWithIds.put(R.id.tv_feedback, 11);
        viewsWithIds.put(R.id.btn_user_quit, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public UserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 ID slots plus 1 root slot, so it must stay above the largest index in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order comes from FragmentUserBinding's parameters. Slot 2 (R.id.bg_top) is first, slot
        // 12 is cast to the Button, slot 8 to the CardView and slot 3 to the RoundedImageView,
        // followed by slots 1 and 6 and the six TextView slots. A misordered TextView slot would
        // still compile.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.support.v7.widget.CardView) bindings[8]
            , (com.example.smith.mytools.roundedimageview.RoundedImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a new binding reports pending work until
        // executeBindings() runs.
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
        // Read and reset share one lock, so a concurrent invalidateAll() is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // no bound variables: only the dirty flag is cleared
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
