/*
 * Wraps one inflated offer-row layout so callers reach its button, image, rating bar and three
 * text views through typed final fields instead of repeated id lookups. Instances come only from
 * the static factories. inflate builds the tree from R.layout.item_pharmacy_offer and hands it to
 * bind, which resolves every child id and calls the private constructor once all are found. The
 * layout root must be a ConstraintLayout, and it doubles as itemPharmacyLayout, so that field and
 * getRoot return the same object.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemPharmacyOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaBoldButton btnOfferDetails;

  @NonNull
  public final ImageView imgMyOrders;

  @NonNull
  public final ConstraintLayout itemPharmacyLayout;

  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  @NonNull
  public final HelveticaNormalTextView tvAlternativeFulfilled;

  @NonNull
  public final HelveticaNormalTextView tvPharmacyName;

  @NonNull
  public final HelveticaBoldTextView tvTotalPrice;

  private ItemPharmacyOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaBoldButton btnOfferDetails, @NonNull ImageView imgMyOrders,
      @NonNull ConstraintLayout itemPharmacyLayout, @NonNull MaterialRatingBar ratingBarLayout,
      @NonNull HelveticaNormalTextView tvAlternativeFulfilled,
      @NonNull HelveticaNormalTextView tvPharmacyName,
      @NonNull HelveticaBoldTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnOfferDetails = btnOfferDetails;
    this.imgMyOrders = imgMyOrders;
    this.itemPharmacyLayout = itemPharmacyLayout;
    this.ratingBarLayout = ratingBarLayout;
    this.tvAlternativeFulfilled = tvAlternativeFulfilled;
    this.tvPharmacyName = tvPharmacyName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root itself rather than
    // the parent, and bind works on that root. Passing parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.item_pharmacy_offer, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacyOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and id is reassigned before each one, so the error below names
    // the first missing child. For example, a layout that has btn_offer_details but lacks
    // img_my_orders reports img_my_orders.
    missingId: {
      id = R.id.btn_offer_details;
      HelveticaBoldButton btnOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferDetails == null) {
        break missingId;
      }

      id = R.id.img_my_orders;
      ImageView imgMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (imgMyOrders == null) {
        break missingId;
      }

      // No lookup here because this view is the root itself. If the root has another type, this
      // cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout itemPharmacyLayout = (ConstraintLayout) rootView;

      id = R.id.rating_bar_layout;
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_alternative_fulfilled;
      HelveticaNormalTextView tvAlternativeFulfilled = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeFulfilled == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      HelveticaNormalTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      HelveticaBoldTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ItemPharmacyOfferBinding((ConstraintLayout) rootView, btnOfferDetails, imgMyOrders,
          itemPharmacyLayout, ratingBarLayout, tvAlternativeFulfilled, tvPharmacyName, tvTotalPrice);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
