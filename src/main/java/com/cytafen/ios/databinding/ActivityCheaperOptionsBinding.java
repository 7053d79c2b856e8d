/*
 * Exposes typed references to the activity_cheaper_options layout: a FrameLayout root with an app
 * bar, a collapsing toolbar, a cart button with a counter badge, an image view, a placeholder
 * frame, a RecyclerView and a category title. inflate creates the layout, optionally adds it to
 * the given parent, and passes the result to bind. bind looks up each child by id in order and
 * returns a binding only when none is missing. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent view.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCheaperOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final HelveticaNormalTextView counterBadge;

  @NonNull
  public final GestureImageView expandedImage;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final RelativeLayout layoutCart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public alias of the root view. It is filled by the cast made inside bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  private ActivityCheaperOptionsBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull ImageButton btnCart, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull HelveticaNormalTextView counterBadge, @NonNull GestureImageView expandedImage,
      @NonNull FrameLayout flPlaceHolder, @NonNull RelativeLayout layoutCart,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull HelveticaBoldTextView tvCategoryName) {
    // The constructor only stores references and makes no checks of its own. The null checks live
    // in bind, the sole caller.
    this.root = root;
    this.appBar = appBar;
    this.btnCart = btnCart;
    this.collapsingToolbar = collapsingToolbar;
    this.counterBadge = counterBadge;
    this.expandedImage = expandedImage;
    this.flPlaceHolder = flPlaceHolder;
    this.layoutCart = layoutCart;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheaperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheaperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to compute layout params for root. Attaching is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cheaper_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheaperOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.counter_badge;
      HelveticaNormalTextView counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.expanded_image;
      GestureImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.fl_place_holder;
      FrameLayout flPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolder == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      RelativeLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs before the toolbar and tv_category_name lookups. A root that is not a
      // FrameLayout throws ClassCastException here, even if those views are also absent.
      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      HelveticaBoldTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public rootView alias.
      return new ActivityCheaperOptionsBinding((FrameLayout) rootView, appBar, btnCart,
          collapsingToolbar, counterBadge, expandedImage, flPlaceHolder, layoutCart, recyclerView,
          rootView1, toolbar, tvCategoryName);
    }
    // Builds the exception message from the resource name of the id that failed, for example one
    // ending in id/counter_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
