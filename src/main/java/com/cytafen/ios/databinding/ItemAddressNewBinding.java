/*
 * Binds the item_address_new layout: one image, one custom text view and one image button under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks the three
 * children in declaration order and builds the binding only if all are found.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemAddressNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final HelveticaNormalTextView addressTv;

  @NonNull
  public final ImageButton editBtn;

  private ItemAddressNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressImage,
      @NonNull HelveticaNormalTextView addressTv, @NonNull ImageButton editBtn) {
    this.rootView = rootView;
    this.addressImage = addressImage;
    this.addressTv = addressTv;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. It is attached afterward by
    // addView when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.address_image;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.address_tv;
      HelveticaNormalTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different outer view type fails with
      // ClassCastException.
      return new ItemAddressNewBinding((LinearLayout) rootView, addressImage, addressTv, editBtn);
    }
    // The id left by the failed step is converted to its resource name so the exception says which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
