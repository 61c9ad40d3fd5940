/*
 * Gives the combined calculator screen typed final fields for its two amount inputs, two rate
 * inputs, selectors and separators. The subclass casts the views it looked up and passes them to
 * the protected constructor. The constructor only stores each one in the field of the same name
 * and never reads or changes a view.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of the combined-loan calculator (fragment_calculat3), in the order
 * CombinedLoanBinding passes them.
 */
public abstract class CalculatFragment3Binding extends ViewDataBinding {
  /**
   * The only Button here; the layout view must be a Button or a subclass to pass the cast.
   */
  @NonNull
  public final Button submitButton;

  /**
   * providentAmountInput and commercialAmountInput are both EditText. Swapping them in the
   * subclass still compiles and runs, so only the argument order keeps them apart.
   */
  @NonNull
  public final EditText providentAmountInput;

  @NonNull
  public final EditText commercialAmountInput;

  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineV;

  @NonNull
  public final View lineV0;

  @NonNull
  public final View lineV1;

  @NonNull
  public final View lineV2;

  @NonNull
  public final View lineV3;

  @NonNull
  public final View lineV4;

  @NonNull
  public final TextView equalPrincipalTab;

  @NonNull
  public final TextView equalInterestTab;

  @NonNull
  public final TextView termSelector;

  @NonNull
  public final TextView tvDkqxTips;

  @NonNull
  public final TextView tvGjjdk;

  /**
   * providentRateInput comes before commercialRateInput in the constructor. Both are EditText, so
   * order is the only thing that tells them apart.
   */
  @NonNull
  public final EditText providentRateInput;

  @NonNull
  public final TextView tvGjjllTips;

  @NonNull
  public final TextView tvHkfsTips;

  @NonNull
  public final TextView tvMoneyTips;

  @NonNull
  public final EditText commercialRateInput;

  @NonNull
  public final TextView rateSelector;

  @NonNull
  public final TextView tvSdllTips;

  @NonNull
  public final TextView tvSydk;

  /**
   * Takes 28 views after localFieldCount. The subclass must match this parameter order, because
   * any two arguments of the same type can be swapped without a compile error.
   */
  protected CalculatFragment3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , Button submitButton, EditText providentAmountInput, EditText commercialAmountInput, View line
     , View line0, View line1, View line2, View line3, View line4, View lineV, View lineV0
     , View lineV1, View lineV2, View lineV3, View lineV4, TextView equalPrincipalTab
     , TextView equalInterestTab, TextView termSelector, TextView tvDkqxTips, TextView tvGjjdk
     , EditText providentRateInput, TextView tvGjjllTips, TextView tvHkfsTips, TextView tvMoneyTips
     , EditText commercialRateInput, TextView rateSelector, TextView tvSdllTips, TextView tvSydk) {
    // localFieldCount passes straight through and sizes the base class's observer table before any
    // field is set.
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.providentAmountInput = providentAmountInput;
    this.commercialAmountInput = commercialAmountInput;
    this.line = line;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineV = lineV;
    this.lineV0 = lineV0;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.lineV3 = lineV3;
    this.lineV4 = lineV4;
    this.equalPrincipalTab = equalPrincipalTab;
    this.equalInterestTab = equalInterestTab;
    this.termSelector = termSelector;
    this.tvDkqxTips = tvDkqxTips;
    this.tvGjjdk = tvGjjdk;
    this.providentRateInput = providentRateInput;
    this.tvGjjllTips = tvGjjllTips;
    this.tvHkfsTips = tvHkfsTips;
    this.tvMoneyTips = tvMoneyTips;
    this.commercialRateInput = commercialRateInput;
    this.rateSelector = rateSelector;
    this.tvSdllTips = tvSdllTips;
    this.tvSydk = tvSydk;
  }
}
