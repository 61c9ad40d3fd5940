/*
 * Holds the views of a search list screen as public final fields: a search box, a search icon, a
 * list, a cancel label, an empty-state label and a title. A subclass passes in the views it finds
 * in the inflated layout.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ListSearchBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView btnSearch;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final TextView tvTitle;

  protected ListSearchBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText etSearch, ImageView btnSearch, RecyclerView recyclerView,
      TextView btnCancel, TextView tvEmpty, TextView tvTitle) {
    // localFieldCount sizes the parent's table of observed variables. The fields below are
    // assigned only here and never change.
    super(bindingComponent, root, localFieldCount);
    this.etSearch = etSearch;
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }
}
