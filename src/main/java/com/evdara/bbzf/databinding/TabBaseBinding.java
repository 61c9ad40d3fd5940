/*
 * Holds the views of a tabbed detail screen as public final fields: a title and a back label, a
 * TabLayout and a NoScrollViewpager, two divider views, a Lottie follow animation with its label,
 * and phone, look and chat labels. The protected constructor receives every view already found and
 * cast by a subclass. It passes the root and localFieldCount to ViewDataBinding and sets each
 * field once.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdara.bbzf.view.NoScrollViewpager;

public abstract class TabBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView btnChat;
  @NonNull
  public final LottieAnimationView btnFollow;
  @NonNull
  public final TextView btnLook;
  @NonNull
  public final TextView btnPhone;
  @NonNull
  public final View topLine;
  @NonNull
  public final View bottomLine;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView bottomBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final NoScrollViewpager viewPager;

  /**
   * Each field is set once here. bottomBar is the tv_follow label of the bottom bar.
   */
  protected TabBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      TextView btnChat, LottieAnimationView btnFollow, TextView btnLook,
      TextView btnPhone, View topLine, View bottomLine, TabLayout tabLayout, TextView ivBack,
      TextView bottomBar, TextView titleText, NoScrollViewpager viewPager) {
    // The fields stay null while ViewDataBinding's constructor runs, because they are assigned
    // only after super returns.
    super(bindingComponent, root, localFieldCount);
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.btnLook = btnLook;
    this.btnPhone = btnPhone;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.tabLayout = tabLayout;
    this.ivBack = ivBack;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
