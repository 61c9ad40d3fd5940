/*
 * Exposes the building facts page's views as final fields: twelve divider Views and thirteen
 * value/label TextView pairs, each value field followed by its tv…Tips label. Only the protected
 * constructor assigns them, after handing the component, root and local field count to
 * ViewDataBinding. Nothing here reads or changes the views. Putting data into the text views is
 * left to the subclass and its callers.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of the building facts page (fragment_new_house_detail2), in the order
 * PropertyDetailBinding passes them: the dividers, then value/label pairs.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
  /**
   * Dividers are declared in string-sort order of their names, so line10 to line12 come before
   * line2. The constructor expects them in that same order.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  /**
   * From here on the fields alternate value then label: parkRate goes with tvCwsTips, totalBuild
   * with tvDsTips, and so on down to decoration with tvZxqkTips.
   */
  @NonNull
  public final TextView parkRate;

  @NonNull
  public final TextView tvCwsTips;

  @NonNull
  public final TextView totalBuild;

  @NonNull
  public final TextView tvDsTips;

  @NonNull
  public final TextView around;

  @NonNull
  public final TextView tvJtlxTips;

  @NonNull
  public final TextView buildArea;

  @NonNull
  public final TextView tvJzmjTips;

  @NonNull
  public final TextView greenRate;

  @NonNull
  public final TextView tvLhlTips;

  @NonNull
  public final TextView buildType;

  @NonNull
  public final TextView tvLpxzTips;

  @NonNull
  public final TextView volumeRate;

  @NonNull
  public final TextView tvRjlTips;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView tvShptTips;

  @NonNull
  public final TextView saleAddress;

  @NonNull
  public final TextView tvSlcTips;

  @NonNull
  public final TextView propertyCost;

  @NonNull
  public final TextView tvWyfTips;

  @NonNull
  public final TextView propertyCompany;

  @NonNull
  public final TextView tvWygsTips;

  @NonNull
  public final TextView landArea;

  @NonNull
  public final TextView tvZdmjTips;

  @NonNull
  public final TextView decoration;

  @NonNull
  public final TextView tvZxqkTips;

  protected LayoutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
     , View line, View line1, View line10, View line11, View line12, View line2, View line3
     , View line4, View line5, View line6, View line7, View line9, TextView parkRate
     , TextView tvCwsTips, TextView totalBuild, TextView tvDsTips, TextView around
     , TextView tvJtlxTips, TextView buildArea, TextView tvJzmjTips, TextView greenRate
     , TextView tvLhlTips, TextView buildType, TextView tvLpxzTips, TextView volumeRate
     , TextView tvRjlTips, TextView desc, TextView tvShptTips, TextView saleAddress
     , TextView tvSlcTips, TextView propertyCost, TextView tvWyfTips, TextView propertyCompany
     , TextView tvWygsTips, TextView landArea, TextView tvZdmjTips, TextView decoration
     , TextView tvZxqkTips) {
    // ViewDataBinding keeps the root view and sizes its tracking of observable fields from
    // localFieldCount, which the subclass chooses.
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.parkRate = parkRate;
    this.tvCwsTips = tvCwsTips;
    this.totalBuild = totalBuild;
    this.tvDsTips = tvDsTips;
    this.around = around;
    this.tvJtlxTips = tvJtlxTips;
    this.buildArea = buildArea;
    this.tvJzmjTips = tvJzmjTips;
    this.greenRate = greenRate;
    this.tvLhlTips = tvLhlTips;
    this.buildType = buildType;
    this.tvLpxzTips = tvLpxzTips;
    this.volumeRate = volumeRate;
    this.tvRjlTips = tvRjlTips;
    this.desc = desc;
    this.tvShptTips = tvShptTips;
    this.saleAddress = saleAddress;
    this.tvSlcTips = tvSlcTips;
    this.propertyCost = propertyCost;
    this.tvWyfTips = tvWyfTips;
    this.propertyCompany = propertyCompany;
    this.tvWygsTips = tvWygsTips;
    this.landArea = landArea;
    this.tvZdmjTips = tvZdmjTips;
    this.decoration = decoration;
    this.tvZxqkTips = tvZxqkTips;
  }
}
