/*
 * Concrete binding for the search list layout. mapBindings fills a seven-slot array with the root
 * ConstraintLayout and six views found by id, and the private constructor casts each slot to the
 * type ListSearchBaseBinding expects. After the views are handed over, the root is tagged with
 * this binding and invalidateAll schedules a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object lock.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListSearchBinding extends ListSearchBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt_search, 3);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_search, 4);
    sViewsWithIds.put(com.evdara.bbzf.R.id.list_view, 5);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_tips, 6);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  private long mDirtyFlags = -1L;

  public ListSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one root slot plus the six ids put in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // btnCancel gets the back view at slot 2, tvEmpty gets tv_tips at slot 6, and tvTitle gets
    // the title at slot 1.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to place the root, before setRootTag attaches this
    // binding to it.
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
        // Clearing the flags under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
