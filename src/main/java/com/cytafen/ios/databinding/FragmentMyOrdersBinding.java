/*
 * Maps the fragment_my_orders layout, rooted at a LinearLayout, onto seven public final view
 * fields. Either inflate overload creates the tree and defers to bind, which resolves each id
 * below the root. bind returns a holder only when every lookup succeeds; otherwise it raises a
 * NullPointerException carrying the resource name of the first absent view. Because the
 * constructor is private and the fields are final, a holder always references one complete, fixed
 * set of views.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnShopNow;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RecyclerView recyclerViewMyOrders;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final HelveticaBoldTextView tvCategoryName;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalButton btnShopNow, @NonNull ImageView imagePlaceholder,
      @NonNull LinearLayout layoutPlaceholder, @NonNull RecyclerView recyclerViewMyOrders,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull HelveticaBoldTextView tvCategoryName,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.imagePlaceholder = imagePlaceholder;
    this.layoutPlaceholder = layoutPlaceholder;
    this.recyclerViewMyOrders = recyclerViewMyOrders;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCategoryName = tvCategoryName;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only shapes the root's layout
    // params, and the explicit addView below attaches the root on request. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing.
      id = R.id.btn_shop_now;
      HelveticaNormalButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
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

      id = R.id.recyclerView_my_orders;
      RecyclerView recyclerViewMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyOrders == null) {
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

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Every lookup found a view; the cast to LinearLayout throws if a different kind of view was
      // passed as rootView.
      return new FragmentMyOrdersBinding((LinearLayout) rootView, btnShopNow, imagePlaceholder,
          layoutPlaceholder, recyclerViewMyOrders, swipeToRefresh, tvCategoryName, tvHeader);
    }
    // id holds the value assigned just before the failing check. Example: if
    // recyclerView_my_orders and tv_header are both absent, the block breaks at
    // recyclerView_my_orders, and the message shows its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
