/*
 * Binds the support badge layout, a ConstraintLayout holding a counter text view and a Guideline,
 * and exposes both as public final fields. inflate and bind both end in the private constructor
 * after bind has found each child by id.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class SupportBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView counterBadge;

  /**
   * A Guideline is a view in the hierarchy like the text view, so bind requires its id just as it
   * requires counter_badge.
   */
  @NonNull
  public final Guideline guideEnd;

  private SupportBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView counterBadge, @NonNull Guideline guideEnd) {
    this.rootView = rootView;
    this.counterBadge = counterBadge;
    this.guideEnd = guideEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBadgeBinding bind(@NonNull View rootView) {
    int id;
    // counter_badge is checked before guide_end. Whichever is missing first ends the search, and
    // its id is the one reported.
    missingId: {
      id = R.id.counter_badge;
      HelveticaNormalTextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      return new SupportBadgeBinding((ConstraintLayout) rootView, counterBadge, guideEnd);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. A
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
