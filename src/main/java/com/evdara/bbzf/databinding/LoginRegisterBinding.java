/*
 * Builds the data-binding object for a layout rooted at a ConstraintLayout and fills
 * LoginFormBinding's 17 view fields. A static table gives each view id a slot. The public
 * constructor has mapBindings fill an 18-slot array from the inflated tree, and the private
 * constructor casts each slot into LoginFormBinding's parameter order. No variables are bound, so
 * the dirty flag only marks a requested rebind: construction and invalidateAll() set it, and
 * executeBindings() clears it.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdara.bbzf.R;

public class LoginRegisterBinding extends LoginFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps a view id to its slot; slot 0 stays free for the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_user_default_head, 1);
    viewIdMap.put(R.id.bg_login, 2);
    viewIdMap.put(R.id.btn_user_login, 3);
    viewIdMap.put(R.id.bg_regist, 4);
    viewIdMap.put(R.id.btn_user_regist, 5);
    viewIdMap.put(R.id.edt_user_count, 6);
    viewIdMap.put(R.id.edt_user_pasword, 7);
    viewIdMap.put(R.id.tv_forget_password, 8);
    viewIdMap.put(R.id.btn_login, 9);
    viewIdMap.put(R.id.edt_user_regist_phone, 10);
    viewIdMap.put(R.id.edt_user_regist_numb, 11);
    viewIdMap.put(R.id.btn_get_regist_numb, 12);
    viewIdMap.put(R.id.edt_user_regist_password, 13);
    viewIdMap.put(R.id.edt_user_regist_password_config, 14);
    viewIdMap.put(R.id.btn_regist, 15);
    viewIdMap.put(R.id.tv_regist_tips, 16);
    // The highest slot is 17, so the array needs 18 entries.
    viewIdMap.put(R.id.tv_user_config, 17);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit set so the binding is dirty before invalidateAll() first runs.
   */
  private long dirtyFlags = -1L;


  public LoginRegisterBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdMap));
  }

  private LoginRegisterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows LoginFormBinding's parameters, not slot order. For example, btnLogin takes
    // bindings[9] from btn_login, while viewLogin takes the TextView cast from bindings[3], which
    // is btn_user_login.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (View) bindings[4]
        , (Button) bindings[12]
        , (Button) bindings[9]
        , (Button) bindings[15]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[11]
        , (EditText) bindings[13]
        , (EditText) bindings[14]
        , (EditText) bindings[10]
        , (ImageView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        );
    // Slot 0 is the root; a root that is not a ConstraintLayout makes this cast throw
    // ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets a single dirty bit under the lock before calling requestRebind(), so
   * hasPendingBindings() already returns true.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Any nonzero value, including the starting -1, counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Reads and resets under one lock, so a concurrent invalidateAll() cannot be lost between the
   * two steps.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      // From here until the next invalidateAll(), hasPendingBindings() returns false.
      this.dirtyFlags = 0L;
    }
  }
}
