/*
 * Binds the activity_test layout to typed fields, either by inflating the layout and binding it or
 * by binding a root that was already inflated. bind looks up eleven child views by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names its
 * resource. On success the binding keeps the FrameLayout root and every view it found in final
 * fields, so callers read views from the fields after a single lookup pass.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skyfishjy.library.RippleBackground;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from inflate or bind, after all lookups have succeeded.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout layoutItemsNumber;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStepText;

  @NonNull
  public final HelveticaNormalButton orderNowBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  @NonNull
  public final HelveticaLightTextView tvItemsNumber;

  /**
   * Receives views that bind has already checked for null, so it performs no checks of its own.
   */
  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfile,
      @NonNull RippleBackground content, @NonNull FrameLayout headerLayout,
      @NonNull LinearLayout layoutItemsNumber, @NonNull LinearLayout layoutStep,
      @NonNull LinearLayout layoutStepText, @NonNull HelveticaNormalButton orderNowBtn,
      @NonNull RecyclerView recyclerView, @NonNull HelveticaNormalTextView tvHeader,
      @NonNull HelveticaLightTextView tvItemsNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.content = content;
    this.headerLayout = headerLayout;
    this.layoutItemsNumber = layoutItemsNumber;
    this.layoutStep = layoutStep;
    this.layoutStepText = layoutStepText;
    this.orderNowBtn = orderNowBtn;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
    this.tvItemsNumber = tvItemsNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached to anything nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build layout
    // params for the root, and attaching is done separately with addView. When attachToParent is
    // true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root here puts it through the same checks as a view that was inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception. The return runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_profile;
      CollapsingToolbarLayout collapsingToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfile == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_items_number;
      LinearLayout layoutItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsNumber == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step_text;
      LinearLayout layoutStepText = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepText == null) {
        break missingId;
      }

      id = R.id.order_now_btn;
      HelveticaNormalButton orderNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderNowBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_items_number;
      HelveticaLightTextView tvItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNumber == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityTestBinding((FrameLayout) rootView, appBar, collapsingToolbarProfile,
          content, headerLayout, layoutItemsNumber, layoutStep, layoutStepText, orderNowBtn,
          recyclerView, tvHeader, tvItemsNumber);
    }
    // Example: if tv_header is absent, the lookups up to recyclerView succeed and id is
    // R.id.tv_header. getResourceName then yields a name of the form package:id/tv_header, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
