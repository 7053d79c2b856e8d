/*
 * Binds the item_cancel_btn layout, whose root view is itself the cancel button. bind does no
 * child lookups: it casts the root and uses the same object for both getRoot and btnCancelOrder.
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

public final class ItemCancelBtnBinding implements ViewBinding {
  @NonNull
  private final HelveticaNormalButton rootView;

  @NonNull
  public final HelveticaNormalButton btnCancelOrder;

  private ItemCancelBtnBinding(@NonNull HelveticaNormalButton rootView,
      @NonNull HelveticaNormalButton btnCancelOrder) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
  }

  @Override
  @NonNull
  public HelveticaNormalButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the button is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment follows through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_cancel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelBtnBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView, before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same view, so btnCancelOrder and the root are one object. A root of
    // any other type throws ClassCastException.
    return new ItemCancelBtnBinding((HelveticaNormalButton) rootView,
        (HelveticaNormalButton) rootView
        );
  }
}
