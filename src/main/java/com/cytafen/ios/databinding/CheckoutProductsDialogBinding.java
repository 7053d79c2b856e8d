/*
 * Binds the checkout-products dialog layout to typed view fields under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and passes the root to bind. bind resolves
 * five required children, a text view, a close button, a "maybe later" button, a Guideline and a
 * RecyclerView, and throws on the first one missing. Unlike the data-binding classes in the same
 * package, this class is plain view binding with no variables or rebind cycle.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * Built only inside bind, after every child has been found, so the fields are always non-null.
 */
public final class CheckoutProductsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView addToCart;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaBoldButton btnMaybeLater;

  /**
   * A Guideline takes no space on screen; it exists here only because the layout gives it an id.
   */
  @NonNull
  public final Guideline guideGradient;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the root and the five children in the order bind passes them.
   */
  private CheckoutProductsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView addToCart, @NonNull ImageButton btnClose,
      @NonNull HelveticaBoldButton btnMaybeLater, @NonNull Guideline guideGradient,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.btnClose = btnClose;
    this.btnMaybeLater = btnMaybeLater;
    this.guideGradient = guideGradient;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that holds the children.
    return rootView;
  }

  @NonNull
  public static CheckoutProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the layout root, not the parent, is returned and handed to
    // bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.checkout_products_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and leaves the block at the first view not found, with id
   * still set to that view. rootView must be a ConstraintLayout for the cast in the constructor
   * call.
   */
  @NonNull
  public static CheckoutProductsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_to_cart;
      HelveticaNormalTextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_maybe_later;
      HelveticaBoldButton btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.guide_gradient;
      Guideline guideGradient = ViewBindings.findChildViewById(rootView, id);
      if (guideGradient == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups return views.
      return new CheckoutProductsDialogBinding((ConstraintLayout) rootView, addToCart, btnClose,
          btnMaybeLater, guideGradient, recyclerView);
    }
    // Turns the failing numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
