/*
 * Builds the data-binding object for a layout rooted at a NestedScrollView, wiring 48 child views
 * into the superclass's typed fields, among them a Banner, a MapView and six RecyclerViews. A
 * static table gives each view id a slot. The public constructor has mapBindings fill a 49-slot
 * array from the inflated tree, and the private constructor casts each slot and hands it to the
 * superclass in parameter order. No variables are bound, so the dirty flag only marks a requested
 * rebind: construction and invalidateAll() set it, hasPendingBindings() reads it and
 * executeBindings() clears it.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evdara.bbzf.R;
import com.youth.banner.Banner;

public class HouseDetailBinding extends NewHouseDetail1Binding {
  /**
   * Null because the layout has no included sub-layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps a view id to its slot in the bindings array. Slots run from 1 to 48, leaving 0 for the
   * root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.banner, 1);
    viewIdMap.put(R.id.bt_share, 2);
    viewIdMap.put(R.id.tv_state, 3);
    viewIdMap.put(R.id.tv_desc, 4);
    viewIdMap.put(R.id.line, 5);
    viewIdMap.put(R.id.tv_price_tips, 6);
    viewIdMap.put(R.id.tv_open_tips, 7);
    viewIdMap.put(R.id.tv_auther_tips, 8);
    viewIdMap.put(R.id.tv_adress_tips, 9);
    viewIdMap.put(R.id.tv_price, 10);
    viewIdMap.put(R.id.tv_price_tips2, 11);
    viewIdMap.put(R.id.tv_opentime, 12);
    viewIdMap.put(R.id.tv_auther, 13);
    viewIdMap.put(R.id.tv_adress, 14);
    viewIdMap.put(R.id.line1, 15);
    viewIdMap.put(R.id.tv_title_tips1, 16);
    viewIdMap.put(R.id.recycler1, 17);
    viewIdMap.put(R.id.line2, 18);
    viewIdMap.put(R.id.iv_load_down, 19);
    viewIdMap.put(R.id.line3, 20);
    viewIdMap.put(R.id.tv_video_tips, 21);
    viewIdMap.put(R.id.video_recycler, 22);
    viewIdMap.put(R.id.line_video, 23);
    viewIdMap.put(R.id.tv_title_tips2, 24);
    viewIdMap.put(R.id.btn_house_type_more, 25);
    viewIdMap.put(R.id.image1, 26);
    viewIdMap.put(R.id.tv_desc1, 27);
    viewIdMap.put(R.id.tv_areas1, 28);
    viewIdMap.put(R.id.image2, 29);
    viewIdMap.put(R.id.tv_desc2, 30);
    viewIdMap.put(R.id.tv_areas2, 31);
    viewIdMap.put(R.id.line4, 32);
    viewIdMap.put(R.id.tv_title_tips3, 33);
    viewIdMap.put(R.id.recycler2, 34);
    viewIdMap.put(R.id.line5, 35);
    viewIdMap.put(R.id.tv_title_tips5, 36);
    viewIdMap.put(R.id.btn_write_common, 37);
    viewIdMap.put(R.id.recycler4, 38);
    viewIdMap.put(R.id.line6, 39);
    viewIdMap.put(R.id.tv_title_tips4, 40);
    viewIdMap.put(R.id.recycler3, 41);
    viewIdMap.put(R.id.line7, 42);
    viewIdMap.put(R.id.tv_title_tips6, 43);
    // map_view sits at 44, so bindings[44] is the one slot cast to MapView. Giving that slot a
    // view of another type without changing the cast would throw ClassCastException.
    viewIdMap.put(R.id.map_view, 44);
    viewIdMap.put(R.id.line8, 45);
    viewIdMap.put(R.id.tv_title_tips7, 46);
    viewIdMap.put(R.id.recycler5, 47);
    // This is the highest slot, so the array size passed to mapBindings must stay one above it.
    viewIdMap.put(R.id.btn_load_more, 48);
  }

  // views
  @NonNull
  private final NestedScrollView rootLayout;

  /**
   * All bits set, so hasPendingBindings() reports dirty from construction on.
   */
  private long dirtyFlags = -1L;


  public HouseDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 49 slots are the 48 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, includes, viewIdMap));
  }

  private HouseDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order rather than slot order: the Banner from
    // slot 1 comes first and the video_recycler RecyclerView from slot 22 comes last. Many
    // neighbouring arguments share a type, so a swapped pair still compiles but binds the wrong
    // view.
    super(bindingComponent, root, 0
        , (Banner) bindings[1]
        , (TextView) bindings[25]
        , (TextView) bindings[48]
        , (TextView) bindings[37]
        , (ImageView) bindings[26]
        , (ImageView) bindings[29]
        , (ImageView) bindings[19]
        , (View) bindings[5]
        , (View) bindings[15]
        , (View) bindings[18]
        , (View) bindings[20]
        , (View) bindings[32]
        , (View) bindings[35]
        , (View) bindings[39]
        , (View) bindings[42]
        , (View) bindings[45]
        , (View) bindings[23]
        , (MapView) bindings[44]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[34]
        , (RecyclerView) bindings[41]
        , (RecyclerView) bindings[38]
        , (RecyclerView) bindings[47]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[28]
        , (TextView) bindings[31]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[27]
        , (TextView) bindings[30]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[24]
        , (TextView) bindings[33]
        , (TextView) bindings[40]
        , (TextView) bindings[36]
        , (TextView) bindings[43]
        , (TextView) bindings[46]
        , (TextView) bindings[21]
        , (RecyclerView) bindings[22]
        );
    // Slot 0 is the root; a root of any other type makes this cast throw ClassCastException.
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root view so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    // Called last, so the first rebind is scheduled only after every field is assigned.
    invalidateAll();
  }

  /**
   * The dirty bit is set under the lock before requestRebind() runs, so a concurrent
   * hasPendingBindings() already sees it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads under the same lock that invalidateAll() and executeBindings() use. Any nonzero value,
   * including the starting -1, means a rebind is pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The flags are read and cleared in one locked step, so an invalidateAll() call from another
   * thread lands either before or after the reset.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      // After this reset, hasPendingBindings() returns false until invalidateAll() runs again.
      this.dirtyFlags = 0L;
    }
  }
}
