/*
 * Binds the item_product_shimmer layout, a ShimmerFrameLayout root holding four placeholder views:
 * cart, image, middle text and top text. inflate builds the tree and calls bind. bind takes the
 * root itself as the shimmer field, looks up the four child views by id, and throws a
 * NullPointerException naming the first one missing.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Plain View fields, so any view class with the matching id satisfies bind.
   */
  @NonNull
  public final View viewCart;

  @NonNull
  public final View viewImage;

  @NonNull
  public final View viewTextMiddle;

  @NonNull
  public final View viewTextTop;

  private ItemProductShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View viewCart, @NonNull View viewImage,
      @NonNull View viewTextMiddle, @NonNull View viewTextTop) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.viewCart = viewCart;
    this.viewImage = viewImage;
    this.viewTextMiddle = viewTextMiddle;
    this.viewTextTop = viewTextTop;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ShimmerFrameLayout root. The manual
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShimmerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root of the wrong type throws
      // ClassCastException here. The code after the block can still read id, because every break
      // follows an assignment.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.view_cart;
      View viewCart = ViewBindings.findChildViewById(rootView, id);
      if (viewCart == null) {
        break missingId;
      }

      id = R.id.view_image;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_text_middle;
      View viewTextMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextMiddle == null) {
        break missingId;
      }

      id = R.id.view_text_top;
      View viewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTop == null) {
        break missingId;
      }

      // Reached only when all four placeholder lookups found a view. The root is passed twice, as
      // rootView and as shimmer.
      return new ItemProductShimmerBinding((ShimmerFrameLayout) rootView, shimmer, viewCart,
          viewImage, viewTextMiddle, viewTextTop);
    }
    // Example: if view_text_middle is missing, view_cart and view_image are found, and the message
    // names the id of view_text_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
