/*
 * Lets the user choose a delivery point by moving a map: the camera's center is always kept in
 * currentLatLng, and the confirm button hands that point on. onCreate starts DeliveryMapView's
 * location load when online, and it reports back through the presenter callbacks.
 * onMapReady(boolean) then obtains the map asynchronously, centers it on the session location or a
 * fixed fallback, and may re-center it on an address passed in for editing. The search button
 * opens Places autocomplete, whose result re-centers the map. A local broadcast receiver, active
 * only between onStart and onStop, shows a notification banner.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.DeliveryMapPresenter;
import com.cytafen.ios.core.views.DeliveryMapView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeliveryMapActivity extends SuperActivity implements View.OnClickListener, GoogleMap.OnMapClickListener
        , DeliveryMapPresenter, ErrorDialog.ErrorDialogInterface, NotificationBannerDialog.NotificationBannerDialogInterface {
    /**
     * Request code whose result either reloads the location (OK) or falls back to the intent's
     * coordinates (cancel).
     */
    private static final int REQUEST_CHECK_SETTINGS = 12;
    /**
     * Request code for the Places autocomplete screen started by the search button.
     */
    private final int PLACE_PICKER_REQUEST = 2;
    private Button searchBtn;
    private ImageButton currentLocationBtn, closeBtn;
    private Geocoder geocoder;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    private DeliveryMapView deliveryMapView;
    private boolean editAddress;
    private Address address;

    private ConstraintLayout rootView;
    private ErrorDialog errorDialog;
    private NotificationBannerDialog notificationBannerDialog;
    private Button addAddressBtn;
    /**
     * The point that submitAddress sends on; every camera move and every addMarker call overwrites
     * it.
     */
    private LatLng currentLatLng;
    public LoadingDialog loadingDialog;
    /**
     * Reported to the caller as "location_enabled"; the permission callbacks set it, and
     * submitAddress refreshes it from GPS state when permission is held.
     */
    private boolean locationEnabled = false;
    private boolean locationPermitted = false;
    /**
     * Custom result code used in place of RESULT_OK, so callers must check for this value.
     */
    private static final int RESULT_MAP_LOCATION = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_map);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setMeasurements();
        bindViews();
        setListeners();
        // The map fragment's lifecycle is forwarded by hand, and only when Play Services are
        // available.
        if (Util.isGooglePlayServicesAvailable(this)) {
            mapFragment.onCreate(savedInstanceState);
            mapFragment.onResume();
        }

        // Runs last because it needs deliveryMapView, rootView and errorDialog from bindViews.
        loadMapLocation();
    }

    private void loadMapLocation() {
        // Without a network the location load is never started, so the map setup chain never runs
        // and only the error dialog appears.
        if (Util.isNetworkAvailable(this)) {
            deliveryMapView.loadMapLocation(rootView);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void setMeasurements() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
    }

    private void bindViews() {
        deliveryMapView = new DeliveryMapView(this, this);

        geocoder = new Geocoder(this, Locale.getDefault());
        rootView = findViewById(R.id.parent_view);
        searchBtn = findViewById(R.id.btn_search);
        currentLocationBtn = findViewById(R.id.btn_my_location);
        closeBtn = findViewById(R.id.btn_close);
        addAddressBtn = findViewById(R.id.btn_add_address);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view);

        // A session coordinate of exactly 0.0 counts as unknown. For example, latitude 0.0 with
        // longitude 31.2 still selects the fixed fallback point.
        if (SessionManager.getInstance().latitude != 0.0 && SessionManager.getInstance().longitude != 0.0) {
            currentLatLng = new LatLng(SessionManager.getInstance().latitude, SessionManager.getInstance().longitude);
        } else {
            currentLatLng = new LatLng(30.035278, 31.231112);
        }

        // The screen starts in create mode; checkIntent switches to edit mode when it receives an
        // address.
        editAddress = false;
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);

    }

    private void setListeners() {
        currentLocationBtn.setOnClickListener(this);
        addAddressBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    private void setMapWithCurrentLocation() {
        try {
            // A failure here is only printed, and map loading is still attempted.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            String error = e.getMessage();
            e.printStackTrace();
        }

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                // The blue location dot appears only when GPS is on and permission was granted.
                if (Util.isGPSEnabled(getBaseContext()) && locationPermitted) {
                    googleMap.setMyLocationEnabled(true);
                }
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                // The built-in button is hidden because currentLocationBtn provides the same
                // action.
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.setOnMapClickListener(DeliveryMapActivity.this);
                // showMap centers on the session or fallback point first, and checkIntent may then
                // move to a passed address. The camera listener is attached last and makes the
                // camera's center the selection without re-zooming.
                showMap();
                checkIntent();
                googleMap.setOnCameraMoveListener(() -> addMarker(googleMap.getCameraPosition().target, false));
            }
        });


    }


    private void showMap() {
        CameraPosition cameraPosition;
        // Uses zoom 16 in both cases. The fallback path also selects the fallback point and shows
        // a toast saying the location could not be found.
        if (SessionManager.getInstance().latitude != 0.0 && SessionManager.getInstance().longitude != 0.0) {
            cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(SessionManager.getInstance().latitude,
                            SessionManager.getInstance().longitude))
                    .zoom(16).build();
        } else {
            cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(30.035278, 31.231112))
                    .zoom(16).build();
            addMarker(new LatLng(30.035278, 31.231112), false);
            Toast.makeText(this, getResources().getString(R.string.failed_to_get_your_location), Toast.LENGTH_SHORT).show();
        }
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void checkIntent() {
        Bundle bundle = getIntent().getExtras();
        // A non-empty "address" extra puts the screen in edit mode and moves to that address.
        // Otherwise it moves to the session location when known; if the location is unknown,
        // showMap's fallback stays selected.
        if (bundle != null) {
            String addressString = bundle.getString("address", "");
            if (!addressString.equals("")) {
                address = Address.create(getIntent().getStringExtra("address"));
                editAddress = true;
                addMarker(new LatLng(address.latitude, address.longitude), true);
            } else {
                if (SessionManager.getInstance().latitude != 0.0 && SessionManager.getInstance().longitude != 0.0) {
                    addMarker(new LatLng(SessionManager.getInstance().latitude,
                            SessionManager.getInstance().longitude), true);
                }
            }
        } else {
            if (SessionManager.getInstance().latitude != 0.0 && SessionManager.getInstance().longitude != 0.0) {

                addMarker(new LatLng(SessionManager.getInstance().latitude,
                        SessionManager.getInstance().longitude), true);
            }
        }
        // Runs on every path, including the settings-cancelled path in onActivityResult.
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_my_location:
                // Does nothing until the map exists and the session location is known.
                if (SessionManager.getInstance().latitude != 0.0 && SessionManager.getInstance().longitude != 0.0 && googleMap != null) {
                    zoomToMarker(new LatLng(SessionManager.getInstance().latitude, SessionManager.getInstance().longitude));
                }
                break;
            case R.id.btn_add_address:
                submitAddress();
                break;
            case R.id.btn_search:
                openPlacePickerActivity();
                break;
        }
    }

    private void submitAddress() {
        Intent intent = new Intent();

        // With "create_address" the chosen point starts a new address in AddressDetailsActivity
        // and this screen closes. Otherwise the point is returned to the caller.
        if (getIntent().getBooleanExtra("create_address", false)) {
            Intent i = new Intent(this, AddressDetailsActivity.class);
            i.putExtra("is_edit", false);
            Address address = new Address();
            address.latitude = currentLatLng.latitude;
            address.longitude = currentLatLng.longitude;
            i.putExtra("address", address.toString());

            startActivity(i);
            finish();
            return;
        }

        intent.putExtra("lat", currentLatLng.latitude);
        intent.putExtra("long", currentLatLng.longitude);

        // Without permission the flag keeps its last value from the callbacks, false by default.
        if (locationPermitted) {
            locationEnabled = Util.isGPSEnabled(this);
        }
        intent.putExtra("location_enabled", locationEnabled);

        setResult(RESULT_MAP_LOCATION, intent);
        finish();
    }

    private void openPlacePickerActivity() {
        try {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PLACE_PICKER_REQUEST:
                if (resultCode == RESULT_OK) {
                    if (googleMap != null) {
                        // Clears anything drawn on the map before moving to the chosen place.
                        googleMap.clear();
                    }
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // The LAT_LNG field requested in openPlacePickerActivity is what makes this
                    // coordinate available.
                    addMarker(place.getLatLng(), true);
                }
                break;
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        deliveryMapView.loadMapLocation(rootView);
                        break;
                    case RESULT_CANCELED:
                        checkIntent();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the point as the selection and, when isSetMarkerLatLng is true, animates the camera
     * to it; nothing is drawn here.
     */
    private void addMarker(LatLng latLng, boolean isSetMarkerLatLng) {
        currentLatLng = latLng;
        if (isSetMarkerLatLng) {
            zoomToMarker(latLng);
        }
    }

    private void zoomToMarker(LatLng latLng) {

        // Calls made before the map is ready only change the selection; the camera stays put.
        if (googleMap == null) {
            return;
        }
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(16).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapReady(boolean isPermitted) {
        if (Util.isGooglePlayServicesAvailable(this)) {
            setMapWithCurrentLocation();
        }
    }

    @Override
    public void onAddingAddressSuccess() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onAddingAddressFailure(String erroMessage, int errorCode) {
        loadingDialog.dismiss();
        // A 401 code ends the session and opens login; any other failure shows its message in the
        // error dialog.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(erroMessage);
        }
    }

    @Override
    public void onEditingAddressSuccess() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onEditingAddressFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        // Uses the same 401 handling as adding an address.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }

    @Override
    public void onLocationPermitted() {
        locationEnabled = true;
        locationPermitted = true;
    }

    @Override
    public void onLocationDenied() {
        locationEnabled = false;
        locationPermitted = false;
    }

    private void showErrorMessage(MaterialEditText addressEt) {
        addressEt.setUnderlineColor(getResources().getColor(R.color.pale_red));
        addressEt.setPrimaryColor(getResources().getColor(R.color.pale_red));
        addressEt.setHideUnderline(false);
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for the "MyData" action only while the screen is started; onStop removes the
        // same receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Shows the banner only for broadcasts whose "new_notification" extra is true.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras are read directly, so the activity keeps its launching intent.
            if (intent.getExtras() != null && intent.getExtras().getBoolean("new_notification")) {
                notificationBannerDialog.show();
            }
        }
    };

    private void openHomeActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        // The "notifications" flag asks HomeActivity to show notifications; tapping the banner
        // leads here.
        i.putExtra("notifications", true);
        startActivity(i);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }
}
