/*
 * Binds the item_badge layout: a ConstraintLayout root with a custom text view and a Guideline.
 * inflate builds the tree, and bind looks both children up by id and returns the binding, or
 * throws naming the first id not found.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView counterBadge;

  @NonNull
  public final Guideline guideEnd;

  private ItemBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView counterBadge, @NonNull Guideline guideEnd) {
    this.rootView = rootView;
    this.counterBadge = counterBadge;
    this.guideEnd = guideEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added to parent only on request; attachToParent true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.counter_badge;
      HelveticaNormalTextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.guide_end;
      // A Guideline is a view in the hierarchy, so it is found by id like the other children and
      // is required in the same way.
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's outer element must match.
      return new ItemBadgeBinding((ConstraintLayout) rootView, counterBadge, guideEnd);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
