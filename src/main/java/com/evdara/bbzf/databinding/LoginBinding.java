/*
 * Builds the login screen binding. mapBindings collects the root and six views found by id into a
 * seven-slot array, and the private constructor casts them into LoginBaseBinding's fields before
 * tagging the root and calling invalidateAll. mDirtyFlags, shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object lock, tracks whether a rebind is
 * pending.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoginBinding extends LoginBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_user_default_head, 3);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt1, 4);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt2, 5);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_login, 6);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  private long mDirtyFlags = -1L;

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: loginButton takes btn_login, accountEdit takes edt1, passwordEdit takes edt2,
    // avatarView takes iv_user_default_head, titleText takes the iv_back view and hintText takes
    // the tv_title view. A cast throws ClassCastException if the layout's view has another type.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // On the first call from the constructor, setting 1 replaces the initial all-ones value, so
    // one pending bit remains until executeBindings clears it.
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
