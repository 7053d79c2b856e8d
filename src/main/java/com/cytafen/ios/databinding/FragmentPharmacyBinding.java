/*
 * Gives typed access to the fragment_pharmacy layout's views under a FrameLayout root, including a
 * search edit text, a header, a RecyclerView and a placeholder group. inflate creates the tree and
 * calls bind, which looks up six ids beneath the root in a set order. bind constructs the holder
 * only if all six are found; otherwise it throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldTextView;
import com.cytafen.ios.componets.HelveticaNormalEditText;

public final class FragmentPharmacyBinding implements ViewBinding {
  /**
   * Outermost FrameLayout; bind casts the given root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalEditText etSearch;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  private FragmentPharmacyBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalEditText etSearch, @NonNull LinearLayout headerLayout,
      @NonNull ImageView imagePlaceholder, @NonNull LinearLayout layoutPlaceholder,
      @NonNull RecyclerView recyclerView, @NonNull HelveticaBoldTextView tvCategoryName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutPlaceholder = layoutPlaceholder;
    this.recyclerView = recyclerView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching is done only by the explicit addView below.
    // A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_search;
      HelveticaNormalEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_category_name;
      HelveticaBoldTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast fails if rootView is not a FrameLayout.
      return new FragmentPharmacyBinding((FrameLayout) rootView, etSearch, headerLayout,
          imagePlaceholder, layoutPlaceholder, recyclerView, tvCategoryName);
    }
    // id still holds the id of the failed lookup. Example: with header_layout and recyclerView
    // both absent, the break happens at header_layout, which is checked second, and
    // getResourceName renders that id as a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
