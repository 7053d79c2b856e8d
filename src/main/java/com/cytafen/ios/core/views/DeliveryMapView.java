/*
 * Connects the delivery map screen to the address API and to device location. addNewAddress and
 * editAddress turn an Address into JSON and report the server result to DeliveryMapPresenter.
 * loadMapLocation asks for fine location permission through Dexter. Once it is granted, the last
 * known fix goes into the shared SessionManager latitude and longitude and onMapReady is
 * signalled; when GPS is off, the user is asked to turn location on. The stored context is cast to
 * Activity throughout, so it must be one.
 */
package com.cytafen.ios.core.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.cytafen.ios.componets.DexterPermissionErrorListener;
import com.cytafen.ios.core.presenters.DeliveryMapPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.utils.Util;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryMapView {

    /**
     * Request code handed to startResolutionForResult; the activity gets it back when the
     * location-settings dialog closes.
     */
    private static final int REQUEST_CHECK_SETTINGS = 12;
    private DeliveryMapPresenter deliveryMapPresenter;
    private Context context;
    /**
     * Built once in the constructor from the context and reused for every last-location lookup.
     */
    private FusedLocationProviderClient mFusedLocationClient;


    public DeliveryMapView(Context context, DeliveryMapPresenter deliveryMapPresenter) {
        this.context = context;
        this.deliveryMapPresenter = deliveryMapPresenter;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * The text of the Address is parsed as JSON; if parsing fails, the exception is only printed
     * and the request is still sent with a null body. The auth token and user id are read from
     * SessionManager at call time.
     */
    public void addNewAddress(Address address) {
        JSONObject jsonAddress = null;
        try {
            jsonAddress = new JSONObject(address.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.addNewAddress(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                jsonAddress,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        deliveryMapPresenter.onAddingAddressSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        deliveryMapPresenter.onAddingAddressFailure(errorMessage, errorActionId);
                    }
                });
    }


    /**
     * Same flow as addNewAddress, except that address.id is also sent to name the address to
     * change.
     */
    public void editAddress(Address address) {
        JSONObject jsonAddress = null;
        try {
            jsonAddress = new JSONObject(address.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.editAddress(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                address.id,
                jsonAddress,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        deliveryMapPresenter.onEditingAddressSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        deliveryMapPresenter.onEditingAddressFailure(errorMessage, errorActionId);
                    }
                });
    }

    /**
     * mRootView is used only to anchor the snackbar shown on denial. The permission check runs
     * asynchronously. A denial calls onMapReady(false), and the granted branches below call it
     * with true.
     */
    public void loadMapLocation(final View mRootView) {
        PermissionListener feedbackViewPermissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // The presenter learns of the grant before any location work starts.
                deliveryMapPresenter.onLocationPermitted();
                // With GPS on, the last known fix is read directly. With GPS off, the map is
                // declared ready at once and the settings dialog is requested.
                if (Util.isGPSEnabled(context)) {
                    mFusedLocationClient.getLastLocation()
                            .addOnFailureListener((Activity) context, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    mFusedLocationClient.getLastLocation();
                                }
                            }).addOnSuccessListener((Activity) context, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null fix leaves the earlier SessionManager coordinates in place.
                            // The presenter gets true either way, so this call does not tell it
                            // whether a new fix arrived.
                            if (location != null) {
                                SessionManager.getInstance().longitude = location.getLongitude();
                                SessionManager.getInstance().latitude = location.getLatitude();

                                deliveryMapPresenter.onMapReady(true);
                            } else {
                                deliveryMapPresenter.onMapReady(true);
                            }
                        }
                    });
                } else {
                    // onMapReady(true) runs before the settings check, so if that check later
                    // returns SUCCESS the presenter is told a second time.
                    deliveryMapPresenter.onMapReady(true);
                    displayLocationSettingsRequest(REQUEST_CHECK_SETTINGS);
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                deliveryMapPresenter.onLocationDenied();
                Log.v("DENIAL", response.toString());
                deliveryMapPresenter.onMapReady(false);
            }

            // Goes straight on to the system prompt without showing any rationale of its own.
            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        };
        // Dexter's snackbar listener shows a message on the root view after a denial, with a
        // button that opens the app's settings.
        PermissionListener snackbarPermissionListener = SnackbarOnDeniedPermissionListener.Builder
                .with(mRootView, "Need Permission")
                .withOpenSettingsButton("Setting")
                .build();
        // The composite listener forwards each permission event to both listeners, so the
        // presenter callbacks and the snackbar both run.
        PermissionListener compositePermissionListener = new CompositePermissionListener(feedbackViewPermissionListener, snackbarPermissionListener);

        // Needs context to be an Activity; any other Context fails the cast with
        // ClassCastException. Errors inside Dexter itself go to DexterPermissionErrorListener.
        Dexter.withActivity((Activity) context)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(compositePermissionListener)
                .withErrorListener(new DexterPermissionErrorListener())
                .check();

    }

    /**
     * Checks whether the device's location settings meet a high-accuracy request and acts on the
     * status. On success it reads the last fix; when the user can fix the settings it shows the
     * system dialog; when they cannot, it only logs. request is the code the dialog result will
     * carry.
     */
    private void displayLocationSettingsRequest(final int request) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow(true) shows the resolution dialog without a never option, so the user can
        // be asked again on a later check.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Location settings are already satisfied, so the fix is stored in
                    // SessionManager when present, and onMapReady(true) follows in both cases.
                    case LocationSettingsStatusCodes.SUCCESS:
                        mFusedLocationClient.getLastLocation()
                                .addOnSuccessListener((Activity) context, new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            SessionManager.getInstance().longitude = location.getLongitude();
                                            SessionManager.getInstance().latitude = location.getLatitude();
                                            deliveryMapPresenter.onMapReady(true);
                                        } else {
                                            deliveryMapPresenter.onMapReady(true);
                                        }
                                    }
                                });
                        break;
                    // Shows the system dialog asking the user to turn location on. Its outcome
                    // returns to the activity with the given request code, and nothing in this
                    // class reads it.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("location", "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");
                        try {
                            status.startResolutionForResult((Activity) context, request);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("location", "PendingIntent unable to execute request.");
                        }
                        break;
                    // The settings cannot be changed from a dialog, so only a log line is written
                    // and the presenter hears nothing more.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("location", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                        break;
                }
            }
        });
    }
}
