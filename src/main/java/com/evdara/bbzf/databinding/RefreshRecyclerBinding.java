/*
 * Base for bindings that show a RecyclerView with a SmartRefreshLayout and three TextViews. A
 * subclass finds the five views and passes them to the protected constructor, which forwards the
 * rest to ViewDataBinding and keeps each view in a public final field.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView actionView;

    /**
     * The three TextView parameters share a type, so a subclass that passes them in the wrong
     * order still compiles.
     */
    protected RefreshRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView, TextView descriptionView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }
}
