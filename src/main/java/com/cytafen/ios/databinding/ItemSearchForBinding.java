/*
 * Wraps the item_search_for layout, whose LinearLayout root is the only view exposed. bind
 * performs no child lookups, so any LinearLayout root binds successfully.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytafen.ios.R;

public final class ItemSearchForBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private ItemSearchForBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchForBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchForBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message names the parameter, since the cast
    // below would let null pass through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemLayout and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout itemLayout = (LinearLayout) rootView;

    return new ItemSearchForBinding((LinearLayout) rootView, itemLayout);
  }
}
