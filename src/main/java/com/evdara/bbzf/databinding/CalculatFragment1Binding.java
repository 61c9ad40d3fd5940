/*
 * Gives the calculator screen its input, selector and separator views as typed final fields.
 * CalculatFragment1BindingImpl casts each view found in the layout and passes it to the protected
 * constructor. The constructor stores the views without reading or changing any of them.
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
 * Views of the commercial-loan calculator (fragment_calculat1), in the order
 * CalculatFragment1BindingImpl passes them.
 */
public abstract class CalculatFragment1Binding extends ViewDataBinding {
  /**
   * Filled from btn_sydkjs, slot 20, the highest slot in the Impl's table.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Filled from edt_sydk at slot 4.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineV;

  @NonNull
  public final View lineV1;

  @NonNull
  public final View lineV2;

  @NonNull
  public final View lineV3;

  /**
   * equalPrincipalTab holds tv_debjf (slot 18) and equalInterestTab holds tv_debxf (slot 17). The
   * Impl passes the higher slot first.
   */
  @NonNull
  public final TextView equalPrincipalTab;

  @NonNull
  public final TextView equalInterestTab;

  @NonNull
  public final TextView termSelector;

  @NonNull
  public final TextView tvDkqxTips;

  @NonNull
  public final TextView tvHkfsTips;

  @NonNull
  public final TextView tvMoneyTips;

  /**
   * An EditText filled from tv_sdll (slot 12), while rateSelector holds tv_sdll_select (slot 13).
   */
  @NonNull
  public final EditText rateInput;

  @NonNull
  public final TextView rateSelector;

  @NonNull
  public final TextView tvSdllTips;

  @NonNull
  public final TextView tvSydk;

  /**
   * Argument order decides which view lands in which field, so the Impl's slot indices must follow
   * this order exactly.
   */
  protected CalculatFragment1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , Button submitButton, EditText amountInput, View line, View line1, View line2, View line3
     , View lineV, View lineV1, View lineV2, View lineV3, TextView equalPrincipalTab
     , TextView equalInterestTab, TextView termSelector, TextView tvDkqxTips, TextView tvHkfsTips
     , TextView tvMoneyTips, EditText rateInput, TextView rateSelector, TextView tvSdllTips
     , TextView tvSydk) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineV = lineV;
    this.lineV1 = lineV1;
    this.lineV2 = lineV2;
    this.lineV3 = lineV3;
    this.equalPrincipalTab = equalPrincipalTab;
    this.equalInterestTab = equalInterestTab;
    this.termSelector = termSelector;
    this.tvDkqxTips = tvDkqxTips;
    this.tvHkfsTips = tvHkfsTips;
    this.tvMoneyTips = tvMoneyTips;
    this.rateInput = rateInput;
    this.rateSelector = rateSelector;
    this.tvSdllTips = tvSdllTips;
    this.tvSydk = tvSydk;
  }
}
