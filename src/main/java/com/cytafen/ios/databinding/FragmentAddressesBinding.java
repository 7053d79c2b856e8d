/*
 * Binds the addresses screen layout, exposing its RecyclerView and close button along with the
 * LinearLayout root. bind finds both children by ID and throws, naming the first one not found, if
 * either is absent.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;

public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final ImageButton btnClose;

  private FragmentAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressesRecyclerView, @NonNull ImageButton btnClose) {
    this.rootView = rootView;
    this.addressesRecyclerView = addressesRecyclerView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here. Attachment is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view. For
    // example, a layout lacking btn_close fails with that name after the recycler view has been
    // found.
    missingId: {
      id = R.id.addresses_recycler_view;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is taken as given rather than found by ID, and it must be a LinearLayout for this
      // cast.
      return new FragmentAddressesBinding((LinearLayout) rootView, addressesRecyclerView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
