/*
 * Gives typed, final references to the views of the shipping info layout, so callers reach them
 * without repeated id lookups. inflate parses the layout, can add it to a parent, then hands the
 * root to bind. bind searches for each required child by id in a fixed order and returns a new
 * instance only when all of them are found. Otherwise it throws, naming the first id it could not
 * find. The root view is stored twice, and both copies are the same FrameLayout object.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;
import com.cytafen.ios.componets.TheSansArabicRadioButton;
import com.cytafen.ios.componets.TheSansArabicSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private. So a binding that exists
 * always has a non-null value in every field.
 */
public final class ActivityShippingInfoBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills this from the same cast root it passes for the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Each public field below is set once in the constructor and never reassigned. Holding a binding
   * therefore keeps every one of these views reachable.
   */
  @NonNull
  public final LinearLayout acceptAlternativeLayout;

  @NonNull
  public final TheSansArabicSwitch acceptAlternativeSwitch;

  @NonNull
  public final HelveticaNormalEditText addNoteEt;

  @NonNull
  public final RelativeLayout allPharmaciesLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TheSansArabicRadioButton cashRadio;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout comMethodLayout;

  @NonNull
  public final LinearLayout deliveryMethod;

  @NonNull
  public final RadioGroup deliveryMethodGroup;

  @NonNull
  public final TheSansArabicRadioButton deliveryRadio;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final HelveticaNormalEditText etPromo;

  @NonNull
  public final HelveticaBoldButton nextBtn;

  @NonNull
  public final LinearLayout offerMustHaveLayout;

  @NonNull
  public final TheSansArabicSwitch offerMustHaveSwitch;

  @NonNull
  public final TheSansArabicRadioButton paymentCardRadio;

  @NonNull
  public final LinearLayout paymentMethod;

  @NonNull
  public final RadioGroup paymentMethodGroup;

  @NonNull
  public final ImageView pharmaciesImg;

  @NonNull
  public final HelveticaNormalButton phoneNumber;

  @NonNull
  public final TheSansArabicRadioButton phoneRadio;

  @NonNull
  public final TheSansArabicRadioButton pickUpRadio;

  @NonNull
  public final RadioGroup preferredComMethodGroup;

  /**
   * Not found by id like the other fields. bind passes the root itself, cast to FrameLayout, so
   * this is the very object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HelveticaNormalButton selectAddressBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TheSansArabicRadioButton whatsappRadio;

  /**
   * Does no checks of its own and relies on bind having rejected any null. Several parameters
   * share a type, such as the LinearLayouts, radio buttons, switches and RadioGroups. If arguments
   * are swapped in the call, it still compiles but wires the wrong views, so the argument order in
   * bind must match this list.
   */
  private ActivityShippingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout acceptAlternativeLayout,
      @NonNull TheSansArabicSwitch acceptAlternativeSwitch,
      @NonNull HelveticaNormalEditText addNoteEt, @NonNull RelativeLayout allPharmaciesLayout,
      @NonNull AppBarLayout appBar, @NonNull TheSansArabicRadioButton cashRadio,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout comMethodLayout,
      @NonNull LinearLayout deliveryMethod, @NonNull RadioGroup deliveryMethodGroup,
      @NonNull TheSansArabicRadioButton deliveryRadio, @NonNull LinearLayout detail,
      @NonNull HelveticaNormalEditText etPromo, @NonNull HelveticaBoldButton nextBtn,
      @NonNull LinearLayout offerMustHaveLayout, @NonNull TheSansArabicSwitch offerMustHaveSwitch,
      @NonNull TheSansArabicRadioButton paymentCardRadio, @NonNull LinearLayout paymentMethod,
      @NonNull RadioGroup paymentMethodGroup, @NonNull ImageView pharmaciesImg,
      @NonNull HelveticaNormalButton phoneNumber, @NonNull TheSansArabicRadioButton phoneRadio,
      @NonNull TheSansArabicRadioButton pickUpRadio,
      @NonNull RadioGroup preferredComMethodGroup, @NonNull FrameLayout rootView2,
      @NonNull HelveticaNormalButton selectAddressBtn, @NonNull Toolbar toolbar,
      @NonNull TheSansArabicRadioButton whatsappRadio) {
    // rootView_ and the later rootView field take two separate parameters that bind fills with the
    // same object.
    this.rootView_ = rootView;
    this.acceptAlternativeLayout = acceptAlternativeLayout;
    this.acceptAlternativeSwitch = acceptAlternativeSwitch;
    this.addNoteEt = addNoteEt;
    this.allPharmaciesLayout = allPharmaciesLayout;
    this.appBar = appBar;
    this.cashRadio = cashRadio;
    this.collapsingToolbar = collapsingToolbar;
    this.comMethodLayout = comMethodLayout;
    this.deliveryMethod = deliveryMethod;
    this.deliveryMethodGroup = deliveryMethodGroup;
    this.deliveryRadio = deliveryRadio;
    this.detail = detail;
    this.etPromo = etPromo;
    this.nextBtn = nextBtn;
    this.offerMustHaveLayout = offerMustHaveLayout;
    this.offerMustHaveSwitch = offerMustHaveSwitch;
    this.paymentCardRadio = paymentCardRadio;
    this.paymentMethod = paymentMethod;
    this.paymentMethodGroup = paymentMethodGroup;
    this.pharmaciesImg = pharmaciesImg;
    this.phoneNumber = phoneNumber;
    this.phoneRadio = phoneRadio;
    this.pickUpRadio = pickUpRadio;
    this.preferredComMethodGroup = preferredComMethodGroup;
    this.rootView = rootView2;
    this.selectAddressBtn = selectAddressBtn;
    this.toolbar = toolbar;
    this.whatsappRadio = whatsappRadio;
  }

  /**
   * Returns the root bind received, narrowed to FrameLayout. This is the view a screen or parent
   * would display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and no attachment. With no parent, the inflater cannot build layout
   * params for the root, so the root's layout attributes are not turned into params here.
   */
  @NonNull
  public static ActivityShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Inflating
    // with true would return the parent instead of the layout's root, and bind needs that root.
    // The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_shipping_info, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every field from the given root using ViewBindings.findChildViewById, which searches
   * the root's descendants for the id. The root must be a FrameLayout for the cast further down to
   * succeed.
   */
  @NonNull
  public static ActivityShippingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Each step assigns
    // id before searching, so at the break id holds exactly the id that was not found. Only one id
    // is ever reported. For example, if the layout has the first two views but lacks add_note_et,
    // id is R.id.add_note_et when the third check breaks, and that is the name in the message,
    // even if later views are missing too.
    missingId: {
      id = R.id.accept_alternative_layout;
      LinearLayout acceptAlternativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptAlternativeLayout == null) {
        break missingId;
      }

      id = R.id.accept_alternative_switch;
      TheSansArabicSwitch acceptAlternativeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acceptAlternativeSwitch == null) {
        break missingId;
      }

      id = R.id.add_note_et;
      HelveticaNormalEditText addNoteEt = ViewBindings.findChildViewById(rootView, id);
      if (addNoteEt == null) {
        break missingId;
      }

      id = R.id.all_pharmacies_layout;
      RelativeLayout allPharmaciesLayout = ViewBindings.findChildViewById(rootView, id);
      if (allPharmaciesLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cash_radio;
      TheSansArabicRadioButton cashRadio = ViewBindings.findChildViewById(rootView, id);
      if (cashRadio == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.com_method_layout;
      LinearLayout comMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (comMethodLayout == null) {
        break missingId;
      }

      id = R.id.delivery_method;
      LinearLayout deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.delivery_method_group;
      RadioGroup deliveryMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodGroup == null) {
        break missingId;
      }

      id = R.id.delivery_radio;
      TheSansArabicRadioButton deliveryRadio = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRadio == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.et_promo;
      HelveticaNormalEditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.next_btn;
      HelveticaBoldButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.offer_must_have_layout;
      LinearLayout offerMustHaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerMustHaveLayout == null) {
        break missingId;
      }

      id = R.id.offer_must_have_switch;
      TheSansArabicSwitch offerMustHaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offerMustHaveSwitch == null) {
        break missingId;
      }

      id = R.id.payment_card_radio;
      TheSansArabicRadioButton paymentCardRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardRadio == null) {
        break missingId;
      }

      id = R.id.payment_method;
      LinearLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_group;
      RadioGroup paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.pharmacies_img;
      ImageView pharmaciesImg = ViewBindings.findChildViewById(rootView, id);
      if (pharmaciesImg == null) {
        break missingId;
      }

      id = R.id.phone_number;
      HelveticaNormalButton phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_radio;
      TheSansArabicRadioButton phoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (phoneRadio == null) {
        break missingId;
      }

      id = R.id.pick_up_radio;
      TheSansArabicRadioButton pickUpRadio = ViewBindings.findChildViewById(rootView, id);
      if (pickUpRadio == null) {
        break missingId;
      }

      id = R.id.preferred_com_method_group;
      RadioGroup preferredComMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (preferredComMethodGroup == null) {
        break missingId;
      }

      // The cast comes after the preferred_com_method_group check. If an earlier view is missing,
      // the missing-id exception is thrown first. If all of those are present but the root is not
      // a FrameLayout, a ClassCastException is thrown here instead.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.select_address_btn;
      HelveticaNormalButton selectAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp_radio;
      TheSansArabicRadioButton whatsappRadio = ViewBindings.findChildViewById(rootView, id);
      if (whatsappRadio == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the private
      // field, which gives the same object as rootView2.
      return new ActivityShippingInfoBinding((FrameLayout) rootView, acceptAlternativeLayout,
          acceptAlternativeSwitch, addNoteEt, allPharmaciesLayout, appBar, cashRadio,
          collapsingToolbar, comMethodLayout, deliveryMethod, deliveryMethodGroup, deliveryRadio,
          detail, etPromo, nextBtn, offerMustHaveLayout, offerMustHaveSwitch, paymentCardRadio,
          paymentMethod, paymentMethodGroup, pharmaciesImg, phoneNumber, phoneRadio, pickUpRadio,
          preferredComMethodGroup, rootView2, selectAddressBtn, toolbar, whatsappRadio);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance and the
    // @NonNull return type holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
