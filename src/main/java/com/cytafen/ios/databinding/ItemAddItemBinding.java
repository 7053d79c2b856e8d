/*
 * Wraps R.layout.item_add_item, whose root is a lone button. bind checks the root for null and
 * casts it once, and the constructor stores that same object as both rootView and addItemBtn, so
 * callers can use either reference interchangeably.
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

public final class ItemAddItemBinding implements ViewBinding {
  @NonNull
  private final HelveticaNormalButton rootView;

  @NonNull
  public final HelveticaNormalButton addItemBtn;

  private ItemAddItemBinding(@NonNull HelveticaNormalButton rootView,
      @NonNull HelveticaNormalButton addItemBtn) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
  }

  @Override
  @NonNull
  public HelveticaNormalButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast, not a lookup, is the only type check: binding any view that is not a
    // HelveticaNormalButton throws ClassCastException, not the "Missing required view" error that
    // lookup-based bindings raise.
    HelveticaNormalButton addItemBtn = (HelveticaNormalButton) rootView;

    return new ItemAddItemBinding((HelveticaNormalButton) rootView, addItemBtn);
  }
}
