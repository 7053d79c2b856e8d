/*
 * Holds typed references to the views of the successful-order layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and hand the resulting view to bind,
 * which looks up nine child views by id in a fixed order. The first lookup that returns null ends
 * the search, and bind throws a NullPointerException naming that id, so an object is built only
 * when every view is present. The root stays private and is reached through getRoot.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightButton;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public final class ActivitySuccessfulOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final HelveticaNormalButton checkOrderBtn;

  @NonNull
  public final HelveticaLightButton createOrderBtn;

  @NonNull
  public final RelativeLayout createOrderLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedHorizontalProgressBar progressBar;

  @NonNull
  public final HelveticaLightButton skipBtn;

  @NonNull
  public final HelveticaNormalTextView tvHoldOn;

  @NonNull
  public final HelveticaLightTextView tvHoldOnDescription;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private ActivitySuccessfulOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull HelveticaNormalButton checkOrderBtn, @NonNull HelveticaLightButton createOrderBtn,
      @NonNull RelativeLayout createOrderLayout, @NonNull ImageView imageView,
      @NonNull RoundedHorizontalProgressBar progressBar, @NonNull HelveticaLightButton skipBtn,
      @NonNull HelveticaNormalTextView tvHoldOn,
      @NonNull HelveticaLightTextView tvHoldOnDescription) {
    this.rootView = rootView;
    this.add = add;
    this.checkOrderBtn = checkOrderBtn;
    this.createOrderBtn = createOrderBtn;
    this.createOrderLayout = createOrderLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.skipBtn = skipBtn;
    this.tvHoldOn = tvHoldOn;
    this.tvHoldOnDescription = tvHoldOnDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessfulOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessfulOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while inflate
    // still returns the inflated root, which bind needs, instead of the parent. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_successful_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessfulOrderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried most recently, so after a break it names the missing view. For
    // example, if add is found but check_order_btn is not, the error names check_order_btn.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.check_order_btn;
      HelveticaNormalButton checkOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderBtn == null) {
        break missingId;
      }

      id = R.id.create_order_btn;
      HelveticaLightButton createOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtn == null) {
        break missingId;
      }

      id = R.id.create_order_layout;
      RelativeLayout createOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundedHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      HelveticaLightButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.tv_hold_on;
      HelveticaNormalTextView tvHoldOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldOn == null) {
        break missingId;
      }

      id = R.id.tv_hold_on_description;
      HelveticaLightTextView tvHoldOnDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldOnDescription == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivitySuccessfulOrderBinding((RelativeLayout) rootView, add, checkOrderBtn,
          createOrderBtn, createOrderLayout, imageView, progressBar, skipBtn, tvHoldOn,
          tvHoldOnDescription);
    }
    // Resolves the numeric id to its resource name for the message. The code reaches this line
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
