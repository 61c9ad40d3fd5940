package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registButton;

  @NonNull
  public final Button codeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView registerTipText;

  @NonNull
  public final TextView userConfigText;

  /**
   * Views are bound by position. There are six EditText parameters in a row, plus several Button
   * and TextView groups, so reordering either this list or a subclass's arguments swaps inputs
   * without any compile error.
   */
  protected LoginFormBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
      , View headerDivider, View footerDivider, Button loginButton, Button registButton
      , Button codeButton, TextView titleText, TextView subtitleText, EditText accountInput
      , EditText passwordInput, EditText phoneInput, EditText codeInput
      , EditText newPasswordInput, EditText confirmPasswordInput, ImageView avatarImage
      , TextView forgotText, TextView registerTipText, TextView userConfigText) {
    super(bindingComponent, root_, localFieldCount);
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.loginButton = loginButton;
    this.registButton = registButton;
    this.codeButton = codeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.avatarImage = avatarImage;
    this.forgotText = forgotText;
    this.registerTipText = registerTipText;
    this.userConfigText = userConfigText;
  }
}
