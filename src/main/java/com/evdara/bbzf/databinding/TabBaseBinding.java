package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdara.bbzf.view.NoScrollViewpager;

/**
 * Base for the tab page binding: eleven views held as public final fields. Subclasses pass them in
 * constructor order.
 */
public abstract class TabBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView tipsText;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final TextView followText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final View topLine;
  @NonNull
  public final View bottomLine;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView lookText;
  @NonNull
  public final TextView chatText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final NoScrollViewpager viewPager;

  /**
   * Each field is set once here. Field names do not follow the layout ids. For example,
   * loadingAnimation is filled from btn_follow, so check the subclass mapping before relying on a
   * name.
   */
  protected TabBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      TextView tipsText, LottieAnimationView loadingAnimation, TextView followText,
      TextView phoneText, View topLine, View bottomLine, TabLayout tabLayout, TextView lookText,
      TextView chatText, TextView titleText, NoScrollViewpager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tipsText = tipsText;
    this.loadingAnimation = loadingAnimation;
    this.followText = followText;
    this.phoneText = phoneText;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.tabLayout = tabLayout;
    this.lookText = lookText;
    this.chatText = chatText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
