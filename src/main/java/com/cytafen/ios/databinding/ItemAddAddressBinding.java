/*
 * Binds a layout whose root is itself a single button, so there are no children to look up. bind
 * checks and casts the root, and the constructor stores it twice, as rootView and as
 * addAddressBtn, which are the same object. inflate loads R.layout.item_add_address and passes its
 * root to bind.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class ItemAddAddressBinding implements ViewBinding {
  @NonNull
  private final HelveticaNormalButton rootView;

  @NonNull
  public final HelveticaNormalButton addAddressBtn;

  private ItemAddAddressBinding(@NonNull HelveticaNormalButton rootView,
      @NonNull HelveticaNormalButton addAddressBtn) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
  }

  @Override
  @NonNull
  public HelveticaNormalButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressBinding bind(@NonNull View rootView) {
    // There is no child ID to report here, so a null root fails with a message naming the
    // parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check; a root of any other type throws ClassCastException.
    HelveticaNormalButton addAddressBtn = (HelveticaNormalButton) rootView;

    return new ItemAddAddressBinding((HelveticaNormalButton) rootView, addAddressBtn);
  }
}
