/*
 * Holds typed references to the views of the profile screen layout, so callers can reach each
 * child without repeated lookups. inflate builds the view tree from R.layout.fragment_profile and
 * passes its root to bind. bind looks up every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a CoordinatorLayout,
 * because bind casts it and stores it both as the value returned by getRoot and as
 * profileCoordinatorLayout. All fields are final and set once in the private constructor, so each
 * instance refers to exactly one view tree.
 */
package com.cytafen.ios.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaLightButton;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final HelveticaLightButton btnTotalPoints;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final AvatarView imgUserProfile;

  /**
   * This is the same object as rootView, taken from the root itself rather than found by ID.
   */
  @NonNull
  public final CoordinatorLayout profileCoordinatorLayout;

  @NonNull
  public final LinearLayout profileMiddleSection;

  @NonNull
  public final SmartTabLayout profileSmartTabs;

  @NonNull
  public final RtlViewPager profileViewPager;

  @NonNull
  public final ImageButton settingsImageBtn;

  @NonNull
  public final RelativeLayout totalOrdersRelativeLayout;

  @NonNull
  public final RelativeLayout totalPointsRelativeLayout;

  @NonNull
  public final HelveticaLightTextView tvPhoneNumber;

  @NonNull
  public final HelveticaBoldTextView tvTotalOrders;

  @NonNull
  public final HelveticaBoldTextView tvTotalPoints;

  @NonNull
  public final HelveticaNormalTextView userName;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields it sets is null.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarProfile, @NonNull HelveticaLightButton btnTotalPoints,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfile, @NonNull AvatarView imgUserProfile,
      @NonNull CoordinatorLayout profileCoordinatorLayout,
      @NonNull LinearLayout profileMiddleSection, @NonNull SmartTabLayout profileSmartTabs,
      @NonNull RtlViewPager profileViewPager, @NonNull ImageButton settingsImageBtn,
      @NonNull RelativeLayout totalOrdersRelativeLayout,
      @NonNull RelativeLayout totalPointsRelativeLayout, @NonNull HelveticaLightTextView tvPhoneNumber,
      @NonNull HelveticaBoldTextView tvTotalOrders, @NonNull HelveticaBoldTextView tvTotalPoints,
      @NonNull HelveticaNormalTextView userName) {
    this.rootView = rootView;
    this.appBarProfile = appBarProfile;
    this.btnTotalPoints = btnTotalPoints;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.imgUserProfile = imgUserProfile;
    this.profileCoordinatorLayout = profileCoordinatorLayout;
    this.profileMiddleSection = profileMiddleSection;
    this.profileSmartTabs = profileSmartTabs;
    this.profileViewPager = profileViewPager;
    this.settingsImageBtn = settingsImageBtn;
    this.totalOrdersRelativeLayout = totalOrdersRelativeLayout;
    this.totalPointsRelativeLayout = totalPointsRelativeLayout;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTotalOrders = tvTotalOrders;
    this.tvTotalPoints = tvTotalPoints;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the CoordinatorLayout that bind received, which is also exposed as
    // profileCoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree stays detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attachToParent is true, so inflate returns the layout's own root
    // instead of parent. The parent is still used to build the root's layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the code after the block can report it. A full success returns from inside the block.
    missingId: {
      id = R.id.appBar_profile;
      // findChildViewById searches the descendants of rootView, and a null result means the layout
      // has no view with that ID.
      AppBarLayout appBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarProfile == null) {
        break missingId;
      }

      id = R.id.btn_total_points;
      HelveticaLightButton btnTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalPoints == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_profile;
      CollapsingToolbarLayout collapsingToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfile == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      AvatarView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a CoordinatorLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout profileCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.profile_middle_section;
      LinearLayout profileMiddleSection = ViewBindings.findChildViewById(rootView, id);
      if (profileMiddleSection == null) {
        break missingId;
      }

      id = R.id.profile_smart_tabs;
      SmartTabLayout profileSmartTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileSmartTabs == null) {
        break missingId;
      }

      id = R.id.profile_view_pager;
      RtlViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.settings_image_btn;
      ImageButton settingsImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageBtn == null) {
        break missingId;
      }

      id = R.id.total_orders_relative_layout;
      RelativeLayout totalOrdersRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalOrdersRelativeLayout == null) {
        break missingId;
      }

      id = R.id.total_points_relative_layout;
      RelativeLayout totalPointsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      HelveticaLightTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      id = R.id.user_name;
      HelveticaNormalTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is reached only when all 14 lookups have found their views.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarProfile, btnTotalPoints,
          collapsingToolbarProfile, imgUserProfile, profileCoordinatorLayout,
          profileMiddleSection, profileSmartTabs, profileViewPager, settingsImageBtn,
          totalOrdersRelativeLayout, totalPointsRelativeLayout, tvPhoneNumber, tvTotalOrders,
          tvTotalPoints, userName);
    }
    // getResourceName turns the int ID into its resource name for the message. For example, if
    // tv_phone_number is absent, id still holds R.id.tv_phone_number and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
