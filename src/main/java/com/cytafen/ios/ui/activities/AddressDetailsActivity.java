/*
 * Shows a form for an address's text fields, lets the user move its map point through
 * DeliveryMapActivity, and saves the address through DeliveryMapView, which reports back via the
 * DeliveryMapPresenter callbacks. The Address loaded in onCreate is the single state shared by
 * every step: the form writes its text fields, the map result writes its coordinates, and the
 * saved object is sent back with toString. A 401 failure logs the user out and opens
 * LoginActivity; other failures show the error dialog.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.DeliveryMapPresenter;
import com.cytafen.ios.core.views.DeliveryMapView;
import com.cytafen.ios.databinding.ActivityAddressDetailsBinding;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.utils.Util;

/**
 * The address form. "is_edit" with the "address" JSON edits that address; otherwise "address"
 * holds only the point picked on the map and a new address is added. The saved address goes back
 * to the starter as ShippingInfoActivity.CREATE_ADDRESS_RESULT with the "address" extra.
 */
public class AddressDetailsActivity extends SuperActivity implements View.OnClickListener,
        DeliveryMapPresenter, ErrorDialog.ErrorDialogInterface {

    /** DeliveryMapActivity answers a location pick with this result code and "lat"/"long". */
    private static final int RESULT_MAP_LOCATION = 99;
    /**
     * Request code for DeliveryMapActivity; onActivityResult reads coordinates only when both this
     * code and RESULT_MAP_LOCATION match.
     */
    private static final int MAP_REQUEST = 7;

    private ActivityAddressDetailsBinding binding;
    private DeliveryMapView deliveryMapView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private Address address;
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        deliveryMapView = new DeliveryMapView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);

        isEdit = getIntent().getBooleanExtra("is_edit", false);
        String json = getIntent().getStringExtra("address");
        // Missing or empty JSON gives a blank Address, so the later field writes never meet null.
        // In edit mode with no JSON, the form is filled from this blank Address.
        address = json == null || json.isEmpty() ? new Address() : Address.create(json);
        if (isEdit) {
            binding.etNickname.setText(address.title);
            binding.etStreet.setText(address.streetName);
            binding.etArea.setText(address.area);
            binding.etBuilding.setText(address.buildingVillaNumber);
            binding.etFloorNumber.setText(address.floorNumber);
            binding.etAppartmentNumber.setText(address.apartmentNumber);
            binding.etLandmark.setText(address.landmark);
        }
        binding.btnAddAddress.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.editLocationBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add_address) {
            submitAddress();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.edit_location_btn) {
            Intent intent = new Intent(this, DeliveryMapActivity.class);
            // Sends the Address as last loaded or submitted. Form text is copied into it only by
            // submitAddress, so the map screen does not see text typed but not yet submitted.
            intent.putExtra("address", address.toString());
            startActivityForResult(intent, MAP_REQUEST);
        }
    }

    private void submitAddress() {
        // The network check runs before the Address is touched, so a failed check leaves both the
        // object and the form unchanged.
        if (!Util.isNetworkAvailable(this)) {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getString(R.string.no_internet_connection));
            return;
        }
        // Every field is trimmed, so a field holding only spaces is saved as an empty string;
        // nothing here rejects empty fields.
        address.title = text(binding.etNickname);
        address.streetName = text(binding.etStreet);
        address.area = text(binding.etArea);
        address.buildingVillaNumber = text(binding.etBuilding);
        address.floorNumber = text(binding.etFloorNumber);
        address.apartmentNumber = text(binding.etAppartmentNumber);
        address.landmark = text(binding.etLandmark);
        address.setDetail("");
        address.getDetail();
        // The loading dialog stays up until one of the success or failure callbacks dismisses it.
        loadingDialog.show();
        if (isEdit) {
            deliveryMapView.editAddress(address);
        } else {
            deliveryMapView.addNewAddress(address);
        }
    }

    private static String text(android.widget.EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAP_REQUEST && resultCode == RESULT_MAP_LOCATION && data != null) {
            // Each extra defaults to the current value, so a result without lat, long or
            // location_enabled keeps what the Address already had.
            address.latitude = data.getDoubleExtra("lat", address.latitude);
            address.longitude = data.getDoubleExtra("long", address.longitude);
            address.locationEnabled = data.getBooleanExtra("location_enabled", address.locationEnabled);
        }
    }

    private void returnAddress() {
        loadingDialog.dismiss();
        // Uses the same "address" extra key and string form that onCreate reads.
        setResult(ShippingInfoActivity.CREATE_ADDRESS_RESULT, new Intent().putExtra("address", address.toString()));
        finish();
    }

    private void onFailure(String error, int errorCode) {
        loadingDialog.dismiss();
        // 401 (Unauthorized) ends the session and opens login; finish keeps this form from being
        // reached again with back.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(error);
        }
    }

    @Override
    public void onAddingAddressSuccess() {
        returnAddress();
    }

    @Override
    public void onAddingAddressFailure(String error, int resultCode) {
        onFailure(error, resultCode);
    }

    @Override
    public void onEditingAddressSuccess() {
        returnAddress();
    }

    @Override
    public void onEditingAddressFailure(String error, int resultCode) {
        onFailure(error, resultCode);
    }

    /**
     * The location and map-ready callbacks of the presenter interface play no part on this form
     * and are left empty.
     */
    @Override
    public void onLocationDenied() {
    }

    @Override
    public void onLocationPermitted() {
    }

    @Override
    public void onMapReady(boolean isEdit) {
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }
}
