package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base for small text layouts: three TextViews held as public final fields, each set once in the
 * constructor.
 */
public abstract class TextBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final TextView tertiaryText;

  /**
   * Parameter order decides which view lands in which field. Subclasses must pass them in that
   * order.
   */
  protected TextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(bindingComponent, root, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
