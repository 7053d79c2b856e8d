/*
 * Binds the cancelation-reasons dialog layout to typed fields. inflate builds the view tree from
 * the layout resource and passes it to bind, which looks up each required child by id and fails on
 * the first one it cannot find. The finished object holds the ConstraintLayout root and nine child
 * views. Callers reach them through getRoot and the public fields, such as the reason RadioGroup,
 * its radio buttons and the feedback edit text.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * Instances are only created through bind, which null-checks every child first, so each public
 * field is non-null once an object exists.
 */
public final class CancelationReasonsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaBoldButton btnSubmit;

  @NonNull
  public final RadioGroup cancelationReasonGroup;

  @NonNull
  public final TheSansArabicRadioButton changeDetailsRadio;

  @NonNull
  public final HelveticaNormalEditText etFeedback;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TheSansArabicRadioButton noLongerNeedRadio;

  @NonNull
  public final TheSansArabicRadioButton otherRadio;

  @NonNull
  public final HelveticaNormalTextView titleTv;

  /**
   * Stores the views as given; bind has already rejected any null child, and the root is cast
   * before this runs.
   */
  private CancelationReasonsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull HelveticaBoldButton btnSubmit,
      @NonNull RadioGroup cancelationReasonGroup,
      @NonNull TheSansArabicRadioButton changeDetailsRadio,
      @NonNull HelveticaNormalEditText etFeedback, @NonNull ImageView imageView4,
      @NonNull TheSansArabicRadioButton noLongerNeedRadio,
      @NonNull TheSansArabicRadioButton otherRadio, @NonNull HelveticaNormalTextView titleTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cancelationReasonGroup = cancelationReasonGroup;
    this.changeDetailsRadio = changeDetailsRadio;
    this.etFeedback = etFeedback;
    this.imageView4 = imageView4;
    this.noLongerNeedRadio = noLongerNeedRadio;
    this.otherRadio = otherRadio;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the layout root's own layout_* attributes
   * have no parent to resolve against.
   */
  @NonNull
  public static CancelationReasonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelationReasonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so inflate returns the layout
    // root rather than the parent; the parent only supplies layout params here, and the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.cancelation_reasons_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one missing, so if two views are
   * absent the error names only the earlier one. rootView must be a ConstraintLayout, or the final
   * cast throws a ClassCastException.
   */
  @NonNull
  public static CancelationReasonsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      HelveticaBoldButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cancelation_reason_group;
      RadioGroup cancelationReasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelationReasonGroup == null) {
        break missingId;
      }

      id = R.id.change_details_radio;
      TheSansArabicRadioButton changeDetailsRadio = ViewBindings.findChildViewById(rootView, id);
      if (changeDetailsRadio == null) {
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

      id = R.id.no_longer_need_radio;
      TheSansArabicRadioButton noLongerNeedRadio = ViewBindings.findChildViewById(rootView, id);
      if (noLongerNeedRadio == null) {
        break missingId;
      }

      id = R.id.other_radio;
      TheSansArabicRadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.title_tv;
      HelveticaNormalTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded.
      return new CancelationReasonsDialogBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          cancelationReasonGroup, changeDetailsRadio, etFeedback, imageView4, noLongerNeedRadio,
          otherRadio, titleTv);
    }
    // Turns the numeric id kept by the failing step into its resource name, so the message reads
    // as the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
