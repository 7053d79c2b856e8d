/*
 * Binds the error dialog layout, whose FrameLayout root holds a close ImageButton and an error
 * text view. Either inflate overload creates the root and hands it to bind, which resolves both
 * children by ID and throws if one is absent.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCloseErrorView;

  @NonNull
  public final HelveticaNormalTextView tvError;

  @NonNull
  public final FrameLayout viewError;

  private ErrorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCloseErrorView, @NonNull HelveticaNormalTextView tvError,
      @NonNull FrameLayout viewError) {
    this.rootView = rootView;
    this.btnCloseErrorView = btnCloseErrorView;
    this.tvError = tvError;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters. Attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the ID that was not found. The close button is
    // checked before the text view, so it is the one reported if both are missing.
    missingId: {
      id = R.id.btn_close_error_view;
      ImageButton btnCloseErrorView = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseErrorView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      HelveticaNormalTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // viewError is the root itself, the same object getRoot returns. The root must be a
      // FrameLayout for the cast to succeed.
      FrameLayout viewError = (FrameLayout) rootView;

      return new ErrorDialogBinding((FrameLayout) rootView, btnCloseErrorView, tvError, viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
