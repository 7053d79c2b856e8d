/*
 * Binds the item_order_header layout, whose only view is a HelveticaNormalTextView root, so the
 * binding has no children to look up and both its fields point at that root.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final HelveticaNormalTextView rootView;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private ItemOrderHeaderBinding(@NonNull HelveticaNormalTextView rootView,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public HelveticaNormalTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only failure checked,
    // and a root of another type throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHeader and rootView are the same view, so getRoot and tvHeader return one object.
    HelveticaNormalTextView tvHeader = (HelveticaNormalTextView) rootView;

    return new ItemOrderHeaderBinding((HelveticaNormalTextView) rootView, tvHeader);
  }
}
