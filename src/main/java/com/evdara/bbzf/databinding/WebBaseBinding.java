/*
 * Exposes two TextViews and a WebView as public final fields, assigned once in the protected
 * constructor after ViewDataBinding receives the root and its count of observed local fields.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public abstract class WebBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * A subclass passes contentWebView in; nothing here loads content into it.
   */
  @NonNull
  public final WebView contentWebView;

  protected WebBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      TextView titleText, TextView subtitleText, WebView contentWebView) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentWebView = contentWebView;
  }
}
