/*
 * Has the same shape as the add-address binding but loads R.layout.item_add_address_settings. The
 * root view is the only view, a button, exposed both by getRoot and as addAddressBtn. There is no
 * lookup step, so bind can fail only on a null root or a root of the wrong type.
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

public final class ItemAddAddressSettingsBinding implements ViewBinding {
  @NonNull
  private final HelveticaNormalButton rootView;

  @NonNull
  public final HelveticaNormalButton addAddressBtn;

  private ItemAddAddressSettingsBinding(@NonNull HelveticaNormalButton rootView,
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
  public static ItemAddAddressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_add_address_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HelveticaNormalButton addAddressBtn = (HelveticaNormalButton) rootView;

    return new ItemAddAddressSettingsBinding((HelveticaNormalButton) rootView, addAddressBtn);
  }
}
