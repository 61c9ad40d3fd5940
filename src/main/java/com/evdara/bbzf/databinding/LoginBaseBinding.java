/*
 * Exposes the views of a login form as public final fields: a button, two text fields, an image
 * and two labels. The subclass constructor sets each one once through ViewDataBinding.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LoginBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button loginButton;
  @NonNull
  public final EditText accountEdit;
  @NonNull
  public final EditText passwordEdit;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView hintText;

  protected LoginBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount,
      Button loginButton, EditText accountEdit, EditText passwordEdit, ImageView avatarView,
      TextView titleText, TextView hintText) {
    // localFieldCount sizes the parent's table of observed variables; LoginBinding passes 0, so
    // none are tracked.
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.hintText = hintText;
  }
}
