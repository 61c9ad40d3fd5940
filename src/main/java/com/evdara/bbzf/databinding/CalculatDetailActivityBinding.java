/*
 * Holds typed references to the loan result screen's views for the subclass to fill in. The
 * protected constructor stores each view it is given in the field of the same name, and the final
 * fields stay fixed after that. It sets no text and attaches no adapter.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Views of the loan result screen (activity_calculat_detail), in the order
 * HomeHeaderBinding passes them.
 */
public abstract class CalculatDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  /**
   * Declared as RecyclerView, so the view passed here must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView animatedText;

  @NonNull
  public final TextView topBgMain;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  @NonNull
  public final TextView tvTop3;

  @NonNull
  public final TextView tvTopTips1;

  @NonNull
  public final TextView tvTopTips2;

  @NonNull
  public final TextView tvTopTips3;

  /**
   * The 16 views must arrive in this parameter order. tv1 to tv5 and the tvTop fields all share
   * the TextView type, so swapping two of them still compiles but fills the wrong fields.
   */
  protected CalculatDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , View line, RecyclerView recyclerView, View topBg, TextView tv1, TextView tv2, TextView tv3
     , TextView tv4, TextView tv5, TextView animatedText, TextView topBgMain, TextView tvTop1
     , TextView tvTop2, TextView tvTop3, TextView tvTopTips1, TextView tvTopTips2
     , TextView tvTopTips3) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.recyclerView = recyclerView;
    this.topBg = topBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.animatedText = animatedText;
    this.topBgMain = topBgMain;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
    this.tvTopTips1 = tvTopTips1;
    this.tvTopTips2 = tvTopTips2;
    this.tvTopTips3 = tvTopTips3;
  }
}
