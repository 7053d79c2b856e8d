/*
 * Inflates the item_delivery_address layout, whose root is a CardView, and holds typed references
 * to its text views, four guidelines, a tick image and a title. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID in a fixed order and builds the
 * holder only when every lookup succeeds. The first missing view stops the lookups and raises a
 * NullPointerException carrying that view's resource name.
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

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemDeliveryAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; private, so the root is reached only through that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HelveticaLightTextView addressEt;

  @NonNull
  public final HelveticaLightTextView googleAddressTv;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * Not looked up: this is the bound root cast to CardView, so it is the same object getRoot
   * returns, and changes made through either one affect the one card.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView successTickImg;

  @NonNull
  public final HelveticaNormalTextView title;

  /**
   * Private, so instances come only from bind, which calls it only after every required child has
   * been found.
   */
  private ItemDeliveryAddressBinding(@NonNull CardView rootView,
      @NonNull HelveticaLightTextView addressEt, @NonNull HelveticaLightTextView googleAddressTv,
      @NonNull Guideline guideBottom, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Guideline guideTop, @NonNull CardView itemLayout, @NonNull ImageView successTickImg,
      @NonNull HelveticaNormalTextView title) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.googleAddressTv = googleAddressTv;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.itemLayout = itemLayout;
    this.successTickImg = successTickImg;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent, if any, to build layout
    // parameters for the root, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_delivery_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and reaches the error path with id still
    // holding the failed lookup; for example, if guide_end is absent, id is R.id.guide_end and no
    // later lookup runs.
    missingId: {
      id = R.id.address_et;
      HelveticaLightTextView addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.google_address_tv;
      HelveticaLightTextView googleAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (googleAddressTv == null) {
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

      // This cast throws ClassCastException if bind is given a root that is not a CardView, and it
      // happens before the success_tick_img and title lookups.
      CardView itemLayout = (CardView) rootView;

      id = R.id.success_tick_img;
      ImageView successTickImg = ViewBindings.findChildViewById(rootView, id);
      if (successTickImg == null) {
        break missingId;
      }

      id = R.id.title;
      HelveticaNormalTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDeliveryAddressBinding((CardView) rootView, addressEt, googleAddressTv,
          guideBottom, guideEnd, guideStart, guideTop, itemLayout, successTickImg, title);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
