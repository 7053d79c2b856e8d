/*
 * Binds the item_order_in_progress layout, a ConstraintLayout root with an ImageView, a
 * HelveticaNormalButton and four HelveticaNormalTextView children, to public final fields. Callers
 * reach bind either through inflate or directly; bind finds the six children by ID, then wraps
 * them with the root, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemOrderInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final HelveticaNormalButton orderDetailsBtnProgress;

  @NonNull
  public final HelveticaNormalTextView tvOrderDate;

  @NonNull
  public final HelveticaNormalTextView tvOrderNumber;

  @NonNull
  public final HelveticaNormalTextView tvOrderState;

  @NonNull
  public final HelveticaNormalTextView tvOrderedBy;

  /**
   * Private: only bind calls it, and only with all six children found.
   */
  private ItemOrderInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBike, @NonNull HelveticaNormalButton orderDetailsBtnProgress,
      @NonNull HelveticaNormalTextView tvOrderDate, @NonNull HelveticaNormalTextView tvOrderNumber,
      @NonNull HelveticaNormalTextView tvOrderState, @NonNull HelveticaNormalTextView tvOrderedBy) {
    this.rootView = rootView;
    this.ivBike = ivBike;
    this.orderDetailsBtnProgress = orderDetailsBtnProgress;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderedBy = tvOrderedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as the attach flag whatever attachToParent is; the parent argument only lets
    // the inflater create matching layout params. Attaching happens through addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_order_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInProgressBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error code with id still set to
    // the view being looked up.
    missingId: {
      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.order_details_btn_progress;
      // The declared type on the left decides the cast; a view found under this ID that is not a
      // HelveticaNormalButton throws ClassCastException.
      HelveticaNormalButton orderDetailsBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnProgress == null) {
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

      id = R.id.tv_order_state;
      HelveticaNormalTextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_ordered_by;
      HelveticaNormalTextView tvOrderedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedBy == null) {
        break missingId;
      }

      return new ItemOrderInProgressBinding((ConstraintLayout) rootView, ivBike,
          orderDetailsBtnProgress, tvOrderDate, tvOrderNumber, tvOrderState, tvOrderedBy);
    }
    // For instance, a layout lacking tv_ordered_by reaches here with id set to it, after the five
    // earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
