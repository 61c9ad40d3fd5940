/*
 * Holds the views of a bottom tab bar layout as public final fields, so callers can reach them
 * without looking them up by ID. A concrete subclass finds the views and passes them to the
 * protected constructor, which forwards the binding component, root and observable-field count to
 * ViewDataBinding and then stores each view once.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BottomTabsBinding extends ViewDataBinding{
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabMap;
    @NonNull
    public final TextView tabMessage;
    @NonNull
    public final TextView tabUser;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView unreadLabel;
    @NonNull
    public final TextView unreadBadge;


    /**
     * The parameter order is the contract with subclasses. Swapping two of the same-typed TextView
     * arguments still compiles but fills the wrong field.
     */
    protected BottomTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView tabHome, TextView tabMap, TextView tabMessage, TextView tabUser, FrameLayout tabContainer,
                                ImageView tabIcon, View divider, TextView unreadLabel, TextView unreadBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHome = tabHome;
        this.tabMap = tabMap;
        this.tabMessage = tabMessage;
        this.tabUser = tabUser;
        this.tabContainer = tabContainer;
        this.tabIcon = tabIcon;
        this.divider = divider;
        this.unreadLabel = unreadLabel;
        this.unreadBadge = unreadBadge;
    }
}
