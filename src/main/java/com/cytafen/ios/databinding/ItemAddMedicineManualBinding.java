/*
 * Binds a row layout with a LinearLayout root: two edit texts, a quantity label with less and more
 * image buttons, and package and stripe buttons. Either inflate overload loads
 * R.layout.item_add_medicine_manual and passes the root to bind. bind resolves the seven children
 * in a fixed order and constructs the binding only if all are found. The binding holds nothing but
 * these view references.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.HelveticaNormalTextView;

public final class ItemAddMedicineManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNormalEditText addNoteEt;

  @NonNull
  public final ImageButton lessBtn;

  @NonNull
  public final HelveticaNormalEditText medicineNameEt;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final HelveticaNormalButton packageBtn;

  @NonNull
  public final HelveticaNormalTextView quantityText;

  @NonNull
  public final HelveticaNormalButton stripeBtn;

  /**
   * Several parameters share a type (two edit texts, two image buttons, two buttons), so a swapped
   * argument in bind's call would still compile. The order must follow the field list.
   */
  private ItemAddMedicineManualBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNormalEditText addNoteEt, @NonNull ImageButton lessBtn,
      @NonNull HelveticaNormalEditText medicineNameEt, @NonNull ImageButton moreBtn,
      @NonNull HelveticaNormalButton packageBtn, @NonNull HelveticaNormalTextView quantityText,
      @NonNull HelveticaNormalButton stripeBtn) {
    this.rootView = rootView;
    this.addNoteEt = addNoteEt;
    this.lessBtn = lessBtn;
    this.medicineNameEt = medicineNameEt;
    this.moreBtn = moreBtn;
    this.packageBtn = packageBtn;
    this.quantityText = quantityText;
    this.stripeBtn = stripeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedicineManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMedicineManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Inflating with attachToRoot true would return
    // the parent and make the LinearLayout cast in bind fail, so attaching is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.item_add_medicine_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMedicineManualBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the throw below, and the return at the end is the only other
    // exit, so id is assigned whenever the throw runs.
    missingId: {
      id = R.id.add_note_et;
      HelveticaNormalEditText addNoteEt = ViewBindings.findChildViewById(rootView, R.id.add_note_et);
      if (addNoteEt == null) {
        break missingId;
      }

      id = R.id.less_btn;
      ImageButton lessBtn = ViewBindings.findChildViewById(rootView, R.id.less_btn);
      if (lessBtn == null) {
        break missingId;
      }

      id = R.id.medicine_name_et;
      HelveticaNormalEditText medicineNameEt = ViewBindings.findChildViewById(rootView, R.id.medicine_name_et);
      if (medicineNameEt == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, R.id.more_btn);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.package_btn;
      HelveticaNormalButton packageBtn = ViewBindings.findChildViewById(rootView, R.id.package_btn);
      if (packageBtn == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      HelveticaNormalTextView quantityText = ViewBindings.findChildViewById(rootView, R.id.quantity_text);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.stripe_btn;
      HelveticaNormalButton stripeBtn = ViewBindings.findChildViewById(rootView, R.id.stripe_btn);
      if (stripeBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups pass, so a root of another
      // type throws ClassCastException at this point.
      return new ItemAddMedicineManualBinding((LinearLayout) rootView, addNoteEt, lessBtn,
          medicineNameEt, moreBtn, packageBtn, quantityText, stripeBtn);
    }
    // Example: if add_note_et is found but less_btn is not, id now holds R.id.less_btn, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
