/*
 * Binds the item_notifcation_shimmer layout, whose root is a ShimmerFrameLayout, to typed final
 * fields for its barrier, four guidelines and three plain View children. Both inflate methods end
 * in bind, and bind can also be called alone on a view inflated elsewhere. bind looks up every
 * child once and throws before construction if any is absent, so a finished binding holds no null
 * field.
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

public final class ItemNotifcationShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Barrier barrierImg;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  /**
   * Declared as plain View, like tvDate and tvNotificationBody, so callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View imgNotification;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvNotificationBody;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ItemNotifcationShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Barrier barrierImg, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull View imgNotification,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View tvDate, @NonNull View tvNotificationBody
      ) {
    this.rootView = rootView;
    this.barrierImg = barrierImg;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgNotification = imgNotification;
    this.shimmer = shimmer;
    this.tvDate = tvDate;
    this.tvNotificationBody = tvNotificationBody;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifcationShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifcationShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for that parent. Attaching is done by addView below, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_notifcation_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifcationShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this labeled block leaves it holding the
    // first missing ID in this order; views after it are not searched.
    missingId: {
      id = R.id.barrier_img;
      Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierImg == null) {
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

      id = R.id.img_notification;
      View imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, since it is the shimmer view itself; a
      // root of another type throws ClassCastException.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.tv_date;
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_body;
      View tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      return new ItemNotifcationShimmerBinding((ShimmerFrameLayout) rootView, barrierImg,
          guideBottom, guideEnd, guideStart, guideTop, imgNotification, shimmer, tvDate,
          tvNotificationBody);
    }
    // getResourceName returns the package:type/entry form, so a missing guide_top gives a message
    // ending in com.cytafen.ios:id/guide_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
