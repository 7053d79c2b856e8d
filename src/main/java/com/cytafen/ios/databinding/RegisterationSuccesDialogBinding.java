/*
 * Wraps the registration-success dialog layout in a typed binding that holds its RelativeLayout
 * root, an OK button and a header text view. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * finds each required child by id and builds the instance, or throws if any child is absent.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class RegisterationSuccesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaBoldButton btnOk;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private RegisterationSuccesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaBoldButton btnOk, @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterationSuccesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterationSuccesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here so it returns the layout root, and attaching happens explicitly
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.registeration_succes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterationSuccesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Child ids are checked in field order. The first one not found leaves its id in id and jumps
    // past the return.
    missingId: {
      id = R.id.btn_ok;
      HelveticaBoldButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new RegisterationSuccesDialogBinding((RelativeLayout) rootView, btnOk, tvHeader);
    }
    // Example: if btn_ok is found but tv_header is not, id still holds R.id.tv_header here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
