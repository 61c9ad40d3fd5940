/*
 * Binds the sign-up layout. mapBindings gathers the root ConstraintLayout and nine views found by
 * id into a ten-slot array, and the private constructor casts them into SignUpBaseBinding's
 * fields. It then tags the root with this binding and calls invalidateAll, whose flag
 * hasPendingBindings checks and executeBindings clears under the same lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SignUpBinding extends SignUpBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_icon, 3);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt_name, 4);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt_pople_numb, 5);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt_phone, 6);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select_house, 7);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select_time, 8);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_sign_up, 9);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  private long mDirtyFlags = -1L;

  public SignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SignUpBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 9 btn_sign_up is confirmButton, 4 edt_name is nameEdit, 6 edt_phone is
    // phoneEdit, 5 edt_pople_numb is codeEdit, 3 iv_icon is iconView, 2 iv_back is titleText, 7
    // tv_select_house is subtitleText, 8 tv_select_time is hintText and 1 tv_title is footerText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it from the view. This runs
    // after the plain tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
