/*
 * Binds the item_search_doctor_shimmer layout, a ShimmerFrameLayout root holding one placeholder
 * view, viewTextTop. The inflate overloads inflate the layout and hand its root to bind, which
 * requires that child to exist before it builds the holder.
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

public final class ItemSearchDoctorShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is itself the shimmer
   * container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View viewTextTop;

  private ItemSearchDoctorShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View viewTextTop) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.viewTextTop = viewTextTop;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDoctorShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDoctorShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the shimmer root itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_search_doctor_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDoctorShimmerBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root of another type fails with
    // ClassCastException before a missing view could be reported.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_text_top;
      View viewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTextTop == null) {
        break missingId;
      }

      return new ItemSearchDoctorShimmerBinding((ShimmerFrameLayout) rootView, shimmer,
          viewTextTop);
    }
    // Only view_text_top can be missing at this point, so its resource name is what the exception
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
