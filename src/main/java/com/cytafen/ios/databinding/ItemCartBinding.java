/*
 * Binds the item_cart layout, one row with a product image, name and dose text, a delete button,
 * less and more buttons around a quantity text, package and stripe buttons, and a divider view.
 * The inflate overloads build the tree and pass it to bind. bind resolves the children in
 * declaration order and throws at the first one missing. itemLayout is not searched for: it is the
 * root itself, so the binding holds twelve views over eleven lookups. Callers can read and change
 * any of these public fields once the binding exists.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteItemBtn;

  @NonNull
  public final ImageView imgProduct;

  /**
   * This field refers to the same LinearLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout layoutQuantityType;

  @NonNull
  public final ImageButton lessBtn;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final HelveticaNormalTextView numberQuantityText;

  @NonNull
  public final HelveticaNormalButton packageBtn;

  @NonNull
  public final HelveticaNormalButton stripeBtn;

  @NonNull
  public final HelveticaNormalTextView tvDose;

  @NonNull
  public final HelveticaNormalTextView tvProductName;

  @NonNull
  public final View viewLine;

  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deleteItemBtn,
      @NonNull ImageView imgProduct, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout layoutQuantityType, @NonNull ImageButton lessBtn,
      @NonNull ImageButton moreBtn, @NonNull HelveticaNormalTextView numberQuantityText,
      @NonNull HelveticaNormalButton packageBtn, @NonNull HelveticaNormalButton stripeBtn,
      @NonNull HelveticaNormalTextView tvDose, @NonNull HelveticaNormalTextView tvProductName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.deleteItemBtn = deleteItemBtn;
    this.imgProduct = imgProduct;
    this.itemLayout = itemLayout;
    this.layoutQuantityType = layoutQuantityType;
    this.lessBtn = lessBtn;
    this.moreBtn = moreBtn;
    this.numberQuantityText = numberQuantityText;
    this.packageBtn = packageBtn;
    this.stripeBtn = stripeBtn;
    this.tvDose = tvDose;
    this.tvProductName = tvProductName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params without attaching the row. addView then attaches it if
    // asked, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, and the first null one ends the block. For example, if
    // both less_btn and stripe_btn are missing, the exception names less_btn and stripe_btn is
    // never searched.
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

      // The item layout is the root view itself, cast directly without an id lookup, so it can
      // never be reported missing. A root that is not a LinearLayout throws ClassCastException
      // here, before the later lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layout_quantity_type;
      LinearLayout layoutQuantityType = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityType == null) {
        break missingId;
      }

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

      // The quantity text sits between lessBtn and moreBtn in the layout, but it is looked up here
      // in the same order as it is declared.
      id = R.id.number_quantity_text;
      HelveticaNormalTextView numberQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (numberQuantityText == null) {
        break missingId;
      }

      id = R.id.package_btn;
      HelveticaNormalButton packageBtn = ViewBindings.findChildViewById(rootView, id);
      if (packageBtn == null) {
        break missingId;
      }

      id = R.id.stripe_btn;
      HelveticaNormalButton stripeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stripeBtn == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every found view is passed to the constructor in field order. Both rootView and itemLayout
      // receive the same object.
      return new ItemCartBinding((LinearLayout) rootView, deleteItemBtn, imgProduct, itemLayout,
          layoutQuantityType, lessBtn, moreBtn, numberQuantityText, packageBtn, stripeBtn, tvDose,
          tvProductName, viewLine);
    }
    // Only a failed lookup reaches this point, and id then names the first child that was missing.
    // The resource name makes the exception point to that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
