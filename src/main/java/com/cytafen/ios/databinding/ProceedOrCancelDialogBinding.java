/*
 * Holds direct references to the three views of a two-button proceed or cancel dialog. Both
 * inflate overloads pass the inflated view to bind, which looks up each view by id and returns the
 * binding only when all three exist. If one is absent, bind throws and names the first absent id.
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
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ProceedOrCancelDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's top view must be a
   * RelativeLayout, or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnCancel;

  @NonNull
  public final HelveticaNormalButton btnProceed;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private ProceedOrCancelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNormalButton btnCancel, @NonNull HelveticaNormalButton btnProceed,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProceedOrCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProceedOrCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated view and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.proceed_or_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProceedOrCancelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it names the view that was missing. Example: if
    // btn_cancel exists but btn_proceed does not, the block exits with id equal to
    // R.id.btn_proceed, and tv_header is never searched.
    missingId: {
      id = R.id.btn_cancel;
      HelveticaNormalButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      HelveticaNormalButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ProceedOrCancelDialogBinding((RelativeLayout) rootView, btnCancel, btnProceed,
          tvHeader);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
