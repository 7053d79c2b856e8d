/*
 * Binds the language_dialog layout, a LinearLayout root with three buttons for Arabic, English and
 * cancel, to typed fields. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks btn_arabic, btn_cancel and btn_english in that order and returns an instance only
 * when all three exist.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class LanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnArabic;

  @NonNull
  public final HelveticaNormalButton btnCancel;

  @NonNull
  public final HelveticaNormalButton btnEnglish;

  @NonNull
  public final LinearLayout itemLayout;

  private LanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalButton btnArabic, @NonNull HelveticaNormalButton btnCancel,
      @NonNull HelveticaNormalButton btnEnglish, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnCancel = btnCancel;
    this.btnEnglish = btnEnglish;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true with a null parent, the addView call below fails; the
    // one-argument overload avoids this by always passing false.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_arabic;
      // The lookup searches below the root and yields null when no view there has this id, which
      // sends control to the error path.
      HelveticaNormalButton btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      HelveticaNormalButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_english;
      HelveticaNormalButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a missing button is reported before a root
      // of the wrong type would raise ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new LanguageDialogBinding((LinearLayout) rootView, btnArabic, btnCancel, btnEnglish,
          itemLayout);
    }
    // Example: if only btn_english is missing, id was last set to R.id.btn_english, so the message
    // ends with its full resource name, in the form package:id/btn_english.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
