/*
 * Binds the fragment_history layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds seven required child views by id and stores them, with the root, in a
 * new immutable holder. Callers either inflate through this class or call bind on a tree they
 * already hold. Both paths run the same lookups, so a layout lacking any listed id fails with an
 * exception naming the first missing one. A root that is not a FrameLayout fails the cast in bind.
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
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnShopNow;

  @NonNull
  public final View doNothingView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalButton btnShopNow, @NonNull View doNothingView,
      @NonNull ImageView imagePlaceholder, @NonNull LinearLayout layoutPlaceholder,
      @NonNull RecyclerView recyclerViewHistory, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull HelveticaBoldTextView tvCategoryName) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.doNothingView = doNothingView;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutPlaceholder = layoutPlaceholder;
    this.recyclerViewHistory = recyclerViewHistory;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is done by hand below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_shop_now;
      HelveticaNormalButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.do_nothing_view;
      View doNothingView = ViewBindings.findChildViewById(rootView, id);
      if (doNothingView == null) {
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

      id = R.id.recyclerView_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      HelveticaBoldTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the root of the given
      // tree is not a FrameLayout.
      return new FragmentHistoryBinding((FrameLayout) rootView, btnShopNow, doNothingView,
          imagePlaceholder, layoutPlaceholder, recyclerViewHistory, swipeToRefresh,
          tvCategoryName);
    }
    // Reached only after a break, and id still holds the last one tried. Example: if
    // image_placeholder and recyclerView_history are both absent, the lookups stop at
    // image_placeholder because it is checked earlier, and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
