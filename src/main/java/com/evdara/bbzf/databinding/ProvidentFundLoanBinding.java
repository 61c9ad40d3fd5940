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

public class ProvidentFundLoanBinding extends LoanCalculatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, and the ids
   * here take slots 1 to 19.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_gjjdk, 1);
    viewIdMap.put(R.id.line_v, 2);
    viewIdMap.put(R.id.tv_money_tips, 3);
    viewIdMap.put(R.id.edt_gjjdk, 4);
    viewIdMap.put(R.id.line, 5);
    viewIdMap.put(R.id.tv_dkqx_tips, 6);
    viewIdMap.put(R.id.line_v1, 7);
    viewIdMap.put(R.id.line1, 8);
    viewIdMap.put(R.id.tv_dkqx, 9);
    viewIdMap.put(R.id.tv_gjjll_tips, 10);
    viewIdMap.put(R.id.line_v2, 11);
    viewIdMap.put(R.id.tv_gjjll, 12);
    viewIdMap.put(R.id.line2, 13);
    viewIdMap.put(R.id.tv_hkfs_tips, 14);
    viewIdMap.put(R.id.line_v3, 15);
    viewIdMap.put(R.id.tv_debxf, 16);
    viewIdMap.put(R.id.tv_debjf, 17);
    viewIdMap.put(R.id.line3, 18);
    viewIdMap.put(R.id.btn_gjjdkjs, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits set, so hasPendingBindings() reports the binding dirty from construction on.
   */
  private long dirtyFlags = -1L;


  public ProvidentFundLoanBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 20 is the highest slot, 19, plus one for the root at slot 0. Adding a view id
    // means raising this size too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
  }

  private ProvidentFundLoanBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the parent constructor's parameter order, not slot order. Each cast throws
    // ClassCastException when the view at that id has another type.
    super(bindingComponent, root, 0
        , (Button) bindings[19]
        , (EditText) bindings[4]
        , (View) bindings[5]
        , (View) bindings[8]
        , (View) bindings[13]
        , (View) bindings[18]
        , (View) bindings[2]
        , (View) bindings[7]
        , (View) bindings[11]
        , (View) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (EditText) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is reset only after mapBindings has walked the layout above.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The single dirty bit is set under the lock before requestRebind() runs, so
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
   * True while any bit is set, including the initial -1 before invalidateAll() first runs.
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
   * The flags are read and cleared in one locked step, so a concurrent invalidateAll() lands
   * either before or after the reset, never in between.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
}
