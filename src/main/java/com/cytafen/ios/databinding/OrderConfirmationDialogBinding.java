/*
 * Holds direct references to the views of the order confirmation dialog, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view that was already inflated. bind looks up seven views by id in a fixed order and builds the
 * binding only when every one is found; otherwise it throws and names the first id it could not
 * find.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.cytafen.ios.componets.TheSansArabicRadioButton;

public final class OrderConfirmationDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top view
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaBoldButton btnSubmit;

  @NonNull
  public final HelveticaNormalEditText etFeedback;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TheSansArabicRadioButton noRadio;

  @NonNull
  public final HelveticaNormalTextView titleTv;

  @NonNull
  public final RadioGroup yesNoGroup;

  @NonNull
  public final TheSansArabicRadioButton yesRadio;

  private OrderConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaBoldButton btnSubmit, @NonNull HelveticaNormalEditText etFeedback,
      @NonNull ImageView imageView4, @NonNull TheSansArabicRadioButton noRadio,
      @NonNull HelveticaNormalTextView titleTv, @NonNull RadioGroup yesNoGroup,
      @NonNull TheSansArabicRadioButton yesRadio) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.imageView4 = imageView4;
    this.noRadio = noRadio;
    this.titleTv = titleTv;
    this.yesNoGroup = yesNoGroup;
    this.yesRadio = yesRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static OrderConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, because with attach set to true it
   * returns the parent instead of the inflated view, and bind would then search the wrong view.
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before it searches, so a break leaves id holding the id that was not
    // found. Example: if btn_submit is found but et_feedback is not, the block exits with id equal
    // to R.id.et_feedback, and the remaining five ids are never searched.
    missingId: {
      id = R.id.btn_submit;
      HelveticaBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      HelveticaNormalEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.no_radio;
      TheSansArabicRadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.title_tv;
      HelveticaNormalTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_no_group;
      RadioGroup yesNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (yesNoGroup == null) {
        break missingId;
      }

      id = R.id.yes_radio;
      TheSansArabicRadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new OrderConfirmationDialogBinding((ConstraintLayout) rootView, btnSubmit, etFeedback,
          imageView4, noRadio, titleTv, yesNoGroup, yesRadio);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
