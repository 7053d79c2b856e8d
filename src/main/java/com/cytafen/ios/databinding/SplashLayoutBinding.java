/*
 * Binds the splash screen layout, a ConstraintLayout root with two text views, a Lottie animation
 * view and an image view, all exposed as public final fields. Instances come from bind, called
 * either directly on an existing view or from inflate. bind checks the four ids in field order
 * before calling the private constructor. The binding only holds references and sets no text,
 * image or animation itself.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaNormalTextView helveticaNormalTextView5;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final HelveticaNormalTextView tvDevelopedBy;

  private SplashLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNormalTextView helveticaNormalTextView5,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView topRightImage,
      @NonNull HelveticaNormalTextView tvDevelopedBy) {
    this.rootView = rootView;
    this.helveticaNormalTextView5 = helveticaNormalTextView5;
    this.lottieView = lottieView;
    this.topRightImage = topRightImage;
    this.tvDevelopedBy = tvDevelopedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. It joins parent only through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. A null result breaks out with
    // id still set to that lookup, which skips the remaining searches and the constructor.
    missingId: {
      id = R.id.helveticaNormalTextView5;
      HelveticaNormalTextView helveticaNormalTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (helveticaNormalTextView5 == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = R.id.tv_developed_by;
      HelveticaNormalTextView tvDevelopedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopedBy == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast assumes the root of the view
      // passed to bind is a ConstraintLayout.
      return new SplashLayoutBinding((ConstraintLayout) rootView, helveticaNormalTextView5,
          lottieView, topRightImage, tvDevelopedBy);
    }
    // Example: if lottie_view is absent, the search stops there, so top_right_image and
    // tv_developed_by are never checked and the message names lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
