/*
 * Inflates or wraps the login screen's layout and exposes each looked-up child view, plus the
 * MotionLayout root, as a final field. Both inflate overloads end in bind. bind looks up every
 * required child by resource id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Callers therefore get a
 * fully populated instance or an exception, never a partly filled one, so the fields need no null
 * checks after construction.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root MotionLayout returned by getRoot; it is the same object as the public rootView field,
   * because bind passes the one root view, cast twice.
   */
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final HelveticaNormalButton btnChangeLanguage;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaNormalButton btnForgotPassword;

  @NonNull
  public final HelveticaNormalButton btnGetOffers;

  @NonNull
  public final ImageButton btnHideShow;

  @NonNull
  public final HelveticaBoldButton btnLogin;

  @NonNull
  public final HelveticaNormalButton btnSkip;

  @NonNull
  public final HelveticaNormalTextView checkPrice;

  @NonNull
  public final View divider;

  @NonNull
  public final HelveticaNormalEditText emailEditText;

  @NonNull
  public final HelveticaNormalButton facebookLayout;

  @NonNull
  public final HelveticaNormalButton googleLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final HelveticaNormalEditText passwordEt;

  @NonNull
  public final HelveticaNormalTextView pleaseEnterText;

  @NonNull
  public final HelveticaNormalTextView quickLoginTv;

  /**
   * Public alias of the root: it holds the same MotionLayout as the private root field, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View sheetView;

  @NonNull
  public final HelveticaBoldTextView signInText;

  @NonNull
  public final LinearLayout signUpLayout;

  /**
   * Only bind calls this, after every lookup has succeeded; the first and nineteenth arguments
   * receive the same object. The argument order must match the call in bind exactly, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityLoginBinding(@NonNull MotionLayout rootView,
      @NonNull HelveticaNormalButton btnChangeLanguage, @NonNull ImageButton btnClose,
      @NonNull HelveticaNormalButton btnForgotPassword, @NonNull HelveticaNormalButton btnGetOffers,
      @NonNull ImageButton btnHideShow, @NonNull HelveticaBoldButton btnLogin,
      @NonNull HelveticaNormalButton btnSkip, @NonNull HelveticaNormalTextView checkPrice,
      @NonNull View divider, @NonNull HelveticaNormalEditText emailEditText,
      @NonNull HelveticaNormalButton facebookLayout, @NonNull HelveticaNormalButton googleLayout,
      @NonNull ImageView logoImage, @NonNull LinearLayout logoLayout,
      @NonNull HelveticaNormalEditText passwordEt, @NonNull HelveticaNormalTextView pleaseEnterText,
      @NonNull HelveticaNormalTextView quickLoginTv, @NonNull MotionLayout rootView2,
      @NonNull View sheetView, @NonNull HelveticaBoldTextView signInText,
      @NonNull LinearLayout signUpLayout) {
    this.root = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnClose = btnClose;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGetOffers = btnGetOffers;
    this.btnHideShow = btnHideShow;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.checkPrice = checkPrice;
    this.divider = divider;
    this.emailEditText = emailEditText;
    this.facebookLayout = facebookLayout;
    this.googleLayout = googleLayout;
    this.logoImage = logoImage;
    this.logoLayout = logoLayout;
    this.passwordEt = passwordEt;
    this.pleaseEnterText = pleaseEnterText;
    this.quickLoginTv = quickLoginTv;
    this.rootView = rootView2;
    this.sheetView = sheetView;
    this.signInText = signInText;
    this.signUpLayout = signUpLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // bind needs so it can cast it to MotionLayout; parent still supplies layout parameters, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of activity_login: a root that is not a MotionLayout
   * causes a ClassCastException. A child found under an id but of another class also fails with a
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id before searching, so that on a break id still names the view that
    // was not found; for example, if btn_change_language is present but btn_close is absent, id
    // holds R.id.btn_close when control reaches the throw.
    missingId: {
      id = R.id.btn_change_language;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; that null is the only signal that ends the block early.
      HelveticaNormalButton btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      HelveticaNormalButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_get_offers;
      HelveticaNormalButton btnGetOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOffers == null) {
        break missingId;
      }

      id = R.id.btn_hide_show;
      ImageButton btnHideShow = ViewBindings.findChildViewById(rootView, id);
      if (btnHideShow == null) {
        break missingId;
      }

      id = R.id.btn_login;
      HelveticaBoldButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      HelveticaNormalButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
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

      id = R.id.email_edit_text;
      HelveticaNormalEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebook_layout;
      HelveticaNormalButton facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.google_layout;
      HelveticaNormalButton googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.password_et;
      HelveticaNormalEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.please_enter_text;
      HelveticaNormalTextView pleaseEnterText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseEnterText == null) {
        break missingId;
      }

      id = R.id.quick_login_tv;
      HelveticaNormalTextView quickLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong class throws ClassCastException here
      // only after the first seventeen lookups have succeeded; if any of them fails, the
      // missing-view NullPointerException is thrown instead.
      MotionLayout rootView2 = (MotionLayout) rootView;
      id = R.id.sheet_view;
      View sheetView = ViewBindings.findChildViewById(rootView, id);
      if (sheetView == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      HelveticaBoldTextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.sign_up_layout;
      LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again here and passed
      // alongside rootView2, so both root fields refer to the same view.
      return new ActivityLoginBinding((MotionLayout) rootView, btnChangeLanguage, btnClose,
          btnForgotPassword, btnGetOffers, btnHideShow, btnLogin, btnSkip, checkPrice, divider,
          emailEditText, facebookLayout, googleLayout, logoImage, logoLayout, passwordEt,
          pleaseEnterText, quickLoginTv, rootView2, sheetView, signInText, signUpLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of every field; the message
    // names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
