/*
 * Holds public, final references to a RecyclerView, a SmartRefreshLayout and a TextView of one
 * layout. RefreshListWithTipsBinding casts them from its mapped array and passes them to the
 * protected constructor, which only stores them.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are matched by position, so subclasses must pass them in this order.
   */
  protected RefreshListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
      , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
