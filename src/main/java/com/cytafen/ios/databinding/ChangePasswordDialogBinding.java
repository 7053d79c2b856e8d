/*
 * Binds the change-password dialog layout to typed fields, with a CardView as the root. inflate
 * creates the view tree and always finishes through bind, which resolves ten required children by
 * id and throws on the first one missing. The fields cover the old and new password edit texts,
 * the show-password buttons and the FrameLayouts around them, a text view, cancel and send
 * buttons, and a plain View.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;

/**
 * Built only by bind, so no instance exists with a missing child view.
 */
public final class ChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnShowNewPassword;

  @NonNull
  public final ImageButton btnShowOldPassword;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final HelveticaNormalEditText etNewPassword;

  @NonNull
  public final HelveticaNormalEditText etOldPassword;

  @NonNull
  public final FrameLayout newPasswordLayout;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final HelveticaLightTextView passwordTv;

  @NonNull
  public final HelveticaNormalButton sendEmailBtn;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View viewOldPassword;

  /**
   * Assigns the views already found and checked by bind; nothing here validates them.
   */
  private ChangePasswordDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnShowNewPassword, @NonNull ImageButton btnShowOldPassword,
      @NonNull ImageButton cancelBtn, @NonNull HelveticaNormalEditText etNewPassword,
      @NonNull HelveticaNormalEditText etOldPassword, @NonNull FrameLayout newPasswordLayout,
      @NonNull FrameLayout passwordLayout, @NonNull HelveticaLightTextView passwordTv,
      @NonNull HelveticaNormalButton sendEmailBtn, @NonNull View viewOldPassword) {
    this.rootView = rootView;
    this.btnShowNewPassword = btnShowNewPassword;
    this.btnShowOldPassword = btnShowOldPassword;
    this.cancelBtn = cancelBtn;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordLayout = passwordLayout;
    this.passwordTv = passwordTv;
    this.sendEmailBtn = sendEmailBtn;
    this.viewOldPassword = viewOldPassword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is the view to put on screen.
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so inflate returns this layout's root rather than the parent,
    // which bind needs; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_show_new_password;
      ImageButton btnShowNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowNewPassword == null) {
        break missingId;
      }

      id = R.id.btn_show_old_password;
      ImageButton btnShowOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOldPassword == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      HelveticaNormalEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      HelveticaNormalEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      FrameLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      FrameLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_tv;
      HelveticaLightTextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.send_email_btn;
      HelveticaNormalButton sendEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailBtn == null) {
        break missingId;
      }

      id = R.id.view_old_password;
      View viewOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPassword == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ChangePasswordDialogBinding((CardView) rootView, btnShowNewPassword,
          btnShowOldPassword, cancelBtn, etNewPassword, etOldPassword, newPasswordLayout,
          passwordLayout, passwordTv, sendEmailBtn, viewOldPassword);
    }
    // Converts the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
