/*
 * Keeps the views of a sign-up form as public final fields: one button, three text fields, an
 * image and four labels. A subclass finds these views in its inflated layout and passes them to
 * the constructor. The constructor forwards the root and localFieldCount to ViewDataBinding and
 * assigns each field once.
 */
package com.evdara.bbzf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SignUpBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText codeEdit;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView footerText;

  protected SignUpBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button confirmButton, EditText nameEdit, EditText phoneEdit,
      EditText codeEdit, ImageView iconView, TextView titleText, TextView subtitleText,
      TextView hintText, TextView footerText) {
    // Fields are assigned after super returns, so they are still null while the parent constructor
    // runs.
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
