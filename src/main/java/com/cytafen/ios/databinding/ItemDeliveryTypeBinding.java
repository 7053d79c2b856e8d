/*
 * Inflates item_delivery_type, a LinearLayout root with three text views, and exposes them as
 * fields. Both inflate overloads end in bind. bind looks up tv_google_address, tv_note and
 * tv_title in that order and builds the holder only when all three exist. Otherwise it throws a
 * NullPointerException that names the first ID it failed to find.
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

public final class ItemDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalTextView tvGoogleAddress;

  @NonNull
  public final HelveticaNormalTextView tvNote;

  @NonNull
  public final HelveticaNormalTextView tvTitle;

  /**
   * Private: instances come only from bind, after each of the three views has been found.
   */
  private ItemDeliveryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalTextView tvGoogleAddress, @NonNull HelveticaNormalTextView tvNote,
      @NonNull HelveticaNormalTextView tvTitle) {
    this.rootView = rootView;
    this.tvGoogleAddress = tvGoogleAddress;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
    // parent must be non-null when this flag is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed; for example, a missing
    // tv_note is reported by name and the tv_title lookup is skipped.
    missingId: {
      id = R.id.tv_google_address;
      HelveticaNormalTextView tvGoogleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAddress == null) {
        break missingId;
      }

      id = R.id.tv_note;
      HelveticaNormalTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HelveticaNormalTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemDeliveryTypeBinding((LinearLayout) rootView, tvGoogleAddress, tvNote, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
