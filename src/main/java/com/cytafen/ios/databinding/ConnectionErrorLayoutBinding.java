/*
 * Holds typed references to the connection-error layout's views: a retry button, an image, two
 * text views and the ConstraintLayout root. Both inflate overloads end in bind. bind finds each
 * child by ID and returns an instance only when all of them are found; otherwise it throws.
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
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ConnectionErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaBoldButton btnTryAgain;

  @NonNull
  public final ImageView ivConnectionFailed;

  @NonNull
  public final ConstraintLayout layoutConnectionError;

  @NonNull
  public final HelveticaNormalTextView tvConnectionFailed;

  @NonNull
  public final HelveticaNormalTextView tvSomethingWrong;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ConnectionErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaBoldButton btnTryAgain, @NonNull ImageView ivConnectionFailed,
      @NonNull ConstraintLayout layoutConnectionError,
      @NonNull HelveticaNormalTextView tvConnectionFailed,
      @NonNull HelveticaNormalTextView tvSomethingWrong) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivConnectionFailed = ivConnectionFailed;
    this.layoutConnectionError = layoutConnectionError;
    this.tvConnectionFailed = tvConnectionFailed;
    this.tvSomethingWrong = tvSomethingWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container, while false
    // leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.connection_error_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out of this block with id still
    // naming that view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_try_again;
      HelveticaBoldButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_connection_failed;
      ImageView ivConnectionFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionFailed == null) {
        break missingId;
      }

      // The root itself serves as layoutConnectionError, the same object getRoot returns. The cast
      // needs the root to be a ConstraintLayout.
      ConstraintLayout layoutConnectionError = (ConstraintLayout) rootView;

      id = R.id.tv_connection_failed;
      HelveticaNormalTextView tvConnectionFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionFailed == null) {
        break missingId;
      }

      id = R.id.tv_something_wrong;
      HelveticaNormalTextView tvSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWrong == null) {
        break missingId;
      }

      return new ConnectionErrorLayoutBinding((ConstraintLayout) rootView, btnTryAgain,
          ivConnectionFailed, layoutConnectionError, tvConnectionFailed, tvSomethingWrong);
    }
    // Example: if btn_try_again is found but iv_connection_failed is not, id here is
    // R.id.iv_connection_failed and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
