/*
 * Binds the item_offer_profile layout, a ConstraintLayout root holding one HelveticaNormalButton,
 * one ImageView and three HelveticaNormalTextView children, to public final fields. The inflate
 * methods create the view and pass it to bind, which finds all five children by ID before building
 * the binding and throws if any is missing.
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
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemOfferProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalButton checkOffersProfile;

  @NonNull
  public final ImageView ivOfferTag;

  @NonNull
  public final HelveticaNormalTextView tvOffersNumber;

  @NonNull
  public final HelveticaNormalTextView tvOrderDate;

  @NonNull
  public final HelveticaNormalTextView tvOrderNumber;

  /**
   * Private, so a binding can only be made by bind once all five lookups return views.
   */
  private ItemOfferProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalButton checkOffersProfile, @NonNull ImageView ivOfferTag,
      @NonNull HelveticaNormalTextView tvOffersNumber, @NonNull HelveticaNormalTextView tvOrderDate,
      @NonNull HelveticaNormalTextView tvOrderNumber) {
    this.rootView = rootView;
    this.checkOffersProfile = checkOffersProfile;
    this.ivOfferTag = ivOfferTag;
    this.tvOffersNumber = tvOffersNumber;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by parent.addView, so with
    // attachToParent true the parent may not be null.
    View root = inflater.inflate(R.layout.item_offer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null one breaks out with id set to it, so only that
    // one ID is reported even if others are also missing.
    missingId: {
      id = R.id.check_offers_profile;
      HelveticaNormalButton checkOffersProfile = ViewBindings.findChildViewById(rootView, id);
      if (checkOffersProfile == null) {
        break missingId;
      }

      id = R.id.iv_offer_tag;
      ImageView ivOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_offers_number;
      HelveticaNormalTextView tvOffersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      HelveticaNormalTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      HelveticaNormalTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; if the layout's root has another type this
      // throws ClassCastException after all child lookups succeeded.
      return new ItemOfferProfileBinding((ConstraintLayout) rootView, checkOffersProfile, ivOfferTag,
          tvOffersNumber, tvOrderDate, tvOrderNumber);
    }
    // Turns the numeric id into its package:type/entry name, such as
    // com.cytafen.ios:id/iv_offer_tag, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
