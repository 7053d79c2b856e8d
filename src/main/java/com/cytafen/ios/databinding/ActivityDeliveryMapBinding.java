/*
 * Binds the views of the activity_delivery_map layout: a ConstraintLayout root with a toolbar,
 * close, location and search buttons, an add-address button, a map container and a guideline.
 * inflate creates the layout, attaches it to the parent only on request, and passes it to bind.
 * bind looks up each required child by id, stopping at the first null. In that case it throws a
 * NullPointerException naming the missing id, so a returned binding has every field set.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class ActivityDeliveryMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same ConstraintLayout object as the public parentView field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaBoldButton btnAddAddress;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnMyLocation;

  @NonNull
  public final HelveticaNormalButton btnSearch;

  @NonNull
  public final Guideline guideMiddle;

  @NonNull
  public final FrameLayout mapCard;

  /**
   * Not a child lookup: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliveryMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaBoldButton btnAddAddress, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnMyLocation, @NonNull HelveticaNormalButton btnSearch,
      @NonNull Guideline guideMiddle, @NonNull FrameLayout mapCard,
      @NonNull ConstraintLayout parentView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnClose = btnClose;
    this.btnMyLocation = btnMyLocation;
    this.btnSearch = btnSearch;
    this.guideMiddle = guideMiddle;
    this.mapCard = mapCard;
    this.parentView = parentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created without parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params for root, while the explicit addView controls
    // attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_delivery_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup updates id before searching, so the code after this block can report exactly
    // which view was absent.
    missingId: {
      id = R.id.btn_add_address;
      HelveticaBoldButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      ImageButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_search;
      HelveticaNormalButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.guide_middle;
      Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      id = R.id.map_card;
      FrameLayout mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the six
      // lookups above have succeeded and before the toolbar is looked up.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDeliveryMapBinding((ConstraintLayout) rootView, btnAddAddress, btnClose,
          btnMyLocation, btnSearch, guideMiddle, mapCard, parentView, toolbar);
    }
    // Converts the failing id to its package:type/entry name for the message, for example one
    // ending in id/map_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
