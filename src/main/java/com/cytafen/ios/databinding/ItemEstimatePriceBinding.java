/*
 * Inflates item_estimate_price, whose root is a ConstraintLayout, and binds its
 * estimate_price_text and tv_price text views, the second a bold variant. inflate builds the tree
 * and delegates to bind. bind resolves the two IDs in order and throws a NullPointerException
 * naming the first one it cannot find.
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
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemEstimatePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView estimatePriceText;

  @NonNull
  public final HelveticaBoldTextView tvPrice;

  private ItemEstimatePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView estimatePriceText,
      @NonNull HelveticaBoldTextView tvPrice) {
    this.rootView = rootView;
    this.estimatePriceText = estimatePriceText;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_estimate_price, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimatePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If estimate_price_text is missing, id keeps that value, tv_price is never searched, and
    // control reaches the exception below.
    missingId: {
      id = R.id.estimate_price_text;
      HelveticaNormalTextView estimatePriceText = ViewBindings.findChildViewById(rootView, id);
      if (estimatePriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HelveticaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A ClassCastException results if the bound root is not a ConstraintLayout.
      return new ItemEstimatePriceBinding((ConstraintLayout) rootView, estimatePriceText, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
