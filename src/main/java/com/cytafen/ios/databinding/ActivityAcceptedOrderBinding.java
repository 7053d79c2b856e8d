/*
 * Holds typed references to the activity_accepted_order layout: a FrameLayout root with a
 * RecyclerView and a Toolbar inside it. Both inflate overloads create the layout and pass it to
 * bind, and a caller with an already inflated view can call bind directly. bind looks up each
 * required child by id and builds the binding only when all are found, so a returned binding never
 * holds a null view.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;

public final class ActivityAcceptedOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same FrameLayout here and to the public rootView field,
   * so the two always refer to one object.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAcceptedOrderBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAcceptedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for root, but attaching is left
    // to the next step. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_accepted_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptedOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      FrameLayout rootView1 = (FrameLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAcceptedOrderBinding((FrameLayout) rootView, recyclerView, rootView1,
          toolbar);
    }
    // id still holds the value assigned just before the break, so the message names the view that
    // was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
