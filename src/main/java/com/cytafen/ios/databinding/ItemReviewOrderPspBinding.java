/*
 * Binds the item_review_order_psp layout, whose root is a ConstraintLayout, to typed references
 * for its barrier, remove button, guidelines, product image and its note, price, name, state and
 * quantity text views. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind, and both paths end in bind. bind looks up every child by
 * ID and builds the holder. The fields are final and set once in the private constructor, so a
 * holder always reflects the view tree it was bound to.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemReviewOrderPspBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the same ConstraintLayout the
   * layout was inflated into.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final HelveticaNormalTextView tvNote;

  @NonNull
  public final HelveticaBoldTextView tvPrice;

  @NonNull
  public final HelveticaNormalTextView tvProductName;

  @NonNull
  public final HelveticaNormalTextView tvProductState;

  @NonNull
  public final HelveticaBoldTextView tvQuantity;

  private ItemReviewOrderPspBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton btnRemove, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull ImageView imgProduct,
      @NonNull HelveticaNormalTextView tvNote, @NonNull HelveticaBoldTextView tvPrice,
      @NonNull HelveticaNormalTextView tvProductName,
      @NonNull HelveticaNormalTextView tvProductState,
      @NonNull HelveticaBoldTextView tvQuantity) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnRemove = btnRemove;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgProduct = imgProduct;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProductState = tvProductState;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewOrderPspBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the view will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewOrderPspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, while
    // parent still supplies layout params; the addView below then attaches it. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_review_order_psp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewOrderPspBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view in the order listed. All twelve children must be
    // present for the constructor to be reached.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tv_note;
      HelveticaNormalTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HelveticaBoldTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      HelveticaNormalTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_state;
      HelveticaNormalTextView tvProductState = ViewBindings.findChildViewById(rootView, id);
      if (tvProductState == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HelveticaBoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, only after every child lookup has succeeded.
      return new ItemReviewOrderPspBinding((ConstraintLayout) rootView, barrier, btnRemove,
          guideBottom, guideEnd, guideStart, guideTop, imgProduct, tvNote, tvPrice, tvProductName,
          tvProductState, tvQuantity);
    }
    // Turns the numeric ID into its resource name for the message. For example, if tv_price is
    // absent, the search stops right after tv_note is found, and the exception names tv_price
    // rather than any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
