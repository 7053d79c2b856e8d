/*
 * Binds the share-app dialog layout, whose FrameLayout root holds a card view, a cancel image
 * button, later and share buttons, and a sharing text view. The inflate methods create the
 * hierarchy and pass its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind requires all five children under the root and casts the root to FrameLayout, so
 * the layout and this class must change together.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ShareAppDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final HelveticaBoldButton btnLater;

  @NonNull
  public final HelveticaBoldButton btnShare;

  @NonNull
  public final CardView parentView;

  @NonNull
  public final HelveticaNormalTextView tvSharingText;

  private ShareAppDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull HelveticaBoldButton btnLater, @NonNull HelveticaBoldButton btnShare,
      @NonNull CardView parentView, @NonNull HelveticaNormalTextView tvSharingText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLater = btnLater;
    this.btnShare = btnShare;
    this.parentView = parentView;
    this.tvSharingText = tvSharingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent.
    // attachToParent is honoured by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break always leaves id naming the view that
    // was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_later;
      HelveticaBoldButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_share;
      HelveticaBoldButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.parent_view;
      CardView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tv_sharing_text;
      HelveticaNormalTextView tvSharingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingText == null) {
        break missingId;
      }

      return new ShareAppDialogBinding((FrameLayout) rootView, btnCancel, btnLater, btnShare,
          parentView, tvSharingText);
    }
    // For example, with btn_cancel and btn_later present but btn_share missing, the exception
    // message carries the resource name of R.id.btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
