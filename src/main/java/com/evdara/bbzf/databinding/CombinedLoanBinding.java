/*
 * Builds the data-binding object for a layout rooted at a ConstraintLayout, wiring 28 child views
 * into the superclass's typed fields. A static table gives each view id a slot in an array. The
 * public constructor has mapBindings fill that array from the inflated tree, and the private
 * constructor casts each slot and passes it on in the superclass's parameter order. No variables
 * are bound, so the dirty flag only records that a rebind was asked for: construction and
 * invalidateAll() set it, hasPendingBindings() reads it and executeBindings() clears it.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evdara.bbzf.R;

public class CombinedLoanBinding extends CalculatFragment3Binding {
  /**
   * Null because the layout has no included sub-layouts for mapBindings to handle.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps a view id to its array slot. Slots start at 1 because slot 0 holds the root, which the
   * private constructor casts to ConstraintLayout.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_sydk, 1);
    viewIdMap.put(R.id.line_v, 2);
    viewIdMap.put(R.id.tv_money_tips, 3);
    viewIdMap.put(R.id.edt_sydk, 4);
    viewIdMap.put(R.id.line, 5);
    viewIdMap.put(R.id.tv_gjjdk, 6);
    viewIdMap.put(R.id.line_v0, 7);
    viewIdMap.put(R.id.edt_gjjdk, 8);
    viewIdMap.put(R.id.line0, 9);
    viewIdMap.put(R.id.tv_dkqx_tips, 10);
    viewIdMap.put(R.id.line_v1, 11);
    viewIdMap.put(R.id.line1, 12);
    viewIdMap.put(R.id.tv_dkqx, 13);
    viewIdMap.put(R.id.tv_sdll_tips, 14);
    viewIdMap.put(R.id.line_v2, 15);
    viewIdMap.put(R.id.tv_sdll, 16);
    viewIdMap.put(R.id.tv_sdll_select, 17);
    viewIdMap.put(R.id.line2, 18);
    viewIdMap.put(R.id.tv_gjjll_tips, 19);
    viewIdMap.put(R.id.line_v4, 20);
    viewIdMap.put(R.id.tv_gjjll, 21);
    viewIdMap.put(R.id.line4, 22);
    viewIdMap.put(R.id.tv_hkfs_tips, 23);
    viewIdMap.put(R.id.line_v3, 24);
    viewIdMap.put(R.id.tv_debxf, 25);
    viewIdMap.put(R.id.tv_debjf, 26);
    viewIdMap.put(R.id.line3, 27);
    // Each slot must match a cast in the private constructor: btn_zhdkjs at 28 is the Button taken
    // from bindings[28].
    viewIdMap.put(R.id.btn_zhdkjs, 28);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as dirty before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;


  public CombinedLoanBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size, 29, is the highest slot, 28, plus one for slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIdMap));
  }

  private CombinedLoanBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked. Arguments follow the superclass's parameter
    // order, not slot order, so bindings[28] goes first and bindings[1] last.
    super(bindingComponent, root, 0
        , (Button) bindings[28]
        , (EditText) bindings[8]
        , (EditText) bindings[4]
        , (View) bindings[5]
        , (View) bindings[9]
        , (View) bindings[12]
        , (View) bindings[18]
        , (View) bindings[27]
        , (View) bindings[22]
        , (View) bindings[2]
        , (View) bindings[7]
        , (View) bindings[11]
        , (View) bindings[15]
        , (View) bindings[24]
        , (View) bindings[20]
        , (TextView) bindings[26]
        , (TextView) bindings[25]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (EditText) bindings[21]
        , (TextView) bindings[19]
        , (TextView) bindings[23]
        , (TextView) bindings[3]
        , (EditText) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[14]
        , (TextView) bindings[1]
        );
    // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Runs after every field is assigned, so the rebind it schedules sees a fully built binding.
    invalidateAll();
  }

  /**
   * The flag is set under the lock before calling requestRebind(), so hasPendingBindings() sees
   * the change whatever requestRebind() does.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Any nonzero value, including the initial -1, counts as pending; the lock is held only for the
   * read.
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
   * The swap to 0 happens in one locked step, so no invalidateAll() call from another thread can
   * fall between the read and the reset.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
}
