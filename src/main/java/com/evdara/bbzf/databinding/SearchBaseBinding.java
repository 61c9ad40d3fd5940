/*
 * Holds final references to the search list screen's views: a search EditText and its ImageView,
 * five tvSelect TextViews, the refreshable RecyclerView, an empty-state text and a title. The
 * protected constructor stores them once, after ViewDataBinding takes the component, root and
 * local field count. No listener or text is set here.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

/**
 * Views of the house list with filters (activity_new_house), in the order SearchBinding
 * passes them.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ivBack is typed TextView, not ImageView, so a cast to ImageView would fail at run time.
   */
  @NonNull
  public final TextView ivBack;

  /**
   * tvSelect1 to tvSelect5 are passed one after another and share a type, so the compiler does not
   * check their order.
   */
  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  @NonNull
  public final TextView tvSelect4;

  @NonNull
  public final TextView tvSelect5;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  protected SearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , EditText etSearch, ImageView ivSearch, View line, RecyclerView recyclerView
     , SmartRefreshLayout refreshLayout, TextView ivBack, TextView tvSelect1, TextView tvSelect2
     , TextView tvSelect3, TextView tvSelect4, TextView tvSelect5, TextView tvEmpty
     , TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ivBack = ivBack;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvSelect4 = tvSelect4;
    this.tvSelect5 = tvSelect5;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }
}
