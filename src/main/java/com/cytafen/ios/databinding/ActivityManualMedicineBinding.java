/*
 * Binds the manual medicine layout, whose root is a FrameLayout, to four required child views: a
 * Helvetica button, an ImageButton, a LinearLayout and a RecyclerView. inflate inflates
 * activity_manual_medicine without attaching it and hands the result to bind. bind finds each
 * child in turn and builds the object only when all four exist. A missing child ends in a
 * NullPointerException naming its resource id.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;

public final class ActivityManualMedicineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton addCartBtn;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityManualMedicineBinding(@NonNull FrameLayout rootView,
      @NonNull HelveticaNormalButton addCartBtn, @NonNull ImageButton cancelBtn,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addCartBtn = addCartBtn;
    this.cancelBtn = cancelBtn;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the layout root comes back for bind rather than parent;
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_manual_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view; with
    // header_layout absent, for instance, the exception reports header_layout and recyclerView is
    // never searched.
    missingId: {
      id = R.id.add_cart_btn;
      HelveticaNormalButton addCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCartBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityManualMedicineBinding((FrameLayout) rootView, addCartBtn, cancelBtn,
          headerLayout, recyclerView);
    }
    // The local String named missingId does not clash with the block label of the same name,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
