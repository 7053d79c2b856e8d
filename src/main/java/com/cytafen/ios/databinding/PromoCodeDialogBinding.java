/*
 * Holds direct references to the five views of the promo code dialog: two buttons, an image
 * button, a text field and a header. A caller either inflates the layout or passes an inflated
 * view to bind. bind searches each id in turn and builds the binding only if all five are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class PromoCodeDialogBinding implements ViewBinding {
  /**
   * The RelativeLayout cast in bind requires the layout's top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNormalButton btnSend;

  @NonNull
  public final HelveticaNormalButton btnSkip;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final HelveticaNormalEditText etPromoCode;

  @NonNull
  public final HelveticaNormalTextView tvHeader;

  private PromoCodeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNormalButton btnSend, @NonNull HelveticaNormalButton btnSkip,
      @NonNull ImageButton cancelBtn, @NonNull HelveticaNormalEditText etPromoCode,
      @NonNull HelveticaNormalTextView tvHeader) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSkip = btnSkip;
    this.cancelBtn = cancelBtn;
    this.etPromoCode = etPromoCode;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without layout params from a container.
   */
  @NonNull
  public static PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the inflated root
   * itself, which bind needs. Attaching is done afterwards by addView, and that requires a
   * non-null parent.
   */
  @NonNull
  public static PromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which view was
    // absent. Example: with btn_send and btn_skip present but cancel_btn absent, id ends as
    // R.id.cancel_btn, and et_promo_code and tv_header are not searched.
    missingId: {
      id = R.id.btn_send;
      HelveticaNormalButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      HelveticaNormalButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      HelveticaNormalEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      // The search is limited to rootView's tree, so this finds the header of this dialog even
      // though R.id.tv_header is a single shared id that other layouts also use.
      id = R.id.tv_header;
      HelveticaNormalTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new PromoCodeDialogBinding((RelativeLayout) rootView, btnSend, btnSkip, cancelBtn,
          etPromoCode, tvHeader);
    }
    // The resource name gives the message a readable id in place of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
