/*
 * Wraps the item_address layout. The two inflate overloads build the view tree and hand it to
 * bind, which finds the four required children by id and stores them in public final fields, with
 * getRoot returning the outer LinearLayout. Because every path ends in bind, a layout that lacks a
 * child fails as soon as the binding is made.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalTextView etAddress;

  @NonNull
  public final ImageButton imgAddressDelete;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View viewAddress;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull HelveticaNormalTextView etAddress,
      @NonNull ImageButton imgAddressDelete, @NonNull LinearLayout itemLayout,
      @NonNull View viewAddress) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.imgAddressDelete = imgAddressDelete;
    this.itemLayout = itemLayout;
    this.viewAddress = viewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though a non-null parent still
    // supplies layout params. The addView below decides attachment, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_address;
      HelveticaNormalTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.img_address_delete;
      ImageButton imgAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressDelete == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.view_address;
      View viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      // The cast expects the layout's outer view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAddressBinding((LinearLayout) rootView, etAddress, imgAddressDelete,
          itemLayout, viewAddress);
    }
    // This is reached only through a break, with id still holding the lookup that failed.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
