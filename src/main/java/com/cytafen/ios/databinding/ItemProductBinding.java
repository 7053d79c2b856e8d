/*
 * Binds the product card built from R.layout.item_product, exposing a cart button, an image, three
 * text views, a ripple wrapper, four guidelines and one barrier. inflate builds the tree detached
 * and adds it to a parent if asked. It then calls bind, which resolves eleven ids in order and
 * passes them with the CardView root to the private constructor. Guidelines and the barrier are
 * looked up like any other view, so removing one from the layout makes bind throw even though
 * nothing draws it.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a ConstraintLayout helper view with no drawn content. It is exposed like the other
   * views, and bind treats it as required.
   */
  @NonNull
  public final Barrier barrierEndStart;

  @NonNull
  public final ImageButton btnCart;

  /**
   * The four guidelines are reference lines for constraints. Each needs its own id in the layout,
   * or bind fails on it.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * MaterialRippleLayout comes from the materialripple library. It is resolved by id like the
   * rest, so it must sit below the card root.
   */
  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final HelveticaNormalTextView tvLimitedStock;

  @NonNull
  public final HelveticaNormalTextView tvName;

  @NonNull
  public final HelveticaNormalTextView tvPrice;

  @NonNull
  public final ImageView viewImage;

  private ItemProductBinding(@NonNull CardView rootView, @NonNull Barrier barrierEndStart,
      @NonNull ImageButton btnCart, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop,
      @NonNull MaterialRippleLayout ripple, @NonNull HelveticaNormalTextView tvLimitedStock,
      @NonNull HelveticaNormalTextView tvName, @NonNull HelveticaNormalTextView tvPrice,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.barrierEndStart = barrierEndStart;
    this.btnCart = btnCart;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.ripple = ripple;
    this.tvLimitedStock = tvLimitedStock;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the card itself. parent, when given,
    // only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Eleven lookups in field order. For a layout lacking both guide_top and tv_name, only
    // guide_top is reported, because the block exits at the first null.
    missingId: {
      id = R.id.barrier_end_start;
      Barrier barrierEndStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierEndStart == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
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

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tv_limited_stock;
      HelveticaNormalTextView tvLimitedStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HelveticaNormalTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HelveticaNormalTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The CardView cast throws ClassCastException if
      // the layout root is another type.
      return new ItemProductBinding((CardView) rootView, barrierEndStart, btnCart, guideBottom,
          guideEnd, guideStart, guideTop, ripple, tvLimitedStock, tvName, tvPrice, viewImage);
    }
    // id still holds the failed lookup, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
