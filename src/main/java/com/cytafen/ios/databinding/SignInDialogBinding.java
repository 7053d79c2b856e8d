/*
 * Binds the sign-in dialog layout rooted at a ConstraintLayout and exposes nine of its child
 * views, mostly buttons, as public final fields. Both inflate overloads inflate
 * R.layout.sign_in_dialog without attaching, optionally add the root to a parent, and then go
 * through bind. Callers can also call bind on a view they inflated themselves. bind resolves every
 * field by id before it constructs the instance, so a binding object never holds a null view; a
 * layout lacking any of the nine ids causes a NullPointerException instead.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class SignInDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaNormalButton btnCreateNewAccount;

  @NonNull
  public final HelveticaNormalButton btnFacebookLogin;

  @NonNull
  public final HelveticaNormalButton btnGoogleLogin;

  @NonNull
  public final HelveticaBoldButton btnSignIn;

  @NonNull
  public final HelveticaNormalTextView checkPrice;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries R.id.divider in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HelveticaBoldTextView quickLoginTv;

  @NonNull
  public final LinearLayout signUpLayout;

  private SignInDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull HelveticaNormalButton btnCreateNewAccount,
      @NonNull HelveticaNormalButton btnFacebookLogin,
      @NonNull HelveticaNormalButton btnGoogleLogin, @NonNull HelveticaBoldButton btnSignIn,
      @NonNull HelveticaNormalTextView checkPrice, @NonNull View divider,
      @NonNull HelveticaBoldTextView quickLoginTv, @NonNull LinearLayout signUpLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateNewAccount = btnCreateNewAccount;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSignIn = btnSignIn;
    this.checkPrice = checkPrice;
    this.divider = divider;
    this.quickLoginTv = quickLoginTv;
    this.signUpLayout = signUpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When a parent is given, it still supplies layout params for
    // the root, and attachToParent then decides the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and each first records its id. The break therefore
    // exits with id set to the first absent view, and no later view is searched.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create_new_account;
      HelveticaNormalButton btnCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      HelveticaNormalButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      HelveticaNormalButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      HelveticaBoldButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.check_price;
      HelveticaNormalTextView checkPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.quick_login_tv;
      HelveticaBoldTextView quickLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginTv == null) {
        break missingId;
      }

      id = R.id.sign_up_layout;
      LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type throws
      // ClassCastException here, after all nine children were found.
      return new SignInDialogBinding((ConstraintLayout) rootView, btnClose, btnCreateNewAccount,
          btnFacebookLogin, btnGoogleLogin, btnSignIn, checkPrice, divider, quickLoginTv,
          signUpLayout);
    }
    // Reached only by a break. Example: if the first eight views exist but sign_up_layout does
    // not, id is R.id.sign_up_layout, and getResourceName turns it into the package-qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
