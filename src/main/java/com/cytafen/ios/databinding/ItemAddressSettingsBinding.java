/*
 * Binds the item_address_settings layout, whose root is a ConstraintLayout holding a custom text
 * view, an image view and a custom button. Both inflate overloads end in bind. bind resolves the
 * three children by id one after another and stops at the first that cannot be found, so a
 * successful binding has every field non-null.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemAddressSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView addressTv;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final HelveticaNormalButton viewDetailsBtn;

  private ItemAddressSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView addressTv, @NonNull ImageView imageView5,
      @NonNull HelveticaNormalButton viewDetailsBtn) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.imageView5 = imageView5;
    this.viewDetailsBtn = viewDetailsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is why bind receives the right view. Attachment is then done by hand, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_address_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.address_tv;
      HelveticaNormalTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The id is used exactly as named in the layout resources.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.view_details_btn;
      HelveticaNormalButton viewDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemAddressSettingsBinding((ConstraintLayout) rootView, addressTv, imageView5,
          viewDetailsBtn);
    }
    // Maps the numeric id from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
