/*
 * Binds the item_buttons_offer layout, a LinearLayout holding two buttons of different custom
 * classes. inflate creates the tree and passes it to bind. bind checks the cancel button and then
 * the details button, so if both are absent only the cancel button's id is reported.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class ItemButtonsOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnCancelOrder;

  @NonNull
  public final HelveticaBoldButton btnOrderDetails;

  private ItemButtonsOfferBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalButton btnCancelOrder, @NonNull HelveticaBoldButton btnOrderDetails) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnOrderDetails = btnOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonsOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonsOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. It is added afterward only when requested, so
    // attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.item_buttons_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonsOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel_order;
      HelveticaNormalButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_order_details;
      // The declared type must match the view in the layout, since the found view is assigned to a
      // HelveticaBoldButton.
      HelveticaBoldButton btnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      return new ItemButtonsOfferBinding((LinearLayout) rootView, btnCancelOrder, btnOrderDetails);
    }
    // Converts the id of the failed lookup into a resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
