/*
 * Binds the item_order_processed layout, a ConstraintLayout root with an ImageView, a
 * HelveticaNormalButton and two HelveticaNormalTextView children, to public final fields. inflate
 * creates the view and passes it to bind, which resolves the four children in a fixed order and
 * either returns the binding or throws naming the first missing ID.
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

public final class ItemOrderProcessedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSandWatch;

  @NonNull
  public final HelveticaNormalButton orderDetailsProcess;

  @NonNull
  public final HelveticaNormalTextView tvOrderDate;

  @NonNull
  public final HelveticaNormalTextView tvOrderNumber;

  /**
   * Private constructor; bind has already checked every argument for null.
   */
  private ItemOrderProcessedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSandWatch, @NonNull HelveticaNormalButton orderDetailsProcess,
      @NonNull HelveticaNormalTextView tvOrderDate, @NonNull HelveticaNormalTextView tvOrderNumber) {
    this.rootView = rootView;
    this.imgSandWatch = imgSandWatch;
    this.orderDetailsProcess = orderDetailsProcess;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; addView below does that, so a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_order_processed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProcessedBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching so that the exception after the block can name
    // whichever view was absent.
    missingId: {
      id = R.id.img_sand_watch;
      ImageView imgSandWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgSandWatch == null) {
        break missingId;
      }

      id = R.id.order_details_process;
      HelveticaNormalButton orderDetailsProcess = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProcess == null) {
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

      // The root itself is not looked up; it is cast to ConstraintLayout, and a different root
      // type throws ClassCastException.
      return new ItemOrderProcessedBinding((ConstraintLayout) rootView, imgSandWatch,
          orderDetailsProcess, tvOrderDate, tvOrderNumber);
    }
    // A missing order_details_process, for example, gives a message ending in
    // com.cytafen.ios:id/order_details_process.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
