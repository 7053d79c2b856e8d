/*
 * Binds the forgot-password dialog layout: a CardView root containing a cancel button, an email
 * input, a header text and a send button. Inflation goes through bind, which finds the four
 * children by ID in a fixed order. It builds the instance only when all four are present;
 * otherwise it throws with the name of the first missing ID.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final HelveticaNormalEditText emailEditText;

  @NonNull
  public final HelveticaNormalTextView headerText;

  @NonNull
  public final HelveticaNormalButton sendEmailBtn;

  /**
   * Reached only from bind, after each child lookup has returned non-null.
   */
  private ForgotPasswordDialogBinding(@NonNull CardView rootView, @NonNull ImageButton cancelBtn,
      @NonNull HelveticaNormalEditText emailEditText, @NonNull HelveticaNormalTextView headerText,
      @NonNull HelveticaNormalButton sendEmailBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emailEditText = emailEditText;
    this.headerText = headerText;
    this.sendEmailBtn = sendEmailBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached while parent still supplies layout parameters. The
    // explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides what is reported. If both email_edit_text and send_email_btn are
    // missing, the exception names email_edit_text because that lookup runs first.
    missingId: {
      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      HelveticaNormalEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.header_text;
      HelveticaNormalTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.send_email_btn;
      HelveticaNormalButton sendEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailBtn == null) {
        break missingId;
      }

      // Unlike the four children, the root is not looked up by ID. It must be a CardView, or this
      // cast throws ClassCastException.
      return new ForgotPasswordDialogBinding((CardView) rootView, cancelBtn, emailEditText,
          headerText, sendEmailBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
