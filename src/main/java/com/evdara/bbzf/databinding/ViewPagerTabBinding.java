/*
 * Holds public, final references to a View, a TabLayout, two TextViews and a ViewPager of one
 * layout. The protected constructor sets them once, taking the views from a subclass that maps the
 * inflated layout.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two TextView parameters sit side by side, so swapping them still compiles but mixes up
   * titleText and subtitleText.
   */
  protected ViewPagerTabBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
      , View divider, TabLayout tabLayout, TextView titleText, TextView subtitleText
      , ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }
}
