/*
 * Inflates item_history, a ConstraintLayout row, and binds nine child views of mixed kinds,
 * including buttons, a rating bar, a Lottie animation view and order text views. Both inflate
 * overloads end in bind, which looks up the nine IDs in a fixed order. bind stops at the first
 * absent ID and throws a NullPointerException with its resource name. The private constructor runs
 * only after all nine are found, so no field of a returned holder is null.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnRating;

  /**
   * Typed as a plain FrameLayout container found under fl_rating.
   */
  @NonNull
  public final FrameLayout flRating;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final HelveticaNormalButton orderDetailsHistory;

  /**
   * Typed as the MaterialRatingBar library class, so its rating methods are available to callers
   * without a cast.
   */
  @NonNull
  public final MaterialRatingBar ratingBarLayout;

  /**
   * A LottieAnimationView from the Lottie library; this holder only exposes it and does not start
   * or stop it.
   */
  @NonNull
  public final LottieAnimationView starsAnimation;

  @NonNull
  public final HelveticaNormalTextView tvOrderDate;

  @NonNull
  public final HelveticaNormalTextView tvOrderNumber;

  @NonNull
  public final HelveticaNormalTextView tvOrderState;

  /**
   * Private; reached only from bind, once all nine lookups have succeeded.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalButton btnRating, @NonNull FrameLayout flRating,
      @NonNull ImageView imgSuccess, @NonNull HelveticaNormalButton orderDetailsHistory,
      @NonNull MaterialRatingBar ratingBarLayout, @NonNull LottieAnimationView starsAnimation,
      @NonNull HelveticaNormalTextView tvOrderDate, @NonNull HelveticaNormalTextView tvOrderNumber,
      @NonNull HelveticaNormalTextView tvOrderState) {
    this.rootView = rootView;
    this.btnRating = btnRating;
    this.flRating = flRating;
    this.imgSuccess = imgSuccess;
    this.orderDetailsHistory = orderDetailsHistory;
    this.ratingBarLayout = ratingBarLayout;
    this.starsAnimation = starsAnimation;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit that
    // parent, when one is given.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields; for example, if rating_bar_layout is missing, id is
    // R.id.rating_bar_layout when the break fires and the four lookups after it are skipped.
    missingId: {
      id = R.id.btn_rating;
      HelveticaNormalButton btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.fl_rating;
      FrameLayout flRating = ViewBindings.findChildViewById(rootView, id);
      if (flRating == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.order_details_history;
      HelveticaNormalButton orderDetailsHistory = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHistory == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      // findChildViewById's generic result takes its type from this assignment, so a view with
      // this ID of another class fails here with ClassCastException rather than returning null.
      MaterialRatingBar ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.stars_animation;
      LottieAnimationView starsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (starsAnimation == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      HelveticaNormalTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      HelveticaNormalTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      HelveticaNormalTextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, btnRating, flRating, imgSuccess,
          orderDetailsHistory, ratingBarLayout, starsAnimation, tvOrderDate, tvOrderNumber,
          tvOrderState);
    }
    // The message is built from the resource name of whichever ID stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
