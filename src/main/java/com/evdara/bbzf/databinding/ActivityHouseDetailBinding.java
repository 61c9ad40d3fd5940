/*
 * Holds typed references to the views of the house detail layout, so code reads them as fields
 * instead of calling findViewById. The concrete subclass looks each view up once, casts it and
 * passes it to the protected constructor. The constructor only stores the views, and the final
 * fields never change afterwards. This class writes no text or list data to any view itself.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

/**
 * Views of the house detail screen (activity_house_detail), in the order
 * ActivityHouseDetailBindingImpl passes them.
 */
public abstract class ActivityHouseDetailBinding extends ViewDataBinding {
  /**
   * Image carousel from the com.youth.banner library, taken from slot 4 of the Impl's lookup
   * table.
   */
  @NonNull
  public final Banner banner;

  /**
   * Taken from slot 3. Its declared type means the layout view must be a NestedScrollView or a
   * subclass, or the Impl's cast throws.
   */
  @NonNull
  public final NestedScrollView content;

  /**
   * line to line5 and lineV, lineV1 are typed only as View, so any view class in the layout passes
   * their casts.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View lineV;

  @NonNull
  public final View lineV1;

  /**
   * Filled from list_view at slot 48, the highest slot. Nothing here attaches an adapter, so it
   * shows no items until one is set.
   */
  @NonNull
  public final RecyclerView brokerRecyclerView;

  /**
   * Holds the view with id tv_adress (slot 29), while tvAdressTips holds tv_adress_tips (slot 28).
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView tvAdressTips;

  /**
   * Holds tv_areas (slot 16).
   */
  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView tvAreasTips;

  /**
   * Holds tv_auther (slot 35).
   */
  @NonNull
  public final TextView developerText;

  @NonNull
  public final TextView tvAutherTips;

  /**
   * Filled from iv_back at slot 2 and typed as TextView, so that layout view must be a TextView or
   * a subclass.
   */
  @NonNull
  public final TextView backButton;

  /**
   * Holds tv_big_title (slot 5).
   */
  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView tvContactTips;

  /**
   * Holds tv_content (slot 31).
   */
  @NonNull
  public final TextView decorationText;

  @NonNull
  public final TextView tvContentTips;

  /**
   * firstDescText, secondDescText and thirdDescText hold tv_detail_desc1, 2 and 3 (slots 39, 42,
   * 45).
   */
  @NonNull
  public final TextView firstDescText;

  @NonNull
  public final TextView secondDescText;

  @NonNull
  public final TextView thirdDescText;

  /**
   * The three name fields hold tv_detail_tag1, 2 and 3 (slots 38, 41, 44).
   */
  @NonNull
  public final TextView firstDescNameText;

  @NonNull
  public final TextView secondDescNameText;

  @NonNull
  public final TextView thirdDescNameText;

  @NonNull
  public final TextView tvDetailTips;

  /**
   * Holds tv_direct (slot 33).
   */
  @NonNull
  public final TextView orientationText;

  @NonNull
  public final TextView tvDirectTips;

  /**
   * Holds tv_foole (slot 25).
   */
  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView tvFooleTips;

  /**
   * Holds tv_house_type (slot 15), not tv_foole. Go by the slot, not the field name, when tracing
   * a view.
   */
  @NonNull
  public final TextView fooleText;

  @NonNull
  public final TextView tvHouseTypeTips;

  /**
   * Holds tv_price (slot 14), while priceText below holds tv_price1 (slot 21).
   */
  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvPriceTips1;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView firstTagText;

  @NonNull
  public final TextView secondTagText;

  @NonNull
  public final TextView thirdTagText;

  /**
   * Holds tv_time (slot 23).
   */
  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final TextView titleText;

  /**
   * Holds tv_type (slot 27).
   */
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tvTypeTips;

  /** The title bar view, the same view as titleText. */
  @NonNull
  public final TextView titleBar;

  /**
   * Stores each of the 48 views in the field of the same name. The Impl must pass them in exactly
   * this parameter order, because swapping two TextView arguments still compiles and silently puts
   * views in the wrong fields.
   */
  protected ActivityHouseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , Banner banner, NestedScrollView content, View line, View line1, View line2, View line3
     , View line4, View line5, View lineV, View lineV1, RecyclerView brokerRecyclerView
     , TextView addressText, TextView tvAdressTips, TextView areaText, TextView tvAreasTips
     , TextView developerText, TextView tvAutherTips, TextView backButton, TextView houseNameText
     , TextView tvContactTips, TextView decorationText, TextView tvContentTips
     , TextView firstDescText, TextView secondDescText, TextView thirdDescText
     , TextView firstDescNameText, TextView secondDescNameText, TextView thirdDescNameText
     , TextView tvDetailTips, TextView orientationText, TextView tvDirectTips, TextView floorText
     , TextView tvFooleTips, TextView fooleText, TextView tvHouseTypeTips, TextView totalPriceText
     , TextView priceText, TextView tvPriceTips, TextView tvPriceTips1, TextView stateText
     , TextView firstTagText, TextView secondTagText, TextView thirdTagText, TextView openTimeText
     , TextView tvTimeTips, TextView titleText, TextView categoryText, TextView tvTypeTips) {
    // localFieldCount sizes the base class's table of observed fields. The Impl passes 0 because
    // it observes nothing.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.content = content;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineV = lineV;
    this.lineV1 = lineV1;
    this.brokerRecyclerView = brokerRecyclerView;
    this.addressText = addressText;
    this.tvAdressTips = tvAdressTips;
    this.areaText = areaText;
    this.tvAreasTips = tvAreasTips;
    this.developerText = developerText;
    this.tvAutherTips = tvAutherTips;
    this.backButton = backButton;
    this.houseNameText = houseNameText;
    this.tvContactTips = tvContactTips;
    this.decorationText = decorationText;
    this.tvContentTips = tvContentTips;
    this.firstDescText = firstDescText;
    this.secondDescText = secondDescText;
    this.thirdDescText = thirdDescText;
    this.firstDescNameText = firstDescNameText;
    this.secondDescNameText = secondDescNameText;
    this.thirdDescNameText = thirdDescNameText;
    this.tvDetailTips = tvDetailTips;
    this.orientationText = orientationText;
    this.tvDirectTips = tvDirectTips;
    this.floorText = floorText;
    this.tvFooleTips = tvFooleTips;
    this.fooleText = fooleText;
    this.tvHouseTypeTips = tvHouseTypeTips;
    this.totalPriceText = totalPriceText;
    this.priceText = priceText;
    this.tvPriceTips = tvPriceTips;
    this.tvPriceTips1 = tvPriceTips1;
    this.stateText = stateText;
    this.firstTagText = firstTagText;
    this.secondTagText = secondTagText;
    this.thirdTagText = thirdTagText;
    this.openTimeText = openTimeText;
    this.tvTimeTips = tvTimeTips;
    this.titleText = titleText;
    this.categoryText = categoryText;
    this.tvTypeTips = tvTypeTips;
    // titleBar has no constructor parameter of its own. If titleText arrives as null, both fields
    // end up null.
    this.titleBar = titleText;
  }
}
