/*
 * Binds the prices-available row from R.layout.item_prices_available: a LinearLayout root with a
 * date text, a counter text and an image. Both inflate overloads end in bind. bind looks up the
 * three children in order, then either builds the binding with all of them or throws an error
 * naming the first missing id.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemPricesAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalTextView dateNumberTv;

  @NonNull
  public final HelveticaBoldTextView pricesCounterTv;

  @NonNull
  public final ImageView pricesImage;

  private ItemPricesAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalTextView dateNumberTv,
      @NonNull HelveticaBoldTextView pricesCounterTv, @NonNull ImageView pricesImage) {
    this.rootView = rootView;
    this.dateNumberTv = dateNumberTv;
    this.pricesCounterTv = pricesCounterTv;
    this.pricesImage = pricesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricesAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added to parent afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_prices_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricesAvailableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id holds the child currently being looked up. If prices_counter_tv is absent, the block
    // exits at that check and prices_image is never searched.
    missingId: {
      id = R.id.date_number_tv;
      HelveticaNormalTextView dateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dateNumberTv == null) {
        break missingId;
      }

      id = R.id.prices_counter_tv;
      HelveticaBoldTextView pricesCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (pricesCounterTv == null) {
        break missingId;
      }

      id = R.id.prices_image;
      ImageView pricesImage = ViewBindings.findChildViewById(rootView, id);
      if (pricesImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. getRoot later returns this same
      // object.
      return new ItemPricesAvailableBinding((LinearLayout) rootView, dateNumberTv, pricesCounterTv,
          pricesImage);
    }
    // Converts the int id to its full resource name for the message. The failure surfaces as a
    // NullPointerException, not as a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
