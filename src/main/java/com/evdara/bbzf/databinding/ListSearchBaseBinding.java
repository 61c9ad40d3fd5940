package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the list search binding: six views held as public final fields. Subclasses pass them in
 * constructor order.
 */
public abstract class ListSearchBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final ImageView searchIcon;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView tipsText;

  /**
   * Fields are set once here. The parameter order fixes which view fills which field.
   */
  protected ListSearchBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText searchEdit, ImageView searchIcon, RecyclerView listView,
      TextView titleText, TextView subtitleText, TextView tipsText) {
    super(bindingComponent, root, localFieldCount);
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipsText = tipsText;
  }
}
