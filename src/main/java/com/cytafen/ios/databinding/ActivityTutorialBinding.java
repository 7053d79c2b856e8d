/*
 * Binds the activity_tutorial layout, which holds a pager, next and skip buttons, a dots container
 * and five separate dot views. inflate builds the layout and hands its root to bind. bind resolves
 * nine child views by id and throws on the first one that is absent. The resulting binding keeps
 * the ConstraintLayout root and the views it found in final fields.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.CustomRtlViewPager;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaLightButton;

/**
 * Every field is final and set once by the private constructor, so a binding exists only after all
 * nine views have been found.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final HelveticaBoldButton nextBtn;

  @NonNull
  public final CustomRtlViewPager pager;

  @NonNull
  public final HelveticaLightButton skipBtn;

  /**
   * The five dot fields are typed as plain View, so callers get only View methods on them. Each
   * has its own id, and each one is required.
   */
  @NonNull
  public final View skipDot1;

  @NonNull
  public final View skipDot2;

  @NonNull
  public final View skipDot3;

  @NonNull
  public final View skipDot4;

  @NonNull
  public final View skipDot5;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDots, @NonNull HelveticaBoldButton nextBtn,
      @NonNull CustomRtlViewPager pager, @NonNull HelveticaLightButton skipBtn,
      @NonNull View skipDot1, @NonNull View skipDot2, @NonNull View skipDot3,
      @NonNull View skipDot4, @NonNull View skipDot5) {
    this.rootView = rootView;
    this.layoutDots = layoutDots;
    this.nextBtn = nextBtn;
    this.pager = pager;
    this.skipBtn = skipBtn;
    this.skipDot1 = skipDot1;
    this.skipDot2 = skipDot2;
    this.skipDot3 = skipDot3;
    this.skipDot4 = skipDot4;
    this.skipDot5 = skipDot5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params, and attaching happens
    // through addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw, and the
    // return runs only if all nine views are found.
    missingId: {
      id = R.id.layout_dots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.next_btn;
      HelveticaBoldButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomRtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      HelveticaLightButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The dots are checked in order from 1 to 5. For example, if skip_dot3 is missing, dots 1
      // and 2 resolve, id becomes R.id.skip_dot3 and the error names skip_dot3, while dots 4 and 5
      // are never looked up.
      id = R.id.skip_dot1;
      View skipDot1 = ViewBindings.findChildViewById(rootView, id);
      if (skipDot1 == null) {
        break missingId;
      }

      id = R.id.skip_dot2;
      View skipDot2 = ViewBindings.findChildViewById(rootView, id);
      if (skipDot2 == null) {
        break missingId;
      }

      id = R.id.skip_dot3;
      View skipDot3 = ViewBindings.findChildViewById(rootView, id);
      if (skipDot3 == null) {
        break missingId;
      }

      id = R.id.skip_dot4;
      View skipDot4 = ViewBindings.findChildViewById(rootView, id);
      if (skipDot4 == null) {
        break missingId;
      }

      id = R.id.skip_dot5;
      View skipDot5 = ViewBindings.findChildViewById(rootView, id);
      if (skipDot5 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, layoutDots, nextBtn, pager,
          skipBtn, skipDot1, skipDot2, skipDot3, skipDot4, skipDot5);
    }
    // Turns the failing id into its full resource name, such as package:id/skip_dot3, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
