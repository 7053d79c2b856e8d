/*
 * Runs the settings screen's account actions against the server: password change, removal of this
 * device's push token, locale and notification changes, membership listing and cancellation, and a
 * profile refresh. Each method reads the auth token and user id from the SessionManager singleton,
 * calls one UserManager endpoint, and reports the result through a matching pair of
 * SettingsPresenter callbacks. The methods keep no state beyond the context and presenter, so they
 * can be called in any order. Only deleteFCMToken needs the context to be an Activity.
 */
package com.cytafen.ios.core.views;

import android.app.Activity;
import android.content.Context;

import com.cytafen.ios.core.presenters.SettingsPresenter;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Membership;
import com.cytafen.ios.models.User;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsView extends SuperView {
    private Context mContext;
    private SettingsPresenter settingsPresenter;

    public SettingsView(Context context, SettingsPresenter presenter) {

        super(context, presenter);
        this.mContext = context;
        this.settingsPresenter = presenter;
    }

    /**
     * Only the outcome is forwarded; the success callback carries no data from the response.
     */
    public void changePassword(String oldPassword, String newPassword) {

        UserManager.changePassword(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                oldPassword,
                newPassword,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        settingsPresenter.onChangePasswordSuccess();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        settingsPresenter.onChangePasswordFailure(error, errorCode);
                    }
                });
    }

    /**
     * Reads the current Firebase instance id asynchronously, then asks the server to drop that
     * token and device id for the user. The listeners are bound to the Activity, so the Tasks
     * library removes them when the Activity stops.
     */
    public void deleteFCMToken() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener((Activity) mContext, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {

                        JSONObject params = new JSONObject();

                        try {
                            // On success, both values come from the fetched InstanceIdResult.
                            params.put("fcm_token", instanceIdResult.getToken());
                            params.put("device_id", instanceIdResult.getId());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UserManager.deleteFCMToken(SessionManager.getInstance().getKeyAuthToken(),
                                SessionManager.getInstance().getKeyUserId(),
                                params,
                                new ResponseListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        settingsPresenter.onFCMTokenDeleteSuccess();
                                    }

                                    @Override
                                    public void onFailure(String error, int errorCode) {
                                        settingsPresenter.onFCMTokenDeleteFailure(error, errorCode);
                                    }
                                });
                    }
                })
                .addOnFailureListener((Activity) mContext, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        JSONObject params = new JSONObject();
                        try {
                            // When the instance id fetch fails, the token and device id saved in
                            // the session are preferred. Only an empty saved value falls back to
                            // Firebase's direct getters.
                            if (SessionManager.getInstance().getFCMToken().isEmpty()) {
                                params.put("fcm_token", FirebaseInstanceId.getInstance().getToken());
                            } else {
                                params.put("fcm_token", SessionManager.getInstance().getFCMToken());
                            }
                            if (SessionManager.getInstance().getDeviceID().isEmpty()) {
                                params.put("device_id", FirebaseInstanceId.getInstance().getId());
                            } else {
                                params.put("device_id", SessionManager.getInstance().getDeviceID());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // The fallback path sends the same request and reports through the same
                        // callbacks, so the presenter cannot tell which path built params.
                        UserManager.deleteFCMToken(SessionManager.getInstance().getKeyAuthToken(),
                                SessionManager.getInstance().getKeyUserId(),
                                params,
                                new ResponseListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        settingsPresenter.onFCMTokenDeleteSuccess();
                                    }

                                    @Override
                                    public void onFailure(String error, int errorCode) {
                                        settingsPresenter.onFCMTokenDeleteFailure(error, errorCode);
                                    }
                                });

                    }
                });
    }

    /**
     * The body is a single locale field, sent exactly as given; the caller decides its format.
     */
    public void changeLocale(String selectedLocale) {
        JSONObject jsonLocale = new JSONObject();
        try {
            jsonLocale.put("locale", selectedLocale);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UserManager.changeLocale(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                jsonLocale,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        settingsPresenter.onLocaleChangedSuccess();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        settingsPresenter.onLocaleChangedFailure(error, errorCode);
                    }
                });
    }

    /**
     * Goes through the general editUser endpoint with a body holding only notification_enabled, so
     * no other profile fields are sent.
     */
    public void changeNotificationEnabled(boolean enabled) {
        JSONObject body = new JSONObject();
        try {
            body.put("notification_enabled", enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UserManager.editUser(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                body,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        settingsPresenter.onNotificationChangedSuccess();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        settingsPresenter.onNotificationChangedFailure(error, errorCode);
                    }
                });
    }

    /**
     * Needs no auth token or user id. Each element of the memberships array is turned back into
     * text and parsed by Membership.create, keeping the server's order. An empty array yields an
     * empty list.
     */
    public void getMemberships() {
        UserManager.getMemberShips(new ResponseListener() {
            @Override
            public void onSuccess(Object object) {

                ArrayList<Membership> arrayList = new ArrayList<>();

                for (int i = 0; i < ((JSONObject) object).optJSONArray("memberships").length(); i++) {
                    arrayList.add(Membership.create(((JSONObject) object).optJSONArray("memberships").optJSONObject(i).toString()));
                }

                settingsPresenter.onGetMembershipsSuccess(arrayList);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                settingsPresenter.onGetMembershipsFailure(error, errorCode);
            }
        });
    }

    public void disassociateMembership(final String organizationName) {
        UserManager.disassociateFromMemberShip(new ResponseListener() {
            @Override
            public void onSuccess(Object object) {

                // optBoolean gives false when success is missing or is not a boolean. A reply
                // without the flag therefore counts as a failure and is reported with the fixed
                // message failure and code 0.
                Boolean success = ((JSONObject) object).optBoolean("success");
                if (success) {
                    // The analytics event is logged only after the server confirms, using the
                    // organization name the caller passed in.
                    FirebaseAnalyticsEvents.instance.handleCancelMembership(organizationName);
                    settingsPresenter.onDisassociateSuccess();
                } else settingsPresenter.onDisassociateFailure("failure", 0);

            }

            @Override
            public void onFailure(String error, int errorCode) {
                settingsPresenter.onDisassociateFailure(error, errorCode);
            }
        });
    }

    /**
     * Uses the id and token of the User stored in the session rather than the separate key
     * getters. The response body is neither read nor passed on; only success is signaled.
     */
    public void getProfile() {

        User user = SessionManager.getInstance().getUserGson();

        UserManager.getUserProfile(user.id, user.authToken, new ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                settingsPresenter.onGetProfileSuccess();
            }

            @Override
            public void onFailure(String error, int errorCode) {
                settingsPresenter.onGetProfileFailure(error, errorCode);
            }
        });
    }
}
