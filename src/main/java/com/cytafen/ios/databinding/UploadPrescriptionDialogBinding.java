/*
 * Binds the upload-prescription dialog, a LinearLayout root holding three buttons, and exposes the
 * buttons along with an itemLayout field. bind looks up the three buttons by id under the root,
 * then uses the root view itself for itemLayout. As a result, rootView, itemLayout and the value
 * returned by getRoot always refer to the same object. inflate creates the layout detached and,
 * when asked, adds it to the parent before delegating to bind.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class UploadPrescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnAddOrder;

  @NonNull
  public final HelveticaNormalButton btnCancel;

  @NonNull
  public final HelveticaNormalButton btnSendDonation;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private UploadPrescriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalButton btnAddOrder, @NonNull HelveticaNormalButton btnCancel,
      @NonNull HelveticaNormalButton btnSendDonation, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.btnAddOrder = btnAddOrder;
    this.btnCancel = btnCancel;
    this.btnSendDonation = btnSendDonation;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPrescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. The attachToParent branch
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.upload_prescription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPrescriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_order;
      HelveticaNormalButton btnAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrder == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      HelveticaNormalButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send_donation;
      HelveticaNormalButton btnSendDonation = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDonation == null) {
        break missingId;
      }

      // The root view is itself the item layout
      LinearLayout itemLayout = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches only below the view it is given, so it cannot
      // return the root. Both casts of rootView require the root to be a LinearLayout.
      return new UploadPrescriptionDialogBinding((LinearLayout) rootView, btnAddOrder, btnCancel,
          btnSendDonation, itemLayout);
    }
    // Reached only when one of the three buttons is missing. itemLayout never causes this
    // exception because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
