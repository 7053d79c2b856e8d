/*
 * Binds the inflated sign-up layout to typed view references. Either inflate overload builds the
 * tree from R.layout.activity_sign_up and passes its root to bind. bind looks up each required
 * child by resource id and hands the results to the private constructor, so every public field is
 * set exactly once. The first id that cannot be found stops binding with a NullPointerException
 * naming that resource. The root must be a FrameLayout; it is stored twice, once for getRoot and
 * once as the public rootView field.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.componets.TheSansArabicRadioButton;

/**
 * Callers reach the tree through getRoot or the public fields. Instances come only from bind,
 * called directly or through an inflate overload.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root view here as it passes to the public
   * rootView field, so both fields hold one object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final HelveticaNormalTextView agreeTv;

  @NonNull
  public final HelveticaNormalButton btnEditPicture;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final HelveticaNormalEditText emailEt;

  @NonNull
  public final TheSansArabicRadioButton femaleRadioBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgPhoneEdit;

  @NonNull
  public final ImageButton imgPlus;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TheSansArabicRadioButton maleRadioBtn;

  @NonNull
  public final HelveticaNormalEditText passwordEt;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final HelveticaLightTextView passwordTv;

  @NonNull
  public final HelveticaNormalEditText phoneNumberEt;

  @NonNull
  public final FrameLayout phoneNumberLayout;

  @NonNull
  public final HelveticaNormalTextView privacyPolicyTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind fills it from the cast layout root, so it is the very view getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton signUpBack;

  @NonNull
  public final HelveticaNormalButton submitBtn;

  @NonNull
  public final LinearLayout termsConditionLayout;

  @NonNull
  public final HelveticaNormalTextView termsConditionTv;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final HelveticaNormalEditText userNameEt;

  /**
   * Declared as plain View, so bind accepts any widget carrying this id; a caller that needs a
   * type-specific method has to cast it.
   */
  @NonNull
  public final View viewRadioGroup;

  /**
   * Private, so the only way to build an instance is through bind, which reaches this constructor
   * only after every lookup has returned a non-null view.
   */
  private ActivitySignUpBinding(@NonNull FrameLayout rootView_,
      @NonNull HelveticaNormalTextView agreeTv, @NonNull HelveticaNormalButton btnEditPicture,
      @NonNull ImageButton btnShowPassword, @NonNull HelveticaNormalEditText emailEt,
      @NonNull TheSansArabicRadioButton femaleRadioBtn, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imgPhoneEdit, @NonNull ImageButton imgPlus,
      @NonNull LinearLayout layoutShipping, @NonNull LinearLayout mainLayout,
      @NonNull TheSansArabicRadioButton maleRadioBtn, @NonNull HelveticaNormalEditText passwordEt,
      @NonNull FrameLayout passwordLayout, @NonNull HelveticaLightTextView passwordTv,
      @NonNull HelveticaNormalEditText phoneNumberEt, @NonNull FrameLayout phoneNumberLayout,
      @NonNull HelveticaNormalTextView privacyPolicyTv, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull ImageButton signUpBack, @NonNull HelveticaNormalButton submitBtn,
      @NonNull LinearLayout termsConditionLayout, @NonNull HelveticaNormalTextView termsConditionTv,
      @NonNull HelveticaNormalTextView tvHeader, @NonNull ImageView userImg,
      @NonNull HelveticaNormalEditText userNameEt, @NonNull View viewRadioGroup) {
    this.rootView_ = rootView_;
    this.agreeTv = agreeTv;
    this.btnEditPicture = btnEditPicture;
    this.btnShowPassword = btnShowPassword;
    this.emailEt = emailEt;
    this.femaleRadioBtn = femaleRadioBtn;
    this.headerLayout = headerLayout;
    this.imgPhoneEdit = imgPhoneEdit;
    this.imgPlus = imgPlus;
    this.layoutShipping = layoutShipping;
    this.mainLayout = mainLayout;
    this.maleRadioBtn = maleRadioBtn;
    this.passwordEt = passwordEt;
    this.passwordLayout = passwordLayout;
    this.passwordTv = passwordTv;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberLayout = phoneNumberLayout;
    this.privacyPolicyTv = privacyPolicyTv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.signUpBack = signUpBack;
    this.submitBtn = submitBtn;
    this.termsConditionLayout = termsConditionLayout;
    this.termsConditionTv = termsConditionTv;
    this.tvHeader = tvHeader;
    this.userImg = userImg;
    this.userNameEt = userNameEt;
    this.viewRadioGroup = viewRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout root exactly as it was passed to bind, with no lookup.
    return rootView_;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes take effect only once the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent, which bind needs for its FrameLayout cast; parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // On success the code returns from inside this block, so the statements after it run only
    // after a break, that is, only when a view is missing.
    missingId: {
      id = R.id.agree_tv;
      // findChildViewById returns null when no child has this id. Because the result is assigned
      // to a typed local, a view with this id but an incompatible class throws ClassCastException
      // instead of taking the missing-id path.
      HelveticaNormalTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the first absent id in the sequence is the one
      // reported. For example, if both email_et and user_name_et are absent, the message names
      // email_et.
      id = R.id.btn_edit_picture;
      HelveticaNormalButton btnEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPicture == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      ImageButton btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.email_et;
      HelveticaNormalEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.female_radio_btn;
      TheSansArabicRadioButton femaleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_phone_edit;
      ImageView imgPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneEdit == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageButton imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.layout_shipping;
      LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.male_radio_btn;
      TheSansArabicRadioButton maleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      HelveticaNormalEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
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

      id = R.id.phone_number_et;
      HelveticaNormalEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      FrameLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      HelveticaNormalTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout. Because this cast comes
      // after the recyclerView lookup, a missing id earlier in the sequence is reported first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_back;
      ImageButton signUpBack = ViewBindings.findChildViewById(rootView, id);
      if (signUpBack == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      HelveticaNormalButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.terms_condition_layout;
      LinearLayout termsConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionLayout == null) {
        break missingId;
      }

      id = R.id.terms_condition_tv;
      HelveticaNormalTextView termsConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTv == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      HelveticaNormalEditText userNameEt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.view_radio_group;
      // Any View class is accepted here, so this lookup can fail only by absence, never by type.
      View viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroup == null) {
        break missingId;
      }

      // The first argument is the cast root and the twentieth is the local rootView_. Both are the
      // same object, so the private and public root fields end up identical.
      return new ActivitySignUpBinding((FrameLayout) rootView, agreeTv, btnEditPicture,
          btnShowPassword, emailEt, femaleRadioBtn, headerLayout, imgPhoneEdit, imgPlus,
          layoutShipping, mainLayout, maleRadioBtn, passwordEt, passwordLayout, passwordTv,
          phoneNumberEt, phoneNumberLayout, privacyPolicyTv, recyclerView, rootView_, scrollView,
          signUpBack, submitBtn, termsConditionLayout, termsConditionTv, tvHeader, userImg,
          userNameEt, viewRadioGroup);
    }
    // getResourceName yields a name in package:type/entry form, so a missing email_et gives a
    // message ending in id/email_et. This String local shares its name with the block label, which
    // Java permits because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle a
    // bad layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
