/*
 * Binds the category screen layout: a FrameLayout root with a SwipeRefreshLayout, two
 * RecyclerViews, a category name text, a placeholder LinearLayout and an ImageView. bind resolves
 * these six views by ID in a fixed order. It returns a binding only when all six are found;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * A second RecyclerView, separate from recyclerView and found by its own ID, tag_recyclerView.
   * The two are distinct fields even though they share a type.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  /**
   * Reached only through bind, which ensures each argument came from a successful lookup.
   */
  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull LinearLayout layoutPlaceholder,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RecyclerView tagRecyclerView, @NonNull HelveticaBoldTextView tvCategoryName) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutPlaceholder = layoutPlaceholder;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
    this.tagRecyclerView = tagRecyclerView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout parameters only. Attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_placeholder, layout_placeholder, recyclerView, swipe_to_refresh,
    // tag_recyclerView, then tv_category_name. A null result breaks out with id at the failed one,
    // so a layout missing only tv_category_name passes five lookups before failing.
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      LinearLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tag_recyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      HelveticaBoldTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // No child is taken from the root itself here; the root is only cast, and it must be a
      // FrameLayout.
      return new FragmentCategoryBinding((FrameLayout) rootView, imagePlaceholder, layoutPlaceholder,
          recyclerView, swipeToRefresh, tagRecyclerView, tvCategoryName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
