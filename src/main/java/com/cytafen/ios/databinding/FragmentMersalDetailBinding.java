/*
 * Holds typed references to the views of the fragment_mersal_detail layout, whose root is a
 * NestedScrollView. The two inflate overloads build the tree from that layout and hand its root to
 * bind. bind fetches six child views by id in a fixed order and constructs the holder only when
 * all are found; otherwise it throws, naming the first id not found.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class FragmentMersalDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaNormalButton btnDoItLater;

  @NonNull
  public final HelveticaBoldButton btnDonate;

  @NonNull
  public final ImageView imgMersal;

  @NonNull
  public final HelveticaNormalTextView tvMersal;

  @NonNull
  public final HelveticaNormalTextView tvMersalDetail;

  private FragmentMersalDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton btnClose, @NonNull HelveticaNormalButton btnDoItLater,
      @NonNull HelveticaBoldButton btnDonate, @NonNull ImageView imgMersal,
      @NonNull HelveticaNormalTextView tvMersal, @NonNull HelveticaNormalTextView tvMersalDetail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDoItLater = btnDoItLater;
    this.btnDonate = btnDonate;
    this.imgMersal = imgMersal;
    this.tvMersal = tvMersal;
    this.tvMersalDetail = tvMersalDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMersalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMersalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same whether or not the
    // caller attaches. parent may be null only when attachToParent is false, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mersal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMersalDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when none has the id.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_do_it_later;
      HelveticaNormalButton btnDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoItLater == null) {
        break missingId;
      }

      id = R.id.btn_donate;
      HelveticaBoldButton btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.img_mersal;
      ImageView imgMersal = ViewBindings.findChildViewById(rootView, id);
      if (imgMersal == null) {
        break missingId;
      }

      id = R.id.tv_mersal;
      HelveticaNormalTextView tvMersal = ViewBindings.findChildViewById(rootView, id);
      if (tvMersal == null) {
        break missingId;
      }

      id = R.id.tv_mersal_detail;
      HelveticaNormalTextView tvMersalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMersalDetail == null) {
        break missingId;
      }

      // The cast assumes the tree came from this layout; a root of another type throws
      // ClassCastException.
      return new FragmentMersalDetailBinding((NestedScrollView) rootView, btnClose, btnDoItLater,
          btnDonate, imgMersal, tvMersal, tvMersalDetail);
    }
    // Only the break path lands here. Example: with btn_donate and tv_mersal both absent, the
    // block exits at btn_donate, the earlier check, and getResourceName turns that int id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
