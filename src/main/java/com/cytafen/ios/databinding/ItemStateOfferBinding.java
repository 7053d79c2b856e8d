/*
 * Binds the item_state_offer layout, a LinearLayout root with two bold text views and one normal
 * text view, to typed fields. Both inflate overloads end in bind. bind looks up
 * check_order_status_tv, date_number_tv and timer_tv in that order and builds the binding only
 * when all three are found; otherwise it throws, naming the first missing id.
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
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemStateOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaBoldTextView checkOrderStatusTv;

  @NonNull
  public final HelveticaNormalTextView dateNumberTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final HelveticaBoldTextView timerTv;

  private ItemStateOfferBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaBoldTextView checkOrderStatusTv,
      @NonNull HelveticaNormalTextView dateNumberTv, @NonNull LinearLayout itemLayout,
      @NonNull HelveticaBoldTextView timerTv) {
    this.rootView = rootView;
    this.checkOrderStatusTv = checkOrderStatusTv;
    this.dateNumberTv = dateNumberTv;
    this.itemLayout = itemLayout;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_state_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateOfferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.check_order_status_tv;
      HelveticaBoldTextView checkOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.date_number_tv;
      HelveticaNormalTextView dateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dateNumberTv == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a missing check_order_status_tv or
      // date_number_tv is reported before a root of the wrong type raises ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.timer_tv;
      HelveticaBoldTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      return new ItemStateOfferBinding((LinearLayout) rootView, checkOrderStatusTv, dateNumberTv,
          itemLayout, timerTv);
    }
    // Example: if timer_tv is absent, id holds R.id.timer_tv and the message ends in its full
    // resource name, in the form package:id/timer_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
