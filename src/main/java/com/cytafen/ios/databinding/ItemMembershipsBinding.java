/*
 * Inflates item_memberships, a ConstraintLayout with a radio button and a plain view, and exposes
 * both. bind looks up membership_radio and then view. It throws a NullPointerException naming the
 * first of these that is missing.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.TheSansArabicRadioButton;

public final class ItemMembershipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TheSansArabicRadioButton membershipRadio;

  /**
   * Typed only as View and found under the ID named view, so callers get no subclass methods
   * without casting.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller, after both lookups succeed.
   */
  private ItemMembershipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TheSansArabicRadioButton membershipRadio, @NonNull View view) {
    this.rootView = rootView;
    this.membershipRadio = membershipRadio;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_memberships, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If membership_radio is absent, the view lookup never runs and the message names
    // membership_radio.
    missingId: {
      id = R.id.membership_radio;
      TheSansArabicRadioButton membershipRadio = ViewBindings.findChildViewById(rootView, id);
      if (membershipRadio == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMembershipsBinding((ConstraintLayout) rootView, membershipRadio, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
