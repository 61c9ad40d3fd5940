/*
 * Binds the search screen, whose root ConstraintLayout holds a title, a back view, a search box
 * and icon, five select tabs, a divider, a refresh layout, a list and a tips label. mapBindings
 * fills a fourteen-slot array, and the private constructor casts each slot for SearchBaseBinding.
 * It then tags the root and schedules the first rebind through invalidateAll. All three overrides
 * read or write mDirtyFlags only inside synchronized (this).
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SearchBinding extends SearchBaseBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();

  static {
    // Slots 5 to 9 are the five select tabs, in order.
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_title, 1);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_back, 2);
    sViewsWithIds.put(com.evdara.bbzf.R.id.edt_search, 3);
    sViewsWithIds.put(com.evdara.bbzf.R.id.iv_search, 4);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select1, 5);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select2, 6);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select3, 7);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select4, 8);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_select5, 9);
    sViewsWithIds.put(com.evdara.bbzf.R.id.line, 10);
    sViewsWithIds.put(com.evdara.bbzf.R.id.refresh, 11);
    sViewsWithIds.put(com.evdara.bbzf.R.id.list_view, 12);
    sViewsWithIds.put(com.evdara.bbzf.R.id.tv_tips, 13);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mRootView;
  private long mDirtyFlags = -1L;

  public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is slot 0 for the root plus the thirteen ids, 1 to 13, from the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go by slot, not by id order: 3 edt_search, 4 iv_search, 10 line, 12 list_view, 11
    // refresh, 2 iv_back, then the select tabs 5 to 9, then 13 tv_tips and finally 1 tv_title. If
    // the SparseIntArray indices change, these casts must change with them, or views reach the
    // wrong parameters or a cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[10]
        , (android.support.v7.widget.RecyclerView) bindings[12]
        , (com.example.smith.mytools.smartrefresh.SmartRefreshLayout) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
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
