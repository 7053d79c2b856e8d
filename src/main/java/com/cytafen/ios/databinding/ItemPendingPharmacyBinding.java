/*
 * Holds typed references to the views of the item_pending_pharmacy layout, whose root is a
 * CardView, so callers can reach them without their own lookups. A caller either inflates the
 * layout through an inflate method, which hands the new root to bind, or passes an existing root
 * to bind directly. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes every reference to
 * the private constructor, so each instance has all its fields set.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemPendingPharmacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgMyOrders;

  /**
   * Refers to the same CardView as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final CardView itemPharmacyLayout;

  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  @NonNull
  public final HelveticaNormalTextView tvMins;

  @NonNull
  public final HelveticaNormalTextView tvPharmacyName;

  @NonNull
  public final HelveticaNormalTextView tvRating;

  /**
   * Reachable only through bind, which calls it only after every lookup has returned a view.
   */
  private ItemPendingPharmacyBinding(@NonNull CardView rootView,
      @NonNull CircularProgressIndicator circularProgress, @NonNull Guideline guideBottom,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull Guideline guideTop,
      @NonNull ImageView imgMyOrders, @NonNull CardView itemPharmacyLayout,
      @NonNull MaterialRatingBar ratingBarLayout, @NonNull HelveticaNormalTextView tvMins,
      @NonNull HelveticaNormalTextView tvPharmacyName, @NonNull HelveticaNormalTextView tvRating) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgMyOrders = imgMyOrders;
    this.itemPharmacyLayout = itemPharmacyLayout;
    this.ratingBarLayout = ratingBarLayout;
    this.tvMins = tvMins;
    this.tvPharmacyName = tvPharmacyName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout parameters for the root, so its XML
    // layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching. Attaching here would make inflate return parent instead of the layout root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.item_pending_pharmacy, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingPharmacyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.circular_progress;
      // findChildViewById searches below the root and returns null when the id is absent. A view
      // of another type fails this assignment with a ClassCastException instead.
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_my_orders;
      ImageView imgMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (imgMyOrders == null) {
        break missingId;
      }

      // The root doubles as this view, so it needs no lookup or null check. A root that is not a
      // CardView throws a ClassCastException here.
      CardView itemPharmacyLayout = (CardView) rootView;

      id = R.id.rating_bar_layout;
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      HelveticaNormalTextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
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

      // Reached only when all ten lookups have succeeded.
      return new ItemPendingPharmacyBinding((CardView) rootView, circularProgress, guideBottom,
          guideEnd, guideStart, guideTop, imgMyOrders, itemPharmacyLayout, ratingBarLayout, tvMins,
          tvPharmacyName, tvRating);
    }
    // Resolves the remembered numeric id to its resource name so the message names the view. If
    // tv_mins is missing, the message ends with the name of R.id.tv_mins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
