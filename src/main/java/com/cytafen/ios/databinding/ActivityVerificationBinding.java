/*
 * Binds the activity_verification layout: a back button, fields etDigit1 to etDigit4 and a phone
 * number field, resend and verify buttons, timer views, a success or error area and four plain
 * views. bind resolves twenty-three child views by id in a fixed order and throws on the first
 * absent one, naming it by its resource name. The root RelativeLayout is held twice, privately as
 * rootView_ for getRoot and publicly as rootView, and both fields point to the same object.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * All twenty-five fields are final and set once in the private constructor, and only inflate or
 * bind can create an instance.
 */
public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field. getRoot returns
   * this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton backBtn;

  /**
   * etDigit1 to etDigit4 have four distinct ids, checked in that order, and each must exist in the
   * layout.
   */
  @NonNull
  public final HelveticaNormalEditText etDigit1;

  @NonNull
  public final HelveticaNormalEditText etDigit2;

  @NonNull
  public final HelveticaNormalEditText etDigit3;

  @NonNull
  public final HelveticaNormalEditText etDigit4;

  @NonNull
  public final HelveticaNormalEditText etPhoneNumber;

  @NonNull
  public final ImageView leftImgBg;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final HelveticaNormalButton resendBtn;

  @NonNull
  public final ImageView rightImgBg;

  /**
   * bind never finds this view by id. It fills the field with the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout signUpHeader;

  @NonNull
  public final ImageView successErrorImg;

  @NonNull
  public final LinearLayout successErrorLayout;

  @NonNull
  public final HelveticaNormalTextView successErrorText;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final HelveticaBoldTextView timerTv;

  @NonNull
  public final RelativeLayout timerView;

  @NonNull
  public final HelveticaNormalTextView tvSendEmail;

  @NonNull
  public final HelveticaBoldButton verifyBtn;

  /**
   * view1 to view4 are typed as plain View and are all required, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The parameter order follows the field order, with the public rootView arriving between
   * rightImgBg and signUpHeader. Many parameters share a type, such as the five
   * HelveticaNormalEditText fields, so reordering them without updating the call in bind would
   * still compile but would put views in the wrong fields.
   */
  private ActivityVerificationBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageButton backBtn, @NonNull HelveticaNormalEditText etDigit1,
      @NonNull HelveticaNormalEditText etDigit2, @NonNull HelveticaNormalEditText etDigit3,
      @NonNull HelveticaNormalEditText etDigit4, @NonNull HelveticaNormalEditText etPhoneNumber,
      @NonNull ImageView leftImgBg, @NonNull LinearLayout mainLayout,
      @NonNull HelveticaNormalButton resendBtn, @NonNull ImageView rightImgBg,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout signUpHeader,
      @NonNull ImageView successErrorImg, @NonNull LinearLayout successErrorLayout,
      @NonNull HelveticaNormalTextView successErrorText, @NonNull ImageView timer,
      @NonNull HelveticaBoldTextView timerTv, @NonNull RelativeLayout timerView,
      @NonNull HelveticaNormalTextView tvSendEmail, @NonNull HelveticaBoldButton verifyBtn,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etPhoneNumber = etPhoneNumber;
    this.leftImgBg = leftImgBg;
    this.mainLayout = mainLayout;
    this.resendBtn = resendBtn;
    this.rightImgBg = rightImgBg;
    this.rootView = rootView;
    this.signUpHeader = signUpHeader;
    this.successErrorImg = successErrorImg;
    this.successErrorLayout = successErrorLayout;
    this.successErrorText = successErrorText;
    this.timer = timer;
    this.timerTv = timerTv;
    this.timerView = timerView;
    this.tvSendEmail = tvSendEmail;
    this.verifyBtn = verifyBtn;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the new root has no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // addView afterwards. When attachToParent is true, the parent has to be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the missing view for the
    // message.
    int id;
    // Every null result breaks out of this labeled block, skipping the constructor call and
    // reaching the throw. The return is reached only when all twenty-three lookups succeed.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_digit_1;
      HelveticaNormalEditText etDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit1 == null) {
        break missingId;
      }

      id = R.id.et_digit_2;
      HelveticaNormalEditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = R.id.et_digit_3;
      HelveticaNormalEditText etDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit3 == null) {
        break missingId;
      }

      id = R.id.et_digit_4;
      HelveticaNormalEditText etDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit4 == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      HelveticaNormalEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.left_img_bg;
      ImageView leftImgBg = ViewBindings.findChildViewById(rootView, id);
      if (leftImgBg == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      HelveticaNormalButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.right_img_bg;
      ImageView rightImgBg = ViewBindings.findChildViewById(rootView, id);
      if (rightImgBg == null) {
        break missingId;
      }

      // The root is cast partway through the lookups rather than at the end. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, before sign_up_header through
      // view_4 are checked, even if one of those views is missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.sign_up_header;
      LinearLayout signUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeader == null) {
        break missingId;
      }

      id = R.id.success_error_img;
      ImageView successErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (successErrorImg == null) {
        break missingId;
      }

      id = R.id.success_error_layout;
      LinearLayout successErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (successErrorLayout == null) {
        break missingId;
      }

      id = R.id.success_error_text;
      HelveticaNormalTextView successErrorText = ViewBindings.findChildViewById(rootView, id);
      if (successErrorText == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      HelveticaBoldTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.timer_view;
      RelativeLayout timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tv_send_email;
      HelveticaNormalTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      HelveticaBoldButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The first argument and rootView_ are both the same root cast to RelativeLayout, which is
      // why the rootView_ and rootView fields end up holding one object.
      return new ActivityVerificationBinding((RelativeLayout) rootView, backBtn, etDigit1, etDigit2,
          etDigit3, etDigit4, etPhoneNumber, leftImgBg, mainLayout, resendBtn, rightImgBg, rootView_,
          signUpHeader, successErrorImg, successErrorLayout, successErrorText, timer, timerTv,
          timerView, tvSendEmail, verifyBtn, view1, view2, view3, view4);
    }
    // Example: if only view_4 is absent, the other twenty-two lookups succeed, id is R.id.view_4,
    // and the exception message ends with the full resource name of view_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
