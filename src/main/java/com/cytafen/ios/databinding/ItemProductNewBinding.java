/*
 * Holds typed references to the views of the item_product_new layout, so callers can reach its
 * buttons, image, texts and layout helpers without repeated id lookups. Both inflate methods build
 * the view tree from R.layout.item_product_new and pass its root to bind. bind is also the entry
 * point for a tree inflated elsewhere. It looks up fifteen required children by id in a fixed
 * order, then either builds the binding or throws a NullPointerException naming the first id it
 * could not find. Every field is final and set once by the private constructor.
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
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemProductNewBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind fills it by casting the view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HelveticaBoldButton btnAdd;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final ImageButton btnSubtract;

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

  /**
   * Found by id like the other children, so this is a nested ConstraintLayout below the root,
   * never the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutQuantity;

  @NonNull
  public final HelveticaNormalTextView productState;

  @NonNull
  public final HelveticaNormalTextView tvOfferText;

  @NonNull
  public final HelveticaNormalTextView tvProductName;

  @NonNull
  public final HelveticaNormalTextView tvQuantity;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Several
   * parameters share a type (four Guidelines, three ImageButtons, four text views), so a swapped
   * argument would still compile; keep the order in step with the call in bind.
   */
  private ItemProductNewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull HelveticaBoldButton btnAdd, @NonNull ImageButton btnPlus,
      @NonNull ImageButton btnRemove, @NonNull ImageButton btnSubtract,
      @NonNull Guideline guideBottom, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Guideline guideTop, @NonNull ImageView imgProduct,
      @NonNull ConstraintLayout layoutQuantity, @NonNull HelveticaNormalTextView productState,
      @NonNull HelveticaNormalTextView tvOfferText, @NonNull HelveticaNormalTextView tvProductName,
      @NonNull HelveticaNormalTextView tvQuantity) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAdd = btnAdd;
    this.btnPlus = btnPlus;
    this.btnRemove = btnRemove;
    this.btnSubtract = btnSubtract;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgProduct = imgProduct;
    this.layoutQuantity = layoutQuantity;
    this.productState = productState;
    this.tvOfferText = tvOfferText;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
   * from one and stays detached.
   */
  @NonNull
  public static ItemProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, and bind receives the ConstraintLayout. Passing parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.item_product_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from item_product_new. The root must be a ConstraintLayout,
   * or the cast in the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ItemProductNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // The labelled block gives failure a single exit. Any null lookup breaks out past the return,
    // leaving id set to the id that failed, and control falls through to the throw.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add;
      HelveticaBoldButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      ImageButton btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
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

      id = R.id.layout_quantity;
      ConstraintLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.product_state;
      HelveticaNormalTextView productState = ViewBindings.findChildViewById(rootView, id);
      if (productState == null) {
        break missingId;
      }

      id = R.id.tv_offer_text;
      HelveticaNormalTextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      HelveticaNormalTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      HelveticaNormalTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ItemProductNewBinding((ConstraintLayout) rootView, barrier, btnAdd, btnPlus,
          btnRemove, btnSubtract, guideBottom, guideEnd, guideStart, guideTop, imgProduct,
          layoutQuantity, productState, tvOfferText, tvProductName, tvQuantity);
    }
    // Example: if tv_offer_text is absent, the first twelve lookups succeed and id is left as
    // R.id.tv_offer_text. getResourceName then turns it into its full package, type and entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
