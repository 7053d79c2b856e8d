/*
 * Binds the loading_dialog layout, whose LinearLayout root holds a RippleBackground named content
 * and an ImageView, to typed fields. bind looks up content, then image_view, and throws naming the
 * first one missing.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.skyfishjy.library.RippleBackground;

public final class LoadingDialogBinding implements ViewBinding {
  /**
   * Private handle returned by getRoot; it and the public rootView field below refer to the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final ImageView imageView;

  /**
   * Public alias of the root, set from the same cast in bind, not a separate child view, despite
   * sharing its name with the bind parameter.
   */
  @NonNull
  public final LinearLayout rootView;

  private LoadingDialogBinding(@NonNull LinearLayout root, @NonNull RippleBackground content,
      @NonNull ImageView imageView, @NonNull LinearLayout rootView) {
    this.root = root;
    this.content = content;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the view is added to parent only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter; it and the
      // cast on the next statement are one object, passed as both root and rootView.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new LoadingDialogBinding((LinearLayout) rootView, content, imageView, rootView_);
    }
    // Reached only when a lookup broke out, with id naming either content or image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
