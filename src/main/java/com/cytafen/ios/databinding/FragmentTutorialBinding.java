/*
 * Binds the tutorial page layout, a ConstraintLayout holding two images and one bold text view, to
 * typed fields. inflate loads R.layout.fragment_tutorial and passes its root to bind. bind looks
 * up the three children in order and throws, naming the first one not found. Only when all three
 * are found does the private constructor store them.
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
import com.cytafen.ios.componets.HelveticaBoldTextView;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView imageTutorial;

  @NonNull
  public final HelveticaBoldTextView mainTextTutorial;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView imageTutorial,
      @NonNull HelveticaBoldTextView mainTextTutorial) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.imageTutorial = imageTutorial;
    this.mainTextTutorial = mainTextTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens afterwards so bind receives
    // the layout root. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.image_tutorial;
      ImageView imageTutorial = ViewBindings.findChildViewById(rootView, R.id.image_tutorial);
      if (imageTutorial == null) {
        break missingId;
      }

      id = R.id.main_text_tutorial;
      HelveticaBoldTextView mainTextTutorial = ViewBindings.findChildViewById(rootView, R.id.main_text_tutorial);
      if (mainTextTutorial == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all three children are found.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, backgroundImage, imageTutorial,
          mainTextTutorial);
    }
    // If, say, image_tutorial is absent, id was last set to R.id.image_tutorial, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
