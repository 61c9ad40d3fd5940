/*
 * Holds three TextViews as public final fields: a back control, content and title. Each is set
 * once when a subclass such as ContentTextBinding passes in the views it mapped from its layout.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTitle;

  protected TextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      TextView ivBack, TextView tvContent, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
