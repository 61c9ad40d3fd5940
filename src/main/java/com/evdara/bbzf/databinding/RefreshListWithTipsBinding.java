/*
 * Builds the data-binding object for a ConstraintLayout-rooted layout holding a
 * SmartRefreshLayout, a RecyclerView and a TextView. mapBindings fills a 4-slot array using the
 * static id table, and the private constructor casts the slots into RefreshListBinding's fields.
 * The dirty flag only marks a requested rebind, since no variables are bound.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

public class RefreshListWithTipsBinding extends RefreshListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * refresh, recycler and tv_tips take slots 1 to 3, and slot 0 is the root, hence the array size
   * of 4.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.refresh, 1);
    viewIdMap.put(R.id.recycler, 2);
    viewIdMap.put(R.id.tv_tips, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits set makes hasPendingBindings() true from construction on.
   */
  private long dirtyFlags = -1L;


  public RefreshListWithTipsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private RefreshListWithTipsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView parameter comes first, so it takes bindings[2], and the SmartRefreshLayout
    // takes bindings[1].
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets one dirty bit under the lock, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Any nonzero flag, including the starting -1, counts as pending.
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

  @Override
  protected void executeBindings() {
    // The read and the reset share one lock, so an invalidateAll() call from another thread lands
    // wholly before or after them.
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }
}
