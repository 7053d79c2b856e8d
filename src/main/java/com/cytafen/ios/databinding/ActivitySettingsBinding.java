/*
 * Binds the settings screen layout to typed view references. Each inflate overload builds the
 * layout's view tree and passes its root to bind, which looks up every required child by resource
 * ID in a fixed order. When all lookups succeed, bind passes the views to the private constructor,
 * and the resulting object keeps them in final fields for the binding's lifetime. The first lookup
 * that comes back null stops the process, and bind throws a NullPointerException naming that
 * resource. Callers use getRoot() wherever the whole tree is needed as a View.
 */
package com.cytafen.ios.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * Holds one final reference per required view, plus the root. Every field is assigned exactly once
 * in the private constructor, which only bind calls, so a finished binding never holds a null
 * field. The fields point at the views inside the inflated tree, so changing them changes the
 * screen.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). Its type is MotionLayout because bind casts
   * the root view to that type before constructing the binding.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnCallUs;

  @NonNull
  public final HelveticaNormalButton btnChangePassword;

  @NonNull
  public final HelveticaNormalButton btnChatWithUs;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaNormalButton btnEditProfile;

  @NonNull
  public final HelveticaNormalButton btnLogout;

  @NonNull
  public final HelveticaNormalButton btnLoyaltyProgram;

  @NonNull
  public final HelveticaNormalButton btnMemberships;

  @NonNull
  public final HelveticaNormalButton btnPharmaceisList;

  @NonNull
  public final HelveticaNormalButton btnPrivacyPolicy;

  /**
   * This is a SwitchCompat rather than a HelveticaNormalButton, so it carries a checked state and
   * callers work with it as a toggle.
   */
  @NonNull
  public final SwitchCompat btnPushNotification;

  @NonNull
  public final HelveticaNormalButton btnRateApp;

  /**
   * Its type is LinearLayout, so callers get only ViewGroup and View methods on it, such as click
   * listeners, and no button text API.
   */
  @NonNull
  public final LinearLayout btnRouchetta;

  @NonNull
  public final HelveticaNormalButton btnSavedAddress;

  @NonNull
  public final HelveticaNormalButton btnShareApp;

  @NonNull
  public final HelveticaNormalButton btnSharePromoCode;

  @NonNull
  public final HelveticaNormalButton btnTermConditions;

  @NonNull
  public final HelveticaNormalButton btnTotalPoints;

  @NonNull
  public final HelveticaNormalButton btnUserGuide;

  @NonNull
  public final HelveticaNormalButton btnWriteFeedback;

  @NonNull
  public final ImageView cytafenLogo;

  /**
   * Its type is a LinearLayout container, not a FrameLayout.
   */
  @NonNull
  public final LinearLayout flTotalOrders;

  /**
   * The three Guideline fields are required by bind like every other view. Removing any of them
   * from the layout makes bind throw, even though they only serve as constraint anchors.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideImageFinal;

  @NonNull
  public final Guideline guideTop;

  /**
   * AvatarView comes from the tango avatarview library rather than the platform widgets.
   */
  @NonNull
  public final AvatarView imgUserProfile;

  @NonNull
  public final ImageView ivMembershipLogo;

  @NonNull
  public final ConstraintLayout layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutMemberShipLogo;

  /**
   * Its type is FrameLayout, so it offers no scrolling API of its own through this reference.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final RelativeLayout totalPointsRl;

  @NonNull
  public final HelveticaNormalTextView tvCopyRight;

  @NonNull
  public final HelveticaNormalTextView tvLanguage;

  @NonNull
  public final HelveticaNormalTextView tvMembershipName;

  @NonNull
  public final HelveticaNormalTextView tvName;

  @NonNull
  public final HelveticaBoldTextView tvTotalOrders;

  @NonNull
  public final HelveticaBoldTextView tvTotalPoints;

  @NonNull
  public final HelveticaNormalTextView tvVersion;

  /**
   * Parameters are positional and many share the HelveticaNormalButton type. Swapping two of them
   * would still compile but would bind each field to the wrong view, so the order must match the
   * call in bind.
   */
  private ActivitySettingsBinding(@NonNull MotionLayout rootView,
      @NonNull HelveticaNormalButton btnCallUs, @NonNull HelveticaNormalButton btnChangePassword,
      @NonNull HelveticaNormalButton btnChatWithUs, @NonNull ImageButton btnClose,
      @NonNull HelveticaNormalButton btnEditProfile, @NonNull HelveticaNormalButton btnLogout,
      @NonNull HelveticaNormalButton btnLoyaltyProgram, @NonNull HelveticaNormalButton btnMemberships,
      @NonNull HelveticaNormalButton btnPharmaceisList, @NonNull HelveticaNormalButton btnPrivacyPolicy,
      @NonNull SwitchCompat btnPushNotification, @NonNull HelveticaNormalButton btnRateApp,
      @NonNull LinearLayout btnRouchetta, @NonNull HelveticaNormalButton btnSavedAddress,
      @NonNull HelveticaNormalButton btnShareApp, @NonNull HelveticaNormalButton btnSharePromoCode,
      @NonNull HelveticaNormalButton btnTermConditions,
      @NonNull HelveticaNormalButton btnTotalPoints, @NonNull HelveticaNormalButton btnUserGuide,
      @NonNull HelveticaNormalButton btnWriteFeedback, @NonNull ImageView cytafenLogo,
      @NonNull LinearLayout flTotalOrders, @NonNull Guideline guideBottom,
      @NonNull Guideline guideImageFinal, @NonNull Guideline guideTop,
      @NonNull AvatarView imgUserProfile, @NonNull ImageView ivMembershipLogo,
      @NonNull ConstraintLayout layoutLanguage, @NonNull ConstraintLayout layoutMemberShipLogo,
      @NonNull FrameLayout scrollView, @NonNull RelativeLayout totalPointsRl,
      @NonNull HelveticaNormalTextView tvCopyRight, @NonNull HelveticaNormalTextView tvLanguage,
      @NonNull HelveticaNormalTextView tvMembershipName, @NonNull HelveticaNormalTextView tvName,
      @NonNull HelveticaBoldTextView tvTotalOrders, @NonNull HelveticaBoldTextView tvTotalPoints,
      @NonNull HelveticaNormalTextView tvVersion) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnChangePassword = btnChangePassword;
    this.btnChatWithUs = btnChatWithUs;
    this.btnClose = btnClose;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnLoyaltyProgram = btnLoyaltyProgram;
    this.btnMemberships = btnMemberships;
    this.btnPharmaceisList = btnPharmaceisList;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnPushNotification = btnPushNotification;
    this.btnRateApp = btnRateApp;
    this.btnRouchetta = btnRouchetta;
    this.btnSavedAddress = btnSavedAddress;
    this.btnShareApp = btnShareApp;
    this.btnSharePromoCode = btnSharePromoCode;
    this.btnTermConditions = btnTermConditions;
    this.btnTotalPoints = btnTotalPoints;
    this.btnUserGuide = btnUserGuide;
    this.btnWriteFeedback = btnWriteFeedback;
    this.cytafenLogo = cytafenLogo;
    this.flTotalOrders = flTotalOrders;
    this.guideBottom = guideBottom;
    this.guideImageFinal = guideImageFinal;
    this.guideTop = guideTop;
    this.imgUserProfile = imgUserProfile;
    this.ivMembershipLogo = ivMembershipLogo;
    this.layoutLanguage = layoutLanguage;
    this.layoutMemberShipLogo = layoutMemberShipLogo;
    this.scrollView = scrollView;
    this.totalPointsRl = totalPointsRl;
    this.tvCopyRight = tvCopyRight;
    this.tvLanguage = tvLanguage;
    this.tvMembershipName = tvMembershipName;
    this.tvName = tvName;
    this.tvTotalOrders = tvTotalOrders;
    this.tvTotalPoints = tvTotalPoints;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same view object that was passed to bind, now typed as MotionLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root is inflated without a parent to resolve its
    // layout parameters against, and the caller must add it to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root. The parent is still passed so the root's layout parameters are generated for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws a
      // NullPointerException, so a non-null parent is a precondition of attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being attempted. After a break, it identifies exactly
    // which view was missing for the error path below.
    int id;
    // Each null check breaks out of this labeled block and skips the return, so control falls
    // through to the error code after the block.
    missingId: {
      id = R.id.btn_call_us;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and returns
      // null when none matches. Its generic return is implicitly cast to the declared type, so a
      // view that exists but has another class fails with a ClassCastException rather than the
      // missing-view error.
      HelveticaNormalButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      // Lookups run strictly in sequence and the first failure stops them. If both
      // btn_change_password and btn_logout were missing, the exception would name only
      // btn_change_password.
      id = R.id.btn_change_password;
      HelveticaNormalButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_chat_with_us;
      HelveticaNormalButton btnChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithUs == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      HelveticaNormalButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      HelveticaNormalButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_loyalty_program;
      HelveticaNormalButton btnLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyProgram == null) {
        break missingId;
      }

      id = R.id.btn_memberships;
      HelveticaNormalButton btnMemberships = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberships == null) {
        break missingId;
      }

      id = R.id.btn_pharmaceis_list;
      HelveticaNormalButton btnPharmaceisList = ViewBindings.findChildViewById(rootView, id);
      if (btnPharmaceisList == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      HelveticaNormalButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      // The declared type must match the layout's widget. If the btn_push_notification view is not
      // a SwitchCompat, this assignment throws a ClassCastException.
      id = R.id.btn_push_notification;
      SwitchCompat btnPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnPushNotification == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      HelveticaNormalButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_rouchetta;
      LinearLayout btnRouchetta = ViewBindings.findChildViewById(rootView, id);
      if (btnRouchetta == null) {
        break missingId;
      }

      id = R.id.btn_saved_address;
      HelveticaNormalButton btnSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedAddress == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      HelveticaNormalButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_share_promo_code;
      HelveticaNormalButton btnSharePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePromoCode == null) {
        break missingId;
      }

      id = R.id.btn_term_conditions;
      HelveticaNormalButton btnTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermConditions == null) {
        break missingId;
      }

      id = R.id.btn_total_points;
      HelveticaNormalButton btnTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalPoints == null) {
        break missingId;
      }

      id = R.id.btn_user_guide;
      HelveticaNormalButton btnUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnUserGuide == null) {
        break missingId;
      }

      id = R.id.btn_write_feedback;
      HelveticaNormalButton btnWriteFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteFeedback == null) {
        break missingId;
      }

      id = R.id.cytafen_logo;
      ImageView cytafenLogo = ViewBindings.findChildViewById(rootView, id);
      if (cytafenLogo == null) {
        break missingId;
      }

      id = R.id.fl_total_orders;
      LinearLayout flTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (flTotalOrders == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_image_final;
      Guideline guideImageFinal = ViewBindings.findChildViewById(rootView, id);
      if (guideImageFinal == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      AvatarView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_membership_logo;
      ImageView ivMembershipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipLogo == null) {
        break missingId;
      }

      id = R.id.layout_language;
      ConstraintLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_member_ship_logo;
      ConstraintLayout layoutMemberShipLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberShipLogo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.total_points_rl;
      RelativeLayout totalPointsRl = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsRl == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      HelveticaNormalTextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_language;
      HelveticaNormalTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_membership_name;
      HelveticaNormalTextView tvMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HelveticaNormalTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_orders;
      HelveticaBoldTextView tvTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrders == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      HelveticaBoldTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_version;
      HelveticaNormalTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only when every lookup above returned a non-null view. The root is cast to
      // MotionLayout, so a layout whose top element is some other View fails here with a
      // ClassCastException after all children were found.
      return new ActivitySettingsBinding((MotionLayout) rootView, btnCallUs, btnChangePassword,
          btnChatWithUs, btnClose, btnEditProfile, btnLogout, btnLoyaltyProgram, btnMemberships,
          btnPharmaceisList, btnPrivacyPolicy, btnPushNotification, btnRateApp, btnRouchetta,
          btnSavedAddress, btnShareApp, btnSharePromoCode, btnTermConditions, btnTotalPoints,
          btnUserGuide, btnWriteFeedback, cytafenLogo, flTotalOrders, guideBottom, guideImageFinal,
          guideTop, imgUserProfile, ivMembershipLogo, layoutLanguage, layoutMemberShipLogo,
          scrollView, totalPointsRl, tvCopyRight, tvLanguage, tvMembershipName, tvName,
          tvTotalOrders, tvTotalPoints, tvVersion);
    }
    // Reached only through a break, so id is the first missing ID. getResourceName turns the
    // integer into its full name in the form package:type/entry. For example, a missing btn_close
    // gives a name ending in id/btn_close. An ID unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message is the fixed prefix
    // followed by the resource name. Callers therefore see which layout ID was absent instead of a
    // later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
