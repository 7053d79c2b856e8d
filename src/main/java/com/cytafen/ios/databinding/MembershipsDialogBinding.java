/*
 * Binds the memberships_dialog layout, a ConstraintLayout root, to typed fields. The fields are a
 * header text, a RecyclerView, a placeholder RelativeLayout, an image view, a LinearLayout named
 * for buttons, and send, disassociate and close buttons. Inflation passes the inflated root to
 * bind, which checks eight child ids in a fixed order. It builds the binding only when all are
 * found; otherwise it throws with the name of the first missing id. The root is reachable only
 * through getRoot.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class MembershipsDialogBinding implements ViewBinding {
  /**
   * bind casts the root to this type only after all eight lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final HelveticaBoldButton btnDisassociate;

  @NonNull
  public final HelveticaBoldButton btnSend;

  @NonNull
  public final ImageView ivEmptyMemberships;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * The id looked up for this field is recyclerView, in camel case, unlike the snake_case ids of
   * the other views, so the layout must declare exactly that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private MembershipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull HelveticaBoldButton btnDisassociate,
      @NonNull HelveticaBoldButton btnSend, @NonNull ImageView ivEmptyMemberships,
      @NonNull LinearLayout llBtns, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPlaceholder, @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDisassociate = btnDisassociate;
    this.btnSend = btnSend;
    this.ivEmptyMemberships = ivEmptyMemberships;
    this.llBtns = llBtns;
    this.recyclerView = recyclerView;
    this.rlPlaceholder = rlPlaceholder;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.memberships_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup so that, on a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_disassociate;
      HelveticaBoldButton btnDisassociate = ViewBindings.findChildViewById(rootView, id);
      if (btnDisassociate == null) {
        break missingId;
      }

      id = R.id.btn_send;
      HelveticaBoldButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_empty_memberships;
      ImageView ivEmptyMemberships = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMemberships == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_placeholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type surfaces as
      // ClassCastException only when all eight children exist.
      return new MembershipsDialogBinding((ConstraintLayout) rootView, btnClose, btnDisassociate,
          btnSend, ivEmptyMemberships, llBtns, recyclerView, rlPlaceholder, tvHeader);
    }
    // Example: if btn_close and btn_disassociate are found but btn_send is not, id holds
    // R.id.btn_send and the message ends in its resource name, in the form package:id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
