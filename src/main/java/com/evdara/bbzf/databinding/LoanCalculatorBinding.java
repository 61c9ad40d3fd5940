/*
 * Holds public, final references to 19 views of one layout: one Button, two EditTexts, eight plain
 * Views and eight TextViews. A concrete subclass such as ProvidentFundLoanBinding maps the
 * inflated views into an array, casts each slot and calls the protected constructor. That
 * constructor stores the views, so callers reach each one by field rather than by lookup.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LoanCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelTerm;

  @NonNull
  public final TextView labelRate;

  @NonNull
  public final TextView labelMethod;

  @NonNull
  public final TextView labelInterest;

  @NonNull
  public final EditText rateInput;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelMonthly;

  @NonNull
  public final TextView labelSummary;

  /**
   * Several neighbouring parameters share a type, so a subclass that passes arguments out of this
   * order still compiles but stores the wrong view in a field.
   */
  protected LoanCalculatorBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
      , Button submitButton, EditText amountInput, View dividerTop, View dividerMiddle
      , View dividerBottom, View dividerA, View dividerB, View dividerC
      , View dividerD, View dividerE, TextView labelAmount, TextView labelTerm
      , TextView labelRate, TextView labelMethod, TextView labelInterest
      , EditText rateInput, TextView labelTotal, TextView labelMonthly, TextView labelSummary) {
    // localFieldCount passes straight to ViewDataBinding; the subclass shown passes 0.
    super(bindingComponent, root_, localFieldCount);
    // Each field is assigned once here and never changes afterwards.
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.labelAmount = labelAmount;
    this.labelTerm = labelTerm;
    this.labelRate = labelRate;
    this.labelMethod = labelMethod;
    this.labelInterest = labelInterest;
    this.rateInput = rateInput;
    this.labelTotal = labelTotal;
    this.labelMonthly = labelMonthly;
    this.labelSummary = labelSummary;
  }
}
