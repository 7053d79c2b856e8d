/*
 * Gives typed access to the views of the activity_address_details layout: a LinearLayout root
 * holding a toolbar, a back button, two action buttons and seven address text fields. inflate
 * creates the layout without letting the inflater attach it, adds it to the parent itself when
 * asked, and then hands it to bind. bind resolves every required view in a fixed order and
 * constructs the binding only after all of them are found. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming that view's resource id, so callers get either a
 * fully populated binding or an exception.
 */
package com.cytafen.ios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.HelveticaBoldButton;
import com.cytafen.ios.componets.HelveticaNormalButton;
import com.cytafen.ios.componets.HelveticaNormalEditText;

public final class ActivityAddressDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same LinearLayout object as the public rootView field,
   * because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HelveticaBoldButton btnAddAddress;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final HelveticaNormalButton editLocationBtn;

  @NonNull
  public final HelveticaNormalEditText etAppartmentNumber;

  @NonNull
  public final HelveticaNormalEditText etArea;

  @NonNull
  public final HelveticaNormalEditText etBuilding;

  @NonNull
  public final HelveticaNormalEditText etFloorNumber;

  @NonNull
  public final HelveticaNormalEditText etLandmark;

  @NonNull
  public final HelveticaNormalEditText etNickname;

  @NonNull
  public final HelveticaNormalEditText etStreet;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null before calling it.
   */
  private ActivityAddressDetailsBinding(@NonNull LinearLayout root,
      @NonNull HelveticaBoldButton btnAddAddress, @NonNull ImageButton btnBack,
      @NonNull HelveticaNormalButton editLocationBtn,
      @NonNull HelveticaNormalEditText etAppartmentNumber, @NonNull HelveticaNormalEditText etArea,
      @NonNull HelveticaNormalEditText etBuilding, @NonNull HelveticaNormalEditText etFloorNumber,
      @NonNull HelveticaNormalEditText etLandmark, @NonNull HelveticaNormalEditText etNickname,
      @NonNull HelveticaNormalEditText etStreet, @NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnAddAddress = btnAddAddress;
    this.btnBack = btnBack;
    this.editLocationBtn = editLocationBtn;
    this.etAppartmentNumber = etAppartmentNumber;
    this.etArea = etArea;
    this.etBuilding = etBuilding;
    this.etFloorNumber = etFloorNumber;
    this.etLandmark = etLandmark;
    this.etNickname = etNickname;
    this.etStreet = etStreet;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so its layout_* attributes
    // that depend on one are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets the inflater derive layout params for
    // root from parent. The explicit addView below then attaches only when asked. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step assigns id before searching, so on a break id names the absent view. The order of
    // the steps decides which one is reported when several are absent: a layout lacking both
    // btn_back and et_street reports btn_back.
    missingId: {
      id = R.id.btn_add_address;
      HelveticaBoldButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edit_location_btn;
      HelveticaNormalButton editLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (editLocationBtn == null) {
        break missingId;
      }

      id = R.id.et_appartment_number;
      HelveticaNormalEditText etAppartmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAppartmentNumber == null) {
        break missingId;
      }

      id = R.id.et_area;
      HelveticaNormalEditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_building;
      HelveticaNormalEditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.et_floor_number;
      HelveticaNormalEditText etFloorNumber = ViewBindings.findChildViewById(rootView, id);
      if (etFloorNumber == null) {
        break missingId;
      }

      id = R.id.et_landmark;
      HelveticaNormalEditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      HelveticaNormalEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_street;
      HelveticaNormalEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the view given to bind is of
      // another type. This runs only after the ten lookups above have succeeded, and before the
      // toolbar lookup.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddressDetailsBinding((LinearLayout) rootView, btnAddAddress, btnBack,
          editLocationBtn, etAppartmentNumber, etArea, etBuilding, etFloorNumber, etLandmark,
          etNickname, etStreet, rootView1, toolbar);
    }
    // Turns the numeric id into its resource name, which is appended to the exception message. For
    // example, a missing et_street gives a name ending in id/et_street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
