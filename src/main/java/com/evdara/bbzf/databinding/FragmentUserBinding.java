/*
 * Keeps final references to the user centre's views: a header background, an avatar image, a card,
 * two dividers, a logout button and several text rows. The protected constructor is the only place
 * they are set. It stores each passed view once, after the subclass has inflated the layout.
 */
package com.evdara.bbzf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.smith.mytools.roundedimageview.RoundedImageView;

/**
 * Views of the user centre (fragment_user), in the order UserCenterBinding passes them.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final View bgTop;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CardView card;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView settingsUser;

  @NonNull
  public final TextView userAvatar;

  @NonNull
  public final TextView helpFeedback;

  @NonNull
  public final TextView historyMytask;

  @NonNull
  public final TextView userinfoLayout;

  @NonNull
  public final TextView userNumb;

  /**
   * Parameter order differs from field order. userAvatar comes before settingsUser here, and both
   * are TextView, so a caller passing them in field order would swap the two views without a
   * compile error.
   */
  protected FragmentUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
     , View bgTop, Button btnLogout, CardView card, RoundedImageView ivUserHead, View lineTop
     , View lineV, TextView userAvatar, TextView settingsUser, TextView helpFeedback
     , TextView historyMytask, TextView userinfoLayout, TextView userNumb) {
    super(bindingComponent, root, localFieldCount);
    this.bgTop = bgTop;
    this.btnLogout = btnLogout;
    this.card = card;
    this.ivUserHead = ivUserHead;
    this.lineTop = lineTop;
    this.lineV = lineV;
    this.settingsUser = settingsUser;
    this.userAvatar = userAvatar;
    this.helpFeedback = helpFeedback;
    this.historyMytask = historyMytask;
    this.userinfoLayout = userinfoLayout;
    this.userNumb = userNumb;
  }
}
