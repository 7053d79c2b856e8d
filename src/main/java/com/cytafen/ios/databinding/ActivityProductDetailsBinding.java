/*
 * Keeps typed references to the views of the product details layout, so screen code reads them as
 * fields instead of looking each one up by id. Both inflate overloads build the layout and hand
 * its root to bind. bind looks up every required view by resource id in a fixed order, and it
 * builds the binding only if all of them are found. If one is absent, bind throws with that view's
 * resource name. The binding keeps no state beyond these final references, which are set once in
 * the constructor.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Private so that callers reach the layout root only through getRoot, typed as ConstraintLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because bind only builds the binding after every
   * lookup has returned a view.
   */
  @NonNull
  public final HelveticaNormalButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final HelveticaNormalButton btnCheaper;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnSubtract;

  @NonNull
  public final HelveticaNormalTextView counterBadge;

  /**
   * Guidelines are bound like the other views: if either guideline id is missing from the layout,
   * bind fails.
   */
  @NonNull
  public final Guideline guideImageBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final ConstraintLayout layoutQuantity;

  @NonNull
  public final FrameLayout productView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPackagePrice;

  @NonNull
  public final HelveticaNormalTextView tvDescription;

  @NonNull
  public final HelveticaBoldTextView tvPrice;

  @NonNull
  public final HelveticaNormalTextView tvProductName;

  @NonNull
  public final HelveticaNormalTextView tvQuantity;

  @NonNull
  public final HelveticaNormalTextView tvScientificName;

  /**
   * Looked up last, so a layout missing this view gets through every earlier lookup before bind
   * throws.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so bind is the only way to create an instance, and bind always passes views it has
   * already null-checked.
   */
  private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalButton btnAdd, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCart, @NonNull HelveticaNormalButton btnCheaper,
      @NonNull ImageButton btnPlus, @NonNull ImageButton btnShare, @NonNull ImageButton btnSubtract,
      @NonNull HelveticaNormalTextView counterBadge, @NonNull Guideline guideImageBottom,
      @NonNull Guideline guideTop, @NonNull ImageView ivProductImage,
      @NonNull RelativeLayout layoutCart, @NonNull ConstraintLayout layoutQuantity,
      @NonNull FrameLayout productView, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlPackagePrice, @NonNull HelveticaNormalTextView tvDescription,
      @NonNull HelveticaBoldTextView tvPrice, @NonNull HelveticaNormalTextView tvProductName,
      @NonNull HelveticaNormalTextView tvQuantity, @NonNull HelveticaNormalTextView tvScientificName,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.btnCheaper = btnCheaper;
    this.btnPlus = btnPlus;
    this.btnShare = btnShare;
    this.btnSubtract = btnSubtract;
    this.counterBadge = counterBadge;
    this.guideImageBottom = guideImageBottom;
    this.guideTop = guideTop;
    this.ivProductImage = ivProductImage;
    this.layoutCart = layoutCart;
    this.layoutQuantity = layoutQuantity;
    this.productView = productView;
    this.rlHeader = rlHeader;
    this.rlPackagePrice = rlPackagePrice;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvScientificName = tvScientificName;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no parent and no attachment.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always passes false for
    // attachment. With false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. Attachment is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root inflated above always comes from this binding's own layout, so bind is expected to
    // find every required id unless the layout resource lacks one.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // For example, if btn_add, btn_back and btn_cart are found but btn_cheaper is not, id equals
    // R.id.btn_cheaper when control leaves the block. The exception text then ends with that id's
    // full resource name, such as the app package followed by ":id/btn_cheaper".
    missingId: {
      id = R.id.btn_add;
      HelveticaNormalButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_cheaper;
      HelveticaNormalButton btnCheaper = ViewBindings.findChildViewById(rootView, id);
      if (btnCheaper == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      ImageButton btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.counter_badge;
      HelveticaNormalTextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.guide_image_bottom;
      Guideline guideImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideImageBottom == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      RelativeLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layout_quantity;
      ConstraintLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.product_view;
      FrameLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_package_price;
      RelativeLayout rlPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HelveticaNormalTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HelveticaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      HelveticaNormalTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HelveticaNormalTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_scientific_name;
      HelveticaNormalTextView tvScientificName = ViewBindings.findChildViewById(rootView, id);
      if (tvScientificName == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root view is not a ConstraintLayout,
      // even when every child lookup above succeeded.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnCart, btnCheaper, btnPlus, btnShare, btnSubtract, counterBadge, guideImageBottom,
          guideTop, ivProductImage, layoutCart, layoutQuantity, productView, rlHeader,
          rlPackagePrice, tvDescription, tvPrice, tvProductName, tvQuantity, tvScientificName,
          youtubePlayerView);
    }
    // The int id is turned into its "package:type/name" form so the exception message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers do not get back a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
