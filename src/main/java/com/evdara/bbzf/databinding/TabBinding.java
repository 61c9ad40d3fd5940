/*
 * Binds the tabbed screen layout. mapBindings gathers the root ConstraintLayout and eleven views
 * found by id into a twelve-slot array, and the private constructor casts each slot into
 * TabBaseBinding. The root's mapping tag is then cleared, the root is tagged with this binding,
 * and invalidateAll marks it dirty and requests a rebind. mDirtyFlags is the only mutable instance
 * field, and after construction it is read or written only under synchronized (this).
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TabBinding extends TabBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tablayout, 3);
    sViewsWithIds.put(com.evdara.bbzf.R.id.line, 4);
    sViewsWithIds.put(com.evdara.bbzf.R.id.viewpager, 5);
    sViewsWithIds.put(com.evdara.bbzf.R.id.line_bottom, 6);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_follow, 7);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_follow, 8);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_phone, 9);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_look, 10);
    sViewsWithIds.put(com.evdara.bbzf.R.id.btn_chat, 11);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  private long mDirtyFlags = -1L;

  public TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 counts the root at slot 0 plus ids 1 to 11 from the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private TabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows TabBaseBinding's parameters. btnChat gets btn_chat, btnLook gets btn_look,
    // btnPhone gets btn_phone, ivBack gets slot 2, bottomBar gets tv_follow, and titleText gets
    // slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.support.design.widget.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (com.evdara.bbzf.view.NoScrollViewpager) bindings[5]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    // invalidateAll comes last so that the rebind it requests sees every field already set.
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
        // True from construction until executeBindings zeroes the flags, because mDirtyFlags
        // starts at -1 and invalidateAll then sets it to 1.
        return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing inside the lock means an invalidateAll racing with this call either lands before
        // the swap and is consumed, or lands after and stays pending.
        mDirtyFlags = 0;
    }
  }
}
