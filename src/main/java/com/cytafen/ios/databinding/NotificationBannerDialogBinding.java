/*
 * Binds the notification_banner_dialog layout, a LinearLayout root with one text view for the
 * notification, to typed fields; itemLayout is the root itself. Inflation hands the root to bind,
 * which requires tv_notification and throws, naming it, when it is absent.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class NotificationBannerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final HelveticaNormalTextView tvNotification;

  private NotificationBannerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull HelveticaNormalTextView tvNotification) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent here; the view joins parent below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type fails with ClassCastException before
      // tv_notification is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_notification;
      HelveticaNormalTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and itemLayout, so the two fields hold
      // one object.
      return new NotificationBannerDialogBinding((LinearLayout) rootView, itemLayout,
          tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
