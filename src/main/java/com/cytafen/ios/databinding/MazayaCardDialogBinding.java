/*
 * Binds the mazaya_card_dialog layout to typed fields. Its CardView root holds two card image
 * buttons, four edit texts for name, group, building and unit, four plain views named after those
 * fields, two inner LinearLayouts, and cancel and submit buttons. Both inflate overloads end in
 * bind, which looks up fourteen children by id in a fixed order and builds the binding only when
 * every one is found. The first missing id stops the search and is reported by name in a
 * NullPointerException. parentView is the root itself, so getRoot and parentView return the same
 * CardView.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;

public final class MazayaCardDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Here btn_cancel is an ImageButton, while btn_submit below is a text button.
   */
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final HelveticaNormalButton btnSubmit;

  @NonNull
  public final HelveticaNormalEditText etBuilding;

  @NonNull
  public final HelveticaNormalEditText etGroup;

  @NonNull
  public final HelveticaNormalEditText etName;

  @NonNull
  public final HelveticaNormalEditText etUnit;

  @NonNull
  public final ImageButton ibMazayaCard;

  @NonNull
  public final ImageButton ibPalmHillsCard;

  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final CardView parentView;

  /**
   * These four fields are typed only as View, so callers get no widget-specific methods from them
   * without a cast.
   */
  @NonNull
  public final View viewBuilding;

  @NonNull
  public final View viewGroup;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewUnit;

  private MazayaCardDialogBinding(@NonNull CardView rootView, @NonNull ImageButton btnCancel,
      @NonNull HelveticaNormalButton btnSubmit, @NonNull HelveticaNormalEditText etBuilding,
      @NonNull HelveticaNormalEditText etGroup, @NonNull HelveticaNormalEditText etName,
      @NonNull HelveticaNormalEditText etUnit, @NonNull ImageButton ibMazayaCard,
      @NonNull ImageButton ibPalmHillsCard, @NonNull LinearLayout layoutCards,
      @NonNull LinearLayout layoutFields, @NonNull CardView parentView,
      @NonNull View viewBuilding, @NonNull View viewGroup, @NonNull View viewName,
      @NonNull View viewUnit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etBuilding = etBuilding;
    this.etGroup = etGroup;
    this.etName = etName;
    this.etUnit = etUnit;
    this.ibMazayaCard = ibMazayaCard;
    this.ibPalmHillsCard = ibPalmHillsCard;
    this.layoutCards = layoutCards;
    this.layoutFields = layoutFields;
    this.parentView = parentView;
    this.viewBuilding = viewBuilding;
    this.viewGroup = viewGroup;
    this.viewName = viewName;
    this.viewUnit = viewUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MazayaCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MazayaCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mazaya_card_dialog, parent, false);
    // The view is added after inflation rather than by the inflater, and this requires parent to
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MazayaCardDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set;
    // a successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      HelveticaNormalButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_building;
      HelveticaNormalEditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.et_group;
      HelveticaNormalEditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_name;
      HelveticaNormalEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_unit;
      HelveticaNormalEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.ib_mazaya_card;
      ImageButton ibMazayaCard = ViewBindings.findChildViewById(rootView, id);
      if (ibMazayaCard == null) {
        break missingId;
      }

      id = R.id.ib_palm_hills_card;
      ImageButton ibPalmHillsCard = ViewBindings.findChildViewById(rootView, id);
      if (ibPalmHillsCard == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      LinearLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      // Casting here, between the lookups, means a non-CardView root fails with ClassCastException
      // only after the first ten children are found; if any of those is missing, the
      // NullPointerException comes first.
      CardView parentView = (CardView) rootView;

      id = R.id.view_building;
      View viewBuilding = ViewBindings.findChildViewById(rootView, id);
      if (viewBuilding == null) {
        break missingId;
      }

      id = R.id.view_group;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_unit;
      View viewUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewUnit == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentView, both taken from the same cast.
      return new MazayaCardDialogBinding((CardView) rootView, btnCancel, btnSubmit, etBuilding,
          etGroup, etName, etUnit, ibMazayaCard, ibPalmHillsCard, layoutCards, layoutFields,
          parentView, viewBuilding, viewGroup, viewName, viewUnit);
    }
    // Example: with the first nine lookups succeeding and layout_fields absent, id holds
    // R.id.layout_fields and the message ends in its full resource name, such as
    // package:id/layout_fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
