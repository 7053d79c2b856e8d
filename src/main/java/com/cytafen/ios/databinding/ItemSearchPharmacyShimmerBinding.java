/*
 * Binds the item_search_pharmacy_shimmer layout, a ShimmerFrameLayout root holding two placeholder
 * views, viewImage and viewTextTop. Inflation hands the root to bind, which requires both children
 * and stores them with the root.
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

public final class ItemSearchPharmacyShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, since the root itself is the shimmer container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View viewImage;

  @NonNull
  public final View viewTextTop;

  private ItemSearchPharmacyShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View viewImage, @NonNull View viewTextTop) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.viewImage = viewImage;
    this.viewTextTop = viewTextTop;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPharmacyShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPharmacyShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root; the addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_pharmacy_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPharmacyShimmerBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of another type throws ClassCastException
    // before any missing child is reported.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    int id;
    // id is set before each lookup; if view_image is missing, the search stops there and the
    // message names it even when view_text_top is also absent.
    missingId: {
      id = R.id.view_image;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_text_top;
      View viewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTop == null) {
        break missingId;
      }

      return new ItemSearchPharmacyShimmerBinding((ShimmerFrameLayout) rootView, shimmer, viewImage,
          viewTextTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
