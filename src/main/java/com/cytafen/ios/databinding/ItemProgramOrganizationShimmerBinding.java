/*
 * Plain view binding, without data binding, for item_program_organization_shimmer, whose root is a
 * ShimmerFrameLayout. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked, then calls bind. bind looks up each required child by ID and aborts
 * with a NullPointerException naming the first one missing. The object holds only view references;
 * there is no data, dirty state or rebinding.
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

public final class ItemProgramOrganizationShimmerBinding implements ViewBinding {
  /**
   * This is the same object as the shimmer field, because both come from the same root cast in
   * bind.
   */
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

  @NonNull
  public final View imgNotification;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvNotificationBody;

  private ItemProgramOrganizationShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Barrier barrierImg, @NonNull Guideline guideBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull View imgNotification,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View tvDate, @NonNull View tvNotificationBody) {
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
    // Returns the ShimmerFrameLayout itself, so callers can start or stop the effect on it
    // directly.
    return rootView;
  }

  @NonNull
  public static ItemProgramOrganizationShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramOrganizationShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view, though a non-null parent still
    // supplies layout parameters. If attachToParent is true with a null parent, the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_program_organization_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramOrganizationShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID of the lookup that failed; success
    // returns from inside the block.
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

      // The shimmer view is the root itself, so it is cast rather than looked up; a root of any
      // other type fails here with a ClassCastException.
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

      return new ItemProgramOrganizationShimmerBinding((ShimmerFrameLayout) rootView, barrierImg,
          guideBottom, guideEnd, guideStart, guideTop, imgNotification, shimmer, tvDate,
          tvNotificationBody);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
