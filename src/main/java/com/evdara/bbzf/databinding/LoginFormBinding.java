/*
 * Holds public, final references to 17 views of one layout: two plain Views, three Buttons, five
 * TextViews, six EditTexts and one ImageView. LoginRegisterBinding maps the inflated views into an
 * array, casts each slot and calls the protected constructor, which only stores them. This class
 * binds no variables itself.
 */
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
  public final View bgLogin;

  @NonNull
  public final View bgRegist;

  @NonNull
  public final Button btnGetRegistNumb;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegist;

  @NonNull
  public final TextView viewLogin;

  @NonNull
  public final TextView viewRegist;

  @NonNull
  public final EditText etLoginphone;

  @NonNull
  public final EditText etLoginpassaword;

  @NonNull
  public final EditText etRegistCode;

  @NonNull
  public final EditText etRegistpassword;

  @NonNull
  public final EditText etRegistpsswordag;

  @NonNull
  public final EditText etRegistphone;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvForgetCodeHint;

  @NonNull
  public final TextView tvUserConfig;

  /**
   * Arguments are matched by position only. The six EditText parameters in a row can be swapped
   * without a compile error, leaving a field pointing at another input.
   */
  protected LoginFormBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
      , View bgLogin, View bgRegist, Button btnGetRegistNumb, Button btnLogin
      , Button btnRegist, TextView viewLogin, TextView viewRegist, EditText etLoginphone
      , EditText etLoginpassaword, EditText etRegistCode, EditText etRegistpassword
      , EditText etRegistpsswordag, EditText etRegistphone, ImageView avatarImage
      , TextView tvForgetPassword, TextView tvForgetCodeHint, TextView tvUserConfig) {
    // localFieldCount goes straight to ViewDataBinding; LoginRegisterBinding passes 0.
    super(bindingComponent, root_, localFieldCount);
    // Each field is set once here and stays fixed for the binding's life.
    this.bgLogin = bgLogin;
    this.bgRegist = bgRegist;
    this.btnGetRegistNumb = btnGetRegistNumb;
    this.btnLogin = btnLogin;
    this.btnRegist = btnRegist;
    this.viewLogin = viewLogin;
    this.viewRegist = viewRegist;
    this.etLoginphone = etLoginphone;
    this.etLoginpassaword = etLoginpassaword;
    this.etRegistCode = etRegistCode;
    this.etRegistpassword = etRegistpassword;
    this.etRegistpsswordag = etRegistpsswordag;
    this.etRegistphone = etRegistphone;
    this.avatarImage = avatarImage;
    this.tvForgetPassword = tvForgetPassword;
    this.tvForgetCodeHint = tvForgetCodeHint;
    this.tvUserConfig = tvUserConfig;
  }
}
