/*
 * Binds the item_order_shimmer layout, whose root is a ShimmerFrameLayout, to typed final fields
 * for a barrier, four guidelines and three plain View children. The inflate methods create the
 * view and call bind, which searches for each child by ID once and throws a NullPointerException
 * naming the first one it cannot find; the shimmer field is the root itself, not a child.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemOrderShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * Plain View type, as are viewBottom and viewTopEnd, so callers use them without any subclass
   * methods.
   */
  @NonNull
  public final View imgSandWatch;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTopEnd;

  /**
   * Only bind builds instances, passing the root twice: as rootView and as shimmer.
   */
  private ItemOrderShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull View imgSandWatch,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View viewBottom, @NonNull View viewTopEnd
      ) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgSandWatch = imgSandWatch;
    this.shimmer = shimmer;
    this.viewBottom = viewBottom;
    this.viewTopEnd = viewTopEnd;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it afterwards, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_order_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShimmerBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view; lookups after it do
    // not run.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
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

      id = R.id.img_sand_watch;
      View imgSandWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgSandWatch == null) {
        break missingId;
      }

      // Taken by cast because the shimmer view is the root, not one of its children; another root
      // type throws ClassCastException.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top_end;
      View viewTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEnd == null) {
        break missingId;
      }

      return new ItemOrderShimmerBinding((ShimmerFrameLayout) rootView, barrierTop, guideBottom,
          guideEnd, guideStart, guideTop, imgSandWatch, shimmer, viewBottom, viewTopEnd);
    }
    // For example, if view_top_end is absent the message ends in com.cytafen.ios:id/view_top_end,
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
