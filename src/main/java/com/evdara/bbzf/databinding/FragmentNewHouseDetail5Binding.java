/*
 * Holds direct references to five views of a layout with a title, a tips line, a divider and a
 * SmartRefreshLayout around a RecyclerView. A concrete subclass inflates the layout and calls the
 * protected constructor, which only stores each view; nothing here looks a view up or checks it.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

public abstract class FragmentNewHouseDetail5Binding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tipsView;

    /**
     * Arguments are matched by position. titleView and tipsView share a type, so passing them
     * swapped still compiles.
     */
    protected FragmentNewHouseDetail5Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View divider, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView, TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.tipsView = tipsView;
    }
}
