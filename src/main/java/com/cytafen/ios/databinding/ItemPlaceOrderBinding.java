/*
 * Gives typed access to the order row built from R.layout.item_place_order: two buttons and a
 * price text view under a ConstraintLayout root. inflate creates the tree and always routes
 * through bind, which finds each child by id before building the binding, so a binding never holds
 * a null view.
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
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnGetOffers;

  @NonNull
  public final HelveticaBoldButton btnPlaceOrder;

  @NonNull
  public final HelveticaNormalTextView checkPrice;

  private ItemPlaceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalButton btnGetOffers, @NonNull HelveticaBoldButton btnPlaceOrder,
      @NonNull HelveticaNormalTextView checkPrice) {
    this.rootView = rootView;
    this.btnGetOffers = btnGetOffers;
    this.btnPlaceOrder = btnPlaceOrder;
    this.checkPrice = checkPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here for layout params only. Attachment happens in the next step, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If btn_get_offers and btn_place_order are both absent, only btn_get_offers is reported. The
    // first failed lookup leaves the block while id still holds that child's id.
    missingId: {
      id = R.id.btn_get_offers;
      HelveticaNormalButton btnGetOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOffers == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      HelveticaBoldButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.check_price;
      HelveticaNormalTextView checkPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkPrice == null) {
        break missingId;
      }

      // The root cast is first checked here. A root that is not a ConstraintLayout fails with
      // ClassCastException, even after all three children were found.
      return new ItemPlaceOrderBinding((ConstraintLayout) rootView, btnGetOffers, btnPlaceOrder,
          checkPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
