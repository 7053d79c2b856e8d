/*
 * Binds the points-history card built from R.layout.item_points, whose root is a CardView holding
 * a ConstraintLayout with a details button and four text views. Callers get a binding from inflate
 * or, for a view that is already inflated, from bind. Both paths end in bind's ordered id lookups,
 * which either fill all six fields and the root or throw. getRoot returns the card so it can be
 * placed in a container.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemPointsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HelveticaBoldButton btnOrderDetailsPoints;

  @NonNull
  public final HelveticaNormalTextView pointsDescription;

  /**
   * Unlike the root, this layout is found by id, so it is a view inside the card rather than the
   * card itself.
   */
  @NonNull
  public final ConstraintLayout pointsLayout;

  @NonNull
  public final HelveticaNormalTextView tvOrderDate;

  @NonNull
  public final HelveticaNormalTextView tvOrderNumber;

  @NonNull
  public final HelveticaBoldTextView tvPoints;

  private ItemPointsBinding(@NonNull CardView rootView,
      @NonNull HelveticaBoldButton btnOrderDetailsPoints,
      @NonNull HelveticaNormalTextView pointsDescription,
      @NonNull ConstraintLayout pointsLayout, @NonNull HelveticaNormalTextView tvOrderDate,
      @NonNull HelveticaNormalTextView tvOrderNumber, @NonNull HelveticaBoldTextView tvPoints) {
    this.rootView = rootView;
    this.btnOrderDetailsPoints = btnOrderDetailsPoints;
    this.pointsDescription = pointsDescription;
    this.pointsLayout = pointsLayout;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot to a container itself
   * for the card to appear.
   */
  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the card root and not the parent that
    // the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Six lookups in field order. Reaching the return means every one succeeded, and any null
    // skips straight to the error path with id set to that child.
    missingId: {
      id = R.id.btn_order_details_points;
      HelveticaBoldButton btnOrderDetailsPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetailsPoints == null) {
        break missingId;
      }

      id = R.id.points_description;
      HelveticaNormalTextView pointsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescription == null) {
        break missingId;
      }

      id = R.id.points_layout;
      ConstraintLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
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

      id = R.id.tv_points;
      HelveticaBoldTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ItemPointsBinding((CardView) rootView, btnOrderDetailsPoints, pointsDescription,
          pointsLayout, tvOrderDate, tvOrderNumber, tvPoints);
    }
    // Reached only through break, so id is always one of the six ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
