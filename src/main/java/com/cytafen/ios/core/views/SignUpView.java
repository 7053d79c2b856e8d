/*
 * Connects the sign-up and profile screens to the network and to the device. Each public method
 * calls a UserManager endpoint or a permission or location API, then reports the outcome to the
 * shared SignUpPresenter through its success or failure callbacks. Successful register,
 * social-login and edit responses are unpacked by createLoginSession into the SessionManager
 * singleton. The location path writes latitude and longitude there before calling onMapReady. The
 * Context and presenter are static, so each new instance replaces them for every instance, and
 * several paths cast the Context to Activity, so it must be one.
 */
package com.cytafen.ios.core.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.DexterPermissionErrorListener;
import com.cytafen.ios.componets.UriToBitmapAsyncTask;
import com.cytafen.ios.core.presenters.SignUpPresenter;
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
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpView implements UriToBitmapAsyncTask.ConvertToBase64 {
    /**
     * Request code passed to startResolutionForResult when location settings must change. The
     * Activity's onActivityResult receives this value, 12, with the settings-dialog result.
     */
    private final static int REQUEST_CHECK_SETTINGS = 12;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Static, and overwritten by every constructor call. The most recent SignUpView's Context is
     * therefore what all instances and all pending callbacks use.
     */
    public static Context mContext;

    public static SignUpPresenter mSignupPresenter;

    public SignUpView(Context mContext, SignUpPresenter mSignupPresenter) {
        SignUpView.mContext = mContext;
        SignUpView.mSignupPresenter = mSignupPresenter;
        // The fused location client is bound to the Context given here, while later code reads the
        // static field, which a later instance may have replaced.
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
    }


    /**
     * Sends the registration together with the device locale from Util.getLocale. On success the
     * presenter is told before the session is written, so during onRegisterSuccess SessionManager
     * still holds its previous values.
     */
    public void register(final String fullName, final String phoneNumber, final String email, final String password, final String gender, final String image) {
        UserManager.register(fullName, phoneNumber, email, password, gender, Util.getLocale(mContext), image, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {

                mSignupPresenter.onRegisterSuccess();
                // isSocial false records an email and password account in the session.
                createLoginSession((JSONObject) response, false);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mSignupPresenter.onRegisterFail(message, errorCode);
            }
        });
    }
    /**
     * Unpacks the response's "user" object into SessionManager.createLoginSession. org.json's
     * optString turns a JSON null into the text "null", so id, username, email, phone_number and
     * image replace that text with "", and a missing key already yields "". For example,
     * {"user":{"email":null,"total_points":5}} gives email "", total_points 5, total_orders 0 and
     * activated false, because optLong, optInt and optBoolean fall back to 0 and false.
     * auth_token, gender and promocode are passed on without that replacement. The response must
     * hold a "user" object, because every read dereferences optJSONObject's result.
     */
    private void createLoginSession(JSONObject jsonObject, boolean isSocial) {
        String id = jsonObject.optJSONObject("user").optString("id");
        if (id.equals("null"))
            id = "";
        String username = jsonObject.optJSONObject("user").optString("username");
        if (username.equals("null"))
            username = "";
        String email = jsonObject.optJSONObject("user").optString("email");
        if (email.equals("null"))
            email = "";
        String phone_number = jsonObject.optJSONObject("user").optString("phone_number");
        if (phone_number.equals("null"))
            phone_number = "";
        String auth_token = jsonObject.optJSONObject("user").optString("auth_token");

        String image = jsonObject.optJSONObject("user").optString("image");
        if (image == null || image.equals("null"))
            image = "";

        String gender = jsonObject.optJSONObject("user").optString("gender");
        long total_points = jsonObject.optJSONObject("user").optLong("total_points");

        int total_orders = jsonObject.optJSONObject("user").optInt("total_orders");
        String promocode = jsonObject.optJSONObject("user").optString("promocode");
        boolean notification_enabled = jsonObject.optJSONObject("user").optBoolean("notification_enabled");
        boolean activated = jsonObject.optJSONObject("user").optBoolean("activated");

        boolean isRegistered = checkRegistered(jsonObject);
        SessionManager.getInstance()
                .createLoginSession(id, username, email, phone_number, gender, image, auth_token, total_points, total_orders, promocode, notification_enabled, activated, isSocial, isRegistered);
    }
    /**
     * True only when phone_number and email are both non-empty. A JSON null phone or email does not
     * count as registered.
     */
    private boolean checkRegistered(JSONObject jsonObject) {
        JSONObject user = jsonObject.optJSONObject("user");
        // isNull is checked first because optString returns the non-empty text "null" for a JSON
        // null, which would pass the isEmpty test alone. For example, phone "555" with email null
        // gives false.
        return (!user.isNull("phone_number") && !user.optString("phone_number").isEmpty()
                && !user.isNull("email") && !user.optString("email").isEmpty());
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter. On grant the gallery opens with cropping
     * turned on; on denial a snackbar in mViewGroup offers a button to the app settings.
     */
    public void selectImagesFromGallery(final ViewGroup mViewGroup, final ImagePicker mImagePicker) {

        PermissionListener dialogPermissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // With cropping on, the chosen image goes through the crop screen. Only the
                // cropped Uri reaches the presenter, through onCropImage, because onPickImage does
                // nothing.
                mImagePicker.setCropImage(true);
                mImagePicker.startGallery((Activity) mContext, new ImagePicker.Callback() {

                    @Override
                    public void onPickImage(Uri imageUri) {
                    }

                    @Override
                    public void onCropImage(Uri imageUri) {
                        mSignupPresenter.onImageSelected(imageUri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {

                        // Crop screen setup: a localised title, single-touch only, guidelines in
                        // the transparent colour resource, and no auto zoom.
                        builder
                                .setActivityTitle(mContext.getResources().getString(R.string.select))
                                .setMultiTouchEnabled(false)
                                .setGuidelinesColor(mContext.getResources().getColor(R.color.transparent))
                                .setAutoZoomEnabled(false);
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                    }
                });
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Goes straight on to the system permission prompt without showing a custom
                // rationale first.
                token.continuePermissionRequest();
            }
        };

        SnackbarOnDeniedPermissionListener snackbarPermissionListener =
                SnackbarOnDeniedPermissionListener.Builder.with(mViewGroup, mContext.getResources().getString(R.string.storage_permission_is_needed_to_add_image))
                        .withOpenSettingsButton(mContext.getResources().getString(R.string.settings))
                        .build();

        // Both listeners receive every Dexter result. The first acts on grant and ignores denial;
        // the second shows the snackbar on denial.
        CompositePermissionListener compositePermissionListener =
                new CompositePermissionListener(dialogPermissionListener, snackbarPermissionListener);

        // Dexter is given the Context cast to Activity, so this throws ClassCastException unless
        // the view was built with an Activity.
        Dexter.withActivity((Activity) mContext)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(compositePermissionListener)
                .withErrorListener(new DexterPermissionErrorListener())
                .check();

    }

    /**
     * Converts the image in the background. The result arrives later through onImageConverted with
     * the same isSocialEdit flag, not as a return value.
     */
    public void convertBitmapToBase64(Uri mImageUri, boolean isSocialEdit) {
        new UriToBitmapAsyncTask(mContext, this, isSocialEdit).execute(mImageUri);
    }

    @Override
    public void onImageConverted(String imageUri, boolean isSocialEdit) {
        mSignupPresenter.onImageConverted(imageUri,isSocialEdit);
    }


    /**
     * Logs in or registers through a social provider. On success the session is written first,
     * with isSocial true, so it is already filled when onSocialSuccess runs.
     */
    public void socialRegister(String provider, String providerId, String username, String phoneNumber, String email, String gender, String image) {
        UserManager.socialLogin(provider, providerId, username, phoneNumber, email, gender, image, Util.getLocale(mContext), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                createLoginSession((JSONObject) response, true);
                mSignupPresenter.onSocialSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mSignupPresenter.onSocialFailure(message, errorCode);
            }
        });

    }

    /**
     * Sends profile changes with the stored auth token and user ID. image must be non-null because
     * equals is called on it. An empty image is left out of the JSON body, while the other four
     * fields are always included.
     */
    public void editUser(String email, String fullName, String phoneNumber, String gender, String image) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("email", email);
            jsonObject.put("username", fullName);
            jsonObject.put("gender", gender);
            jsonObject.put("phone_number", phoneNumber);

            if (!image.equals("")) jsonObject.put("image", image);

        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request is still sent with the
            // fields added so far.
            e.printStackTrace();
        }

        UserManager.editUser(SessionManager.getInstance().getKeyAuthToken(), SessionManager.getInstance().getKeyUserId(), jsonObject, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // Rebuilds the session from the returned user and keeps the current social-login
                // flag, so an edit leaves the recorded sign-in type as it was.
                createLoginSession((JSONObject) response, SessionManager.getInstance().isSocialLogin());
                mSignupPresenter.onEditSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mSignupPresenter.onEditFailure(message, errorCode);
            }
        });
    }

    /**
     * Fetches saved addresses with the session token and user ID. The response is turned into
     * Address objects before the presenter receives it.
     */
    public void getAddresses() {
        UserManager.getAddresses(SessionManager.getInstance().getKeyAuthToken(), SessionManager.getInstance().getKeyUserId(), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                mSignupPresenter.onGetAddressesSuccess(parseResponse((JSONObject) response));
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mSignupPresenter.onGetAddressesFailure(message, errorCode);
            }
        });
    }

    /**
     * A missing "addresses" array yields an empty list. Each element is re-serialised with
     * toString and parsed by Address.create, so the list keeps the server's order.
     */
    private ArrayList<Address> parseResponse(JSONObject response) {
        ArrayList<Address> addresses = new ArrayList<>();
        JSONArray jsonAddresses = response.optJSONArray("addresses");
        if (jsonAddresses != null)
            for (int i = 0; i < jsonAddresses.length(); i++) {
                addresses.add(Address.create(jsonAddresses.opt(i).toString()));
            }
        return addresses;
    }
    /**
     * Deletes one address by its ID. On success the presenter gets only the notification, with no
     * data.
     */
    public void deleteAddress(String addressId){
        UserManager.deleteAddress(SessionManager.getInstance().getKeyAuthToken(),SessionManager.getInstance().getKeyUserId(), addressId, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                mSignupPresenter.onDeleteAddressesSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mSignupPresenter.onDeleteAddressesFailure(message,errorCode);
            }
        });

    }
    /**
     * Requests ACCESS_FINE_LOCATION. Once it is granted, the method reads the last known position
     * if GPS is on, and otherwise asks the user to turn location on. Both routes call onMapReady
     * only after a non-null location has been stored in SessionManager.
     */
    public void loadMapLocation(View mRootView) {

        PermissionListener dialogPermissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                // When GPS is off, the settings check below runs instead of the location read.
                if (Util.isGPSEnabled(mContext))
                    mFusedLocationClient.getLastLocation()
                            .addOnFailureListener((Activity) mContext, new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    mFusedLocationClient.getLastLocation();
                                }
                            })
                            .addOnSuccessListener((Activity) mContext, new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location != null) {
                                        // The coordinates are written before onMapReady, so the
                                        // presenter can read them from SessionManager when it is
                                        // notified.
                                        SessionManager.getInstance().longitude = location.getLongitude();
                                        SessionManager.getInstance().latitude = location.getLatitude();
                                        mSignupPresenter.onMapReady();

                                    }
                                }
                            });
                else
                    displayLocationSettingsRequest(REQUEST_CHECK_SETTINGS);

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        };

        // Denial snackbar with fixed, non-localised text, attached to mRootView.
        SnackbarOnDeniedPermissionListener snackbarPermissionListener =
                SnackbarOnDeniedPermissionListener.Builder.with(mRootView, "Need Permission")
                        .withOpenSettingsButton("Setting")
                        .build();

        CompositePermissionListener compositePermissionListener =
                new CompositePermissionListener(dialogPermissionListener, snackbarPermissionListener);

        // Same Dexter pattern as image picking, so the Context must again be an Activity.
        Dexter.withActivity((Activity) mContext).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(compositePermissionListener).
                withErrorListener(new DexterPermissionErrorListener()).check();

    }

    /**
     * Checks whether high-accuracy location settings are met and handles three status codes; any
     * other code does nothing. The parameter hides the field of the same name, and the caller
     * passes that field's value.
     */
    private void displayLocationSettingsRequest(final int REQUEST_CHECK_SETTINGS) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // With setAlwaysShow(true) the system dialog is shown without a "Never" option.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings are already satisfied, so the last location is read as in
                    // loadMapLocation, but with no failure listener.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        mFusedLocationClient.getLastLocation()
                                .addOnSuccessListener((Activity) mContext, new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            SessionManager.getInstance().longitude= location.getLongitude();
                                            SessionManager.getInstance().latitude = location.getLatitude();
                                            mSignupPresenter.onMapReady();
                                        }
                                    }
                                });
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i("location", "Location settings are not satisfied. Show the user a dialog to " + "upgrade location settings ");
                        // The user's answer returns to the Activity's onActivityResult with this
                        // request code. This class has no handler for it, so no location is read
                        // here after the dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult((Activity) mContext, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("location", "PendingIntent unable to execute request.");
                        }
                        break;
                    // Cannot be resolved from here: the case is only logged and the presenter is
                    // not told.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog
                        // not created.
                        Log.i("location", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }

            }
        });
    }
}
