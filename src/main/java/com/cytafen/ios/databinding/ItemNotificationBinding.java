/*
 * Binds the item_notification layout, whose root is a ConstraintLayout, to typed final fields for
 * four guidelines, an ImageView and two HelveticaNormalTextView children. inflate creates the view
 * and hands it to bind, which can also wrap a view inflated elsewhere. bind resolves each child by
 * ID in a fixed order and stops at the first absent one with a NullPointerException naming it, so
 * a returned binding has all fields set.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgNotification;

  /**
   * Not a separate child: bind assigns the root layout here.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final HelveticaNormalTextView tvDate;

  @NonNull
  public final HelveticaNormalTextView tvNotificationBody;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Guideline guideTop, @NonNull ImageView imgNotification,
      @NonNull ConstraintLayout notificationLayout, @NonNull HelveticaNormalTextView tvDate,
      @NonNull HelveticaNormalTextView tvNotificationBody) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgNotification = imgNotification;
    this.notificationLayout = notificationLayout;
    this.tvDate = tvDate;
    this.tvNotificationBody = tvNotificationBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the layout's own layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error code with id still set to the
    // view that was not found.
    missingId: {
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
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class with this ID throws ClassCastException rather than breaking out.
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      ConstraintLayout notificationLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      HelveticaNormalTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_body;
      HelveticaNormalTextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, guideBottom, guideEnd,
          guideStart, guideTop, imgNotification, notificationLayout, tvDate, tvNotificationBody);
    }
    // For example, a layout without tv_date reaches here with id equal to R.id.tv_date, and the
    // message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
