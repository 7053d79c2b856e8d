/*
 * Binds the prescription row from R.layout.item_prescription: a LinearLayout root holding a delete
 * button, an image and a note text view. inflate feeds the new root to bind. bind resolves three
 * ids, reuses the root as itemLayout, and constructs the binding only when nothing is missing.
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

public final class ItemPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteItemBtn;

  @NonNull
  public final ImageView imgPrescription;

  /**
   * Always the same object as the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final HelveticaNormalTextView tvPrescriptionNote;

  private ItemPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteItemBtn, @NonNull ImageView imgPrescription,
      @NonNull LinearLayout itemLayout, @NonNull HelveticaNormalTextView tvPrescriptionNote) {
    this.rootView = rootView;
    this.deleteItemBtn = deleteItemBtn;
    this.imgPrescription = imgPrescription;
    this.itemLayout = itemLayout;
    this.tvPrescriptionNote = tvPrescriptionNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so parent, if given, only shapes the layout params.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Three lookups in the order the fields are declared. The first one that returns null decides
    // which id appears in the exception.
    missingId: {
      id = R.id.delete_item_btn;
      ImageButton deleteItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemBtn == null) {
        break missingId;
      }

      id = R.id.img_prescription;
      ImageView imgPrescription = ViewBindings.findChildViewById(rootView, id);
      if (imgPrescription == null) {
        break missingId;
      }

      // The root is used as itemLayout without a search, since findChildViewById looks only below
      // rootView. A root of another type throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_prescription_note;
      HelveticaNormalTextView tvPrescriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionNote == null) {
        break missingId;
      }

      return new ItemPrescriptionBinding((LinearLayout) rootView, deleteItemBtn, imgPrescription,
          itemLayout, tvPrescriptionNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
