/*
 * Holds typed references to the views of the item_pharmacy layout, whose root is a FrameLayout.
 * inflate builds the tree and passes its root to bind. bind resolves each required child by id in
 * a fixed order and either builds the binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemPharmacyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return that type. bind casts the root to it, and a root of
   * any other type throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnCall;

  @NonNull
  public final HelveticaNormalButton btnLocation;

  @NonNull
  public final ImageView imgMyOrders;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  @NonNull
  public final HelveticaNormalTextView tvPharmacyName;

  @NonNull
  public final HelveticaNormalTextView tvRating;

  private ItemPharmacyBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalButton btnCall, @NonNull HelveticaNormalButton btnLocation,
      @NonNull ImageView imgMyOrders, @NonNull LinearLayout itemLayout,
      @NonNull MaterialRatingBar ratingBarLayout, @NonNull HelveticaNormalTextView tvPharmacyName,
      @NonNull HelveticaNormalTextView tvRating) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLocation = btnLocation;
    this.imgMyOrders = imgMyOrders;
    this.itemLayout = itemLayout;
    this.ratingBarLayout = ratingBarLayout;
    this.tvPharmacyName = tvPharmacyName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_pharmacy, parent, false);
    // parent must not be null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPharmacyBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so the code after the labeled block can report exactly
    // which view was missing.
    int id;
    missingId: {
      id = R.id.btn_call;
      // A null result means no descendant of rootView has this id. That case leaves the block
      // early, and later lookups are skipped.
      HelveticaNormalButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_location;
      HelveticaNormalButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.img_my_orders;
      ImageView imgMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (imgMyOrders == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      HelveticaNormalTextView tvPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      HelveticaNormalTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only after all seven lookups have produced views.
      return new ItemPharmacyBinding((FrameLayout) rootView, btnCall, btnLocation, imgMyOrders,
          itemLayout, ratingBarLayout, tvPharmacyName, tvRating);
    }
    // Turns the remembered id into its resource name. For example, a layout without btn_location
    // yields a message ending in the name of R.id.btn_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
