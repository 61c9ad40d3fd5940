/*
 * Gives the new-house overview page typed, final handles to its views. These are an image Banner,
 * a MapView, six RecyclerViews (named sales, sands, broker, comment, recommend and video), nine
 * dividers plus a video header, and many TextView and ImageView items. The protected constructor
 * stores each argument into its field once, after passing the component, root and local field
 * count to ViewDataBinding. Filling the lists, loading the map and reacting to clicks all happen
 * in code that uses these fields, not here.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.youth.banner.Banner;

/**
 * Views of the new-house overview page (fragment_new_house_detail1), in the order
 * HouseDetailBinding passes them.
 */
public abstract class NewHouseDetail1Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * more, houseLink and moreType are plain TextViews. Nothing in this class attaches click
   * behaviour to them.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final TextView houseLink;

  @NonNull
  public final TextView moreType;

  /**
   * The 1 and 2 suffixes recur in frameTitle and frameArea below, so the three field sets line up
   * by number.
   */
  @NonNull
  public final ImageView frameImage1;

  @NonNull
  public final ImageView frameImage2;

  @NonNull
  public final ImageView salesToggle;

  /**
   * Nine divider Views, line to line8. Unlike the building facts binding, both the fields and the
   * constructor take them in plain numeric order.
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
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * videoHeader is a bare View. It is separate from videoTitle and videoRecycler, which sit at the
   * very end of the field and parameter lists.
   */
  @NonNull
  public final View videoHeader;

  @NonNull
  public final MapView mapView;

  /**
   * These five RecyclerViews come one after another with the same type, so the constructor cannot
   * detect them being passed out of order. The sixth, videoRecycler, is the last parameter.
   */
  @NonNull
  public final RecyclerView salesRecycler;

  @NonNull
  public final RecyclerView sandsRecycler;

  @NonNull
  public final RecyclerView brokerRecycler;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final RecyclerView recommendRecycler;

  /**
   * From here value fields and their tv…Tips labels are interleaved. The value comes first for
   * address, developer and price, but tvOpenTips comes before openTime. The order written here is
   * the order the constructor expects.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView tvAdressTips;

  @NonNull
  public final TextView frameArea1;

  @NonNull
  public final TextView frameArea2;

  @NonNull
  public final TextView developer;

  @NonNull
  public final TextView tvAutherTips;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView frameTitle1;

  @NonNull
  public final TextView frameTitle2;

  @NonNull
  public final TextView tvOpenTips;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView special;

  @NonNull
  public final TextView houseName;

  /**
   * Seven numbered title labels, tvTitleTips1 to tvTitleTips7, taken in numeric order.
   */
  @NonNull
  public final TextView tvTitleTips1;

  @NonNull
  public final TextView tvTitleTips2;

  @NonNull
  public final TextView tvTitleTips3;

  @NonNull
  public final TextView tvTitleTips4;

  @NonNull
  public final TextView tvTitleTips5;

  @NonNull
  public final TextView tvTitleTips6;

  @NonNull
  public final TextView tvTitleTips7;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RecyclerView videoRecycler;

  protected NewHouseDetail1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , Banner banner, TextView more, TextView houseLink, TextView moreType, ImageView frameImage1
     , ImageView frameImage2, ImageView salesToggle, View line, View line1, View line2, View line3
     , View line4, View line5, View line6, View line7, View line8, View videoHeader, MapView mapView
     , RecyclerView salesRecycler, RecyclerView sandsRecycler, RecyclerView brokerRecycler
     , RecyclerView commentRecycler, RecyclerView recommendRecycler, TextView address
     , TextView tvAdressTips, TextView frameArea1, TextView frameArea2, TextView developer
     , TextView tvAutherTips, TextView categoryName, TextView frameTitle1, TextView frameTitle2
     , TextView tvOpenTips, TextView openTime, TextView price, TextView tvPriceTips
     , TextView priceUnit, TextView special, TextView houseName, TextView tvTitleTips1
     , TextView tvTitleTips2, TextView tvTitleTips3, TextView tvTitleTips4, TextView tvTitleTips5
     , TextView tvTitleTips6, TextView tvTitleTips7, TextView videoTitle, RecyclerView videoRecycler) {
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.more = more;
    this.houseLink = houseLink;
    this.moreType = moreType;
    this.frameImage1 = frameImage1;
    this.frameImage2 = frameImage2;
    this.salesToggle = salesToggle;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.videoHeader = videoHeader;
    this.mapView = mapView;
    this.salesRecycler = salesRecycler;
    this.sandsRecycler = sandsRecycler;
    this.brokerRecycler = brokerRecycler;
    this.commentRecycler = commentRecycler;
    this.recommendRecycler = recommendRecycler;
    this.address = address;
    this.tvAdressTips = tvAdressTips;
    this.frameArea1 = frameArea1;
    this.frameArea2 = frameArea2;
    this.developer = developer;
    this.tvAutherTips = tvAutherTips;
    this.categoryName = categoryName;
    this.frameTitle1 = frameTitle1;
    this.frameTitle2 = frameTitle2;
    this.tvOpenTips = tvOpenTips;
    this.openTime = openTime;
    this.price = price;
    this.tvPriceTips = tvPriceTips;
    this.priceUnit = priceUnit;
    this.special = special;
    this.houseName = houseName;
    this.tvTitleTips1 = tvTitleTips1;
    this.tvTitleTips2 = tvTitleTips2;
    this.tvTitleTips3 = tvTitleTips3;
    this.tvTitleTips4 = tvTitleTips4;
    this.tvTitleTips5 = tvTitleTips5;
    this.tvTitleTips6 = tvTitleTips6;
    this.tvTitleTips7 = tvTitleTips7;
    this.videoTitle = videoTitle;
    this.videoRecycler = videoRecycler;
  }
}
