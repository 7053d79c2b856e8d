/*
 * Binds the cart screen layout, whose FrameLayout root holds a RecyclerView, several buttons, an
 * ImageView, a GestureImageView, two ConstraintLayout sections and five text views. bind looks up
 * thirteen children by ID in a fixed order and builds the binding only if every one is found;
 * otherwise it throws with the first missing ID's resource name. The root is not searched for: it
 * is reused as both the private rootView and the public rootLayout.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets this and rootLayout to the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnClearAll;

  @NonNull
  public final HelveticaBoldButton btnExplore;

  @NonNull
  public final HelveticaBoldButton btnNext;

  /**
   * Typed as GestureImageView, so the view under expanded_image must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GestureImageView expandedImage;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ConstraintLayout layoutEmptyPlaceholder;

  @NonNull
  public final ConstraintLayout layoutTotalCart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HelveticaNormalTextView tvAddProductManual;

  @NonNull
  public final HelveticaBoldTextView tvCartEmpty;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  @NonNull
  public final HelveticaBoldTextView tvQuantity;

  @NonNull
  public final HelveticaBoldTextView tvTotalPrice;

  /**
   * Takes fifteen arguments in the same order as the fields. bind passes the root twice, once as
   * rootView and once as rootLayout.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalButton btnClearAll, @NonNull HelveticaBoldButton btnExplore,
      @NonNull HelveticaBoldButton btnNext, @NonNull GestureImageView expandedImage,
      @NonNull ImageView imgCart, @NonNull ConstraintLayout layoutEmptyPlaceholder,
      @NonNull ConstraintLayout layoutTotalCart, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull HelveticaNormalTextView tvAddProductManual,
      @NonNull HelveticaBoldTextView tvCartEmpty, @NonNull HelveticaNormalTextView tvHeader,
      @NonNull HelveticaBoldTextView tvQuantity, @NonNull HelveticaBoldTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnExplore = btnExplore;
    this.btnNext = btnNext;
    this.expandedImage = expandedImage;
    this.imgCart = imgCart;
    this.layoutEmptyPlaceholder = layoutEmptyPlaceholder;
    this.layoutTotalCart = layoutTotalCart;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvAddProductManual = tvAddProductManual;
    this.tvCartEmpty = tvCartEmpty;
    this.tvHeader = tvHeader;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false builds matching layout parameters without attaching. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding that view's ID. Checks run in field order, so
    // with both recyclerView and tv_header missing, the error names recyclerView.
    missingId: {
      id = R.id.btn_clear_all;
      HelveticaNormalButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btn_explore;
      HelveticaBoldButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_next;
      HelveticaBoldButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      GestureImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.layout_empty_placeholder;
      ConstraintLayout layoutEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_total_cart;
      ConstraintLayout layoutTotalCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalCart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This sits between lookups but is not a lookup itself, so it cannot trigger the break. It
      // requires the root to be a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_add_product_manual;
      HelveticaNormalTextView tvAddProductManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductManual == null) {
        break missingId;
      }

      id = R.id.tv_cart_empty;
      HelveticaBoldTextView tvCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCartEmpty == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HelveticaBoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      HelveticaBoldTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast here repeats the one
      // already done for rootLayout.
      return new FragmentCartBinding((FrameLayout) rootView, btnClearAll, btnExplore, btnNext,
          expandedImage, imgCart, layoutEmptyPlaceholder, layoutTotalCart, recyclerView, rootLayout,
          tvAddProductManual, tvCartEmpty, tvHeader, tvQuantity, tvTotalPrice);
    }
    // The message is the fixed prefix followed by the resource name that getResourceName gives for
    // the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
