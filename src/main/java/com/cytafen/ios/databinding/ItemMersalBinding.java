/*
 * Inflates item_mersal, a ConstraintLayout with a donate button, a logo image and a text view, and
 * exposes them as fields. inflate delegates to bind, which finds btn_donate, logo and mersal_text
 * in that order. bind builds the holder only when all three exist. Otherwise a
 * NullPointerException names the first ID it could not find.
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
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemMersalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnDonate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HelveticaNormalTextView mersalText;

  /**
   * Private; bind supplies the arguments only after every lookup succeeds.
   */
  private ItemMersalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalButton btnDonate, @NonNull ImageView logo,
      @NonNull HelveticaNormalTextView mersalText) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.logo = logo;
    this.mersalText = mersalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMersalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMersalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters for the root here.
    View root = inflater.inflate(R.layout.item_mersal, parent, false);
    // A non-null parent is needed when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMersalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // For example, if logo is missing, id holds R.id.logo when the break fires, the mersal_text
    // lookup is skipped and the message names logo.
    missingId: {
      id = R.id.btn_donate;
      HelveticaNormalButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mersal_text;
      HelveticaNormalTextView mersalText = ViewBindings.findChildViewById(rootView, id);
      if (mersalText == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a ConstraintLayout.
      return new ItemMersalBinding((ConstraintLayout) rootView, btnDonate, logo, mersalText);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
