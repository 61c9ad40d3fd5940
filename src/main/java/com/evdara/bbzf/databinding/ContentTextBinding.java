/*
 * Binds a layout whose root is a ConstraintLayout holding a title, a back control and a content
 * text, all cast to TextView. The public constructor has mapBindings collect the root and three
 * views found by id into a four-slot array. The private constructor hands those views to
 * TextBaseBinding, then tags the root and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ContentTextBinding extends TextBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    // Each id's index picks the array slot that mapBindings fills. Slot 0 is left for the root, so
    // the indices run 1 to 3 and the array size is 4.
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_content, 3);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction on.
   */
  private long mDirtyFlags = -1L;

  public ContentTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContentTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ivBack gets slot 2, tvContent gets tv_content at slot 3, and tvTitle gets slot 1. Each view
    // must be a TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mRootView.setTag(null);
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
