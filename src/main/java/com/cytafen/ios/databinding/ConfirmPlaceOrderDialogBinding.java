/*
 * Binds the confirm-place-order dialog layout, whose root is a RelativeLayout, to three typed
 * child views: a close button, a submit button and a header text view. inflate builds the tree and
 * calls bind, which finds each child by id and throws if any is absent.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

/**
 * Only bind creates instances, so btnClose, btnSubmit and tvHeader are always present.
 */
public final class ConfirmPlaceOrderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaNormalButton btnSubmit;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  /**
   * Stores the root and the three children, all checked by bind beforehand.
   */
  private ConfirmPlaceOrderDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull HelveticaNormalButton btnSubmit,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPlaceOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPlaceOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attaching so inflate returns the dialog root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.confirm_place_order_dialog, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_close, then btn_submit, then tv_header, and stops at the first one missing.
   * rootView must be a RelativeLayout, or the cast throws a ClassCastException.
   */
  @NonNull
  public static ConfirmPlaceOrderDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      HelveticaNormalButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ConfirmPlaceOrderDialogBinding((RelativeLayout) rootView, btnClose, btnSubmit,
          tvHeader);
    }
    // Uses the id left by the failing lookup to build the error message with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
