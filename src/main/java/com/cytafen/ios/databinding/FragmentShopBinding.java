/*
 * Binds the shop screen layout to typed fields so callers can reach each of its views without
 * repeated lookups. Either inflate overload loads R.layout.fragment_shop and hands the root to
 * bind. bind resolves every child by ID in a fixed order and passes the results to the private
 * constructor. It throws at the first ID it cannot find, so a binding object only exists once all
 * views were found. The fields are final and set once, so the binding is a fixed snapshot of one
 * inflated view tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Holds one reference per view in the layout; all fields are final and assigned only by the
 * constructor, which only bind calls, after every lookup has succeeded.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView baheyaImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final HelveticaBoldButton btnDonate;

  @NonNull
  public final HelveticaNormalButton btnSearch;

  @NonNull
  public final HelveticaNormalButton btnViewMore;

  @NonNull
  public final ShimmerFrameLayout categoryShimmer;

  /**
   * Same object as rootView: bind fills it by casting the root itself instead of searching
   * children, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgMersal;

  @NonNull
  public final AvatarView imgUserProfile;

  @NonNull
  public final ConstraintLayout llBaheya;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final ImageButton notLoggedInImage;

  @NonNull
  public final FrameLayout notificationBadge;

  @NonNull
  public final ImageButton notificationBtn;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final CustomRtlViewPager pager;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final HelveticaNormalTextView pointsTv;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final HelveticaNormalTextView stayHomeTv;

  @NonNull
  public final FrameLayout supportBadge;

  @NonNull
  public final ImageButton supportBtn;

  @NonNull
  public final FrameLayout supportLayout;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final HelveticaNormalTextView tvBaheya;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  /**
   * Reached only from bind, which has already checked every argument, so the constructor just
   * stores the references. Argument order must match the call at the end of bind. Many parameters
   * share a type, such as the ImageViews, FrameLayouts and ImageButtons, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private FragmentShopBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView baheyaImage, @NonNull ImageView bannerImage,
      @NonNull HelveticaBoldButton btnDonate, @NonNull HelveticaNormalButton btnSearch,
      @NonNull HelveticaNormalButton btnViewMore, @NonNull ShimmerFrameLayout categoryShimmer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgMersal,
      @NonNull AvatarView imgUserProfile, @NonNull ConstraintLayout llBaheya,
      @NonNull LinearLayout llOriginal, @NonNull ImageButton notLoggedInImage,
      @NonNull FrameLayout notificationBadge, @NonNull ImageButton notificationBtn,
      @NonNull FrameLayout notificationLayout, @NonNull CustomRtlViewPager pager,
      @NonNull LinearLayout pointsLayout, @NonNull HelveticaNormalTextView pointsTv,
      @NonNull ImageButton searchBtn, @NonNull HelveticaNormalTextView stayHomeTv,
      @NonNull FrameLayout supportBadge, @NonNull ImageButton supportBtn,
      @NonNull FrameLayout supportLayout, @NonNull SmartTabLayout tabs,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull HelveticaNormalTextView tvBaheya,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.baheyaImage = baheyaImage;
    this.bannerImage = bannerImage;
    this.btnDonate = btnDonate;
    this.btnSearch = btnSearch;
    this.btnViewMore = btnViewMore;
    this.categoryShimmer = categoryShimmer;
    this.coordinatorLayout = coordinatorLayout;
    this.imgMersal = imgMersal;
    this.imgUserProfile = imgUserProfile;
    this.llBaheya = llBaheya;
    this.llOriginal = llOriginal;
    this.notLoggedInImage = notLoggedInImage;
    this.notificationBadge = notificationBadge;
    this.notificationBtn = notificationBtn;
    this.notificationLayout = notificationLayout;
    this.pager = pager;
    this.pointsLayout = pointsLayout;
    this.pointsTv = pointsTv;
    this.searchBtn = searchBtn;
    this.stayHomeTv = stayHomeTv;
    this.supportBadge = supportBadge;
    this.supportBtn = supportBtn;
    this.supportLayout = supportLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvBaheya = tvBaheya;
    this.tvHeader = tvHeader;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the CoordinatorLayout
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent and no attachment. Without a container the inflater cannot build
   * layout parameters for the root, so the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching the parent's type;
    // attaching is done separately below. Passing true here would make inflate return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of rootView by ID in declaration order and builds the binding only when
   * all are present. rootView must be this layout's root CoordinatorLayout, or the casts inside
   * fail with ClassCastException.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, and the only normal
    // exit is the return at its end. The throw below therefore runs only after a break, and by
    // then id is always assigned.
    missingId: {
      // Each id is written before its lookup so that, on a break, it still names the view that was
      // not found.
      id = R.id.appBar;
      // findChildViewById is generic, so if a view with this ID exists but has a different class,
      // the assignment throws ClassCastException rather than breaking to the not-found error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baheya_image;
      ImageView baheyaImage = ViewBindings.findChildViewById(rootView, R.id.baheya_image);
      if (baheyaImage == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.btn_donate;
      HelveticaBoldButton btnDonate = ViewBindings.findChildViewById(rootView, R.id.btn_donate);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btn_search;
      HelveticaNormalButton btnSearch = ViewBindings.findChildViewById(rootView, R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_view_more;
      HelveticaNormalButton btnViewMore = ViewBindings.findChildViewById(rootView, R.id.btn_view_more);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.category_shimmer;
      ShimmerFrameLayout categoryShimmer = ViewBindings.findChildViewById(rootView, R.id.category_shimmer);
      if (categoryShimmer == null) {
        break missingId;
      }

      // The root is itself the coordinatorLayout field, so it is cast rather than looked up and no
      // id is recorded. A root of another type throws ClassCastException here, after the first
      // seven lookups have already run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_mersal;
      ImageView imgMersal = ViewBindings.findChildViewById(rootView, R.id.img_mersal);
      if (imgMersal == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      AvatarView imgUserProfile = ViewBindings.findChildViewById(rootView, R.id.img_user_profile);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_baheya;
      ConstraintLayout llBaheya = ViewBindings.findChildViewById(rootView, R.id.ll_baheya);
      if (llBaheya == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = ViewBindings.findChildViewById(rootView, R.id.ll_original);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.not_logged_in_image;
      ImageButton notLoggedInImage = ViewBindings.findChildViewById(rootView, R.id.not_logged_in_image);
      if (notLoggedInImage == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      FrameLayout notificationBadge = ViewBindings.findChildViewById(rootView, R.id.notification_badge);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      ImageButton notificationBtn = ViewBindings.findChildViewById(rootView, R.id.notification_btn);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      FrameLayout notificationLayout = ViewBindings.findChildViewById(rootView, R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomRtlViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, R.id.points_layout);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_tv;
      HelveticaNormalTextView pointsTv = ViewBindings.findChildViewById(rootView, R.id.points_tv);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.stay_home_tv;
      HelveticaNormalTextView stayHomeTv = ViewBindings.findChildViewById(rootView, R.id.stay_home_tv);
      if (stayHomeTv == null) {
        break missingId;
      }

      id = R.id.support_badge;
      FrameLayout supportBadge = ViewBindings.findChildViewById(rootView, R.id.support_badge);
      if (supportBadge == null) {
        break missingId;
      }

      id = R.id.support_btn;
      ImageButton supportBtn = ViewBindings.findChildViewById(rootView, R.id.support_btn);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.support_layout;
      FrameLayout supportLayout = ViewBindings.findChildViewById(rootView, R.id.support_layout);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_baheya;
      HelveticaNormalTextView tvBaheya = ViewBindings.findChildViewById(rootView, R.id.tv_baheya);
      if (tvBaheya == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing coordinatorLayout; both give the same object,
      // which becomes the private root returned by getRoot.
      return new FragmentShopBinding((CoordinatorLayout) rootView, appBar, baheyaImage, bannerImage,
          btnDonate, btnSearch, btnViewMore, categoryShimmer, coordinatorLayout, imgMersal,
          imgUserProfile, llBaheya, llOriginal, notLoggedInImage, notificationBadge, notificationBtn,
          notificationLayout, pager, pointsLayout, pointsTv, searchBtn, stayHomeTv, supportBadge,
          supportBtn, supportLayout, tabs, toolbar, tvBaheya, tvHeader);
    }
    // Example: if tv_header is the first view not found, id still holds R.id.tv_header, and
    // getResourceName turns it into a full name of the form package:id/tv_header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is thrown rather than returned as null, keeping the @NonNull contract of bind;
    // callers catching it must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
