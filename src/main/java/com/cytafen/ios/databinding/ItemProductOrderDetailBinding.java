/*
 * Binds the item_product_order_detail layout, whose root is a FrameLayout, to typed fields. The
 * fields cover the product image, name, dose and quantity texts, and the delete, less and more
 * buttons. inflate creates the tree from R.layout.item_product_order_detail and passes the root to
 * bind. bind looks up nine children by id and reuses the root itself as itemLayout, so getRoot()
 * and itemLayout return the same object. The first missing id stops the lookups with a
 * NullPointerException that names it.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemProductOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton deleteItemBtn;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageButton lessBtn;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final HelveticaNormalTextView numberQuantityText;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final HelveticaNormalTextView tvDose;

  @NonNull
  public final HelveticaNormalTextView tvProductName;

  @NonNull
  public final HelveticaNormalTextView tvQuantity;

  /**
   * Called only from bind once every lookup has succeeded. rootView and itemLayout receive the
   * same object.
   */
  private ItemProductOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton deleteItemBtn, @NonNull ImageView imgProduct,
      @NonNull FrameLayout itemLayout, @NonNull ImageButton lessBtn, @NonNull ImageButton moreBtn,
      @NonNull HelveticaNormalTextView numberQuantityText,
      @NonNull LinearLayout quantityLayout, @NonNull HelveticaNormalTextView tvDose,
      @NonNull HelveticaNormalTextView tvProductName, @NonNull HelveticaNormalTextView tvQuantity) {
    this.rootView = rootView;
    this.deleteItemBtn = deleteItemBtn;
    this.imgProduct = imgProduct;
    this.itemLayout = itemLayout;
    this.lessBtn = lessBtn;
    this.moreBtn = moreBtn;
    this.numberQuantityText = numberQuantityText;
    this.quantityLayout = quantityLayout;
    this.tvDose = tvDose;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached item with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root that bind expects. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the FrameLayout root of item_product_order_detail. Each child is looked up
   * below it in a fixed order.
   */
  @NonNull
  public static ItemProductOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.delete_item_btn;
      ImageButton deleteItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemBtn == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.img_product. A root that is not a FrameLayout
      // throws ClassCastException at this point, after two successful lookups, instead of
      // producing the missing-view message.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.less_btn;
      ImageButton lessBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.number_quantity_text;
      HelveticaNormalTextView numberQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (numberQuantityText == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.tv_dose;
      HelveticaNormalTextView tvDose = ViewBindings.findChildViewById(rootView, id);
      if (tvDose == null) {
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

      return new ItemProductOrderDetailBinding((FrameLayout) rootView, deleteItemBtn, imgProduct,
          itemLayout, lessBtn, moreBtn, numberQuantityText, quantityLayout, tvDose, tvProductName,
          tvQuantity);
    }
    // Example: if less_btn is missing, deleteItemBtn and imgProduct are found, the cast succeeds,
    // and id is R.id.less_btn when its name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
