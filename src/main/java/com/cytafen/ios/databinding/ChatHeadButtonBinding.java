/*
 * Wraps a layout whose root is itself an ImageButton. The binding has no child fields, so bind
 * only checks the view for null and casts it.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytafen.ios.R;

public final class ChatHeadButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  /**
   * Holds the ImageButton root; getRoot returns the same instance.
   */
  private ChatHeadButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the returned view is the button itself, not the parent.
    View root = inflater.inflate(R.layout.chat_head_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeadButtonBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail, so a null root is rejected directly, naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not an ImageButton.
    return new ChatHeadButtonBinding((ImageButton) rootView);
  }
}
