/*
 * Wraps the offer details layout, whose root is a FrameLayout, exposing a bold accept button and a
 * RecyclerView as required children. bind finds both by id and then passes the root twice: once as
 * the private value returned by getRoot and once as the public rootView field. A missing child
 * produces a NullPointerException naming its resource id.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;

public final class ActivityOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HelveticaBoldButton acceptBtn;

  @NonNull
  public final RecyclerView offersDetailsRecyclerView;

  /**
   * Holds the same FrameLayout as root; it is never looked up by id, only cast from the view given
   * to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityOfferDetailsBinding(@NonNull FrameLayout root,
      @NonNull HelveticaBoldButton acceptBtn,
      @NonNull RecyclerView offersDetailsRecyclerView, @NonNull FrameLayout rootView) {
    this.root = root;
    this.acceptBtn = acceptBtn;
    this.offersDetailsRecyclerView = offersDetailsRecyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root, not parent, is returned; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that a break leaves it naming the missing view; if
    // accept_btn is missing, offers_details_recycler_view is never searched.
    missingId: {
      id = R.id.accept_btn;
      HelveticaBoldButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.offers_details_recycler_view;
      RecyclerView offersDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersDetailsRecyclerView == null) {
        break missingId;
      }

      // Casting here, after both lookups have succeeded, means a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ActivityOfferDetailsBinding((FrameLayout) rootView, acceptBtn,
          offersDetailsRecyclerView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
