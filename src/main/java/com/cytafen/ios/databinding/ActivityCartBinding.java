/*
 * Collects typed references to the twelve child views of the activity_cart layout under a
 * FrameLayout root, among them an app bar with a collapsing toolbar, a header, an item count row,
 * a RecyclerView and two buttons. The inflate overloads build the layout and pass it to bind,
 * which finds each child by id in a fixed order. It calls the private constructor only once every
 * lookup has returned a view. The first lookup that returns null ends the search, and bind throws
 * a NullPointerException whose message carries that view's resource name.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaLightTextView;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skyfishjy.library.RippleBackground;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Unlike the other layouts' bindings, the root has no public alias field here, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton addCartBtn;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final GestureImageView expandedImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layoutItemsNumber;

  @NonNull
  public final HelveticaNormalButton nextBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  @NonNull
  public final HelveticaLightTextView tvItemsNumber;

  /**
   * Reachable only from bind, so every argument has passed a null check or, for the root, has been
   * cast from the non-null view given to bind.
   */
  private ActivityCartBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalButton addCartBtn, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfile, @NonNull RippleBackground content,
      @NonNull GestureImageView expandedImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout layoutItemsNumber, @NonNull HelveticaNormalButton nextBtn,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull HelveticaNormalTextView tvHeader, @NonNull HelveticaLightTextView tvItemsNumber) {
    this.rootView = rootView;
    this.addCartBtn = addCartBtn;
    this.appBar = appBar;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.content = content;
    this.expandedImage = expandedImage;
    this.headerLayout = headerLayout;
    this.layoutItemsNumber = layoutItemsNumber;
    this.nextBtn = nextBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvItemsNumber = tvItemsNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root is created without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can produce matching layout params. Adding to the parent
    // happens separately, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // All twelve lookups must succeed before the constructor runs. The first null ends this block
    // with id still set to that view's id, which the code after the block reports.
    missingId: {
      id = R.id.add_cart_btn;
      HelveticaNormalButton addCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCartBtn == null) {
        break missingId;
      }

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

      id = R.id.expanded_image;
      GestureImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_items_number;
      LinearLayout layoutItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsNumber == null) {
        break missingId;
      }

      id = R.id.next_btn;
      HelveticaNormalButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so only a view with this id inside this inflated layout
      // can satisfy it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast to FrameLayout happens only after every child is found. A root of another type
      // therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new ActivityCartBinding((FrameLayout) rootView, addCartBtn, appBar,
          collapsingToolbarProfile, content, expandedImage, headerLayout, layoutItemsNumber,
          nextBtn, recyclerView, toolbar, tvHeader, tvItemsNumber);
    }
    // Resolves the failing id to its package:type/entry name. For example, a missing
    // tv_items_number yields a message ending in id/tv_items_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
