/*
 * Connects the home screen's HomePresenter to the network layer. Each public method reads
 * credentials from SessionManager or builds a small JSON body, calls a UserManager endpoint, and
 * reports the outcome back to the presenter through callbacks. Delivery feedback chains two calls,
 * refreshing the user profile before success is reported. Push registration gets the Firebase
 * instance ID and token, registers the token with Zendesk chat push, stores it in the session and
 * uploads it. When the Firebase lookup fails, it uploads previously stored values instead. The
 * token upload and the notification-seen update ignore their outcome.
 */
package com.cytafen.ios.core.views;

import android.app.Activity;
import android.content.Context;

import com.cytafen.ios.core.presenters.HomePresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.User;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.chat.Chat;
import zendesk.chat.PushNotificationsProvider;

public class HomeView extends SuperView {

    /**
     * Cast to Activity in sendFCMTokenAndId, so the constructor must be given an Activity before
     * that method is called.
     */
    private Context context;
    private HomePresenter homePresenter;
    

    public HomeView(Context context, HomePresenter homePresenter) {
        super(context, homePresenter);
        this.context = context;
        this.homePresenter = homePresenter;
    }


    /**
     * Sends whether the order was received together with the rating feedback for the given
     * reference id.
     */
    public void sendOrderDeliveryConfirmationFeedback(String refrenceId,boolean isReceivedRequest,
                                   String rateOrderFeedback) {

        // The presenter is told directly if the feedback call fails;
        // success is reported only after the profile refresh below.
        UserManager.putOrderDeliveryConfirmationFeedback(refrenceId,isReceivedRequest, rateOrderFeedback,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        User user = SessionManager.getInstance().getUserGson();
                        // The refresh uses the id and auth token of the user currently held in the
                        // session. A failure here goes to the same presenter failure callback as a
                        // failure of the feedback call, so the presenter cannot tell the two
                        // apart.
                        UserManager.getUserProfile(user.id, user.authToken, new ResponseListener() {

                            @Override
                            public void onSuccess(Object response) {
                                homePresenter.onSendOrderDeliveryConfirmationFeedbackSuccess();

                            }

                            @Override
                            public void onFailure(String message, int errorCode) {
                                homePresenter.onSendOrderDeliveryConfirmationFeedbackFailure(message, errorCode);

                            }
                        });
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        homePresenter.onSendOrderDeliveryConfirmationFeedbackFailure(message, errorCode);
                    }
                });
    }

    /**
     * Both listeners are registered with the Activity as scope, so the Task removes them when that
     * Activity stops. If the context is not an Activity, the cast throws ClassCastException.
     */
    public void sendFCMTokenAndId(){
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener((Activity) context, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("fcm_token", instanceIdResult.getToken());
                            jsonObject.put("device_id", instanceIdResult.getId());

                        } catch (JSONException e) {
                            // If a put fails, the body is still sent with whatever keys were added
                            // before the failure.
                            e.printStackTrace();
                        }
                        // ############# ZENDESK register push token ########################

                        PushNotificationsProvider pushProvider = Chat.INSTANCE.providers().pushNotificationsProvider();
                        // When the chat SDK returns no push provider, Zendesk registration is
                        // skipped, but the session update and the upload still go ahead.
                        if (pushProvider != null) {
                            pushProvider.registerPushToken(instanceIdResult.getToken());
                        }
                        // Stored before the upload so that the failure path below can reuse these
                        // values if a later instance ID lookup fails.
                        SessionManager.getInstance().setFCMTokenAndDeviceId(instanceIdResult.getToken(),instanceIdResult.getId());
                        // Both callbacks are empty, so a failed upload is neither retried nor
                        // reported.
                        UserManager.sendDeviceIdAndToken(SessionManager.getInstance().getKeyAuthToken(),
                                SessionManager.getInstance().getKeyUserId(),
                                jsonObject, new ResponseListener() {
                            @Override
                            public void onSuccess(Object response) {

                            }

                            @Override
                            public void onFailure(String message, int errorCode) {

                            }
                        });
                    }
                }).addOnFailureListener((Activity) context, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                final JSONObject jsonObject = new JSONObject();
                try {
                    // For each key, the stored session value wins, and the synchronous
                    // FirebaseInstanceId getters are used only when it is empty. If a getter
                    // returns null, JSONObject.put drops that key instead of storing null.
                    if(!SessionManager.getInstance().getFCMToken().isEmpty()){
                        jsonObject.put("fcm_token", SessionManager.getInstance().getFCMToken());
                    } else {
                        jsonObject.put("fcm_token", FirebaseInstanceId.getInstance().getToken());
                    }
                    if(!SessionManager.getInstance().getDeviceID().isEmpty()) {
                        jsonObject.put("device_id", SessionManager.getInstance().getDeviceID());
                    } else {
                        jsonObject.put("device_id", FirebaseInstanceId.getInstance().getId());
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Same upload as the success path, again with both outcomes ignored.
                UserManager.sendDeviceIdAndToken(SessionManager.getInstance().getKeyAuthToken(),
                        SessionManager.getInstance().getKeyUserId(),
                        jsonObject, new ResponseListener() {
                            @Override
                            public void onSuccess(Object response) {

                            }

                            @Override
                            public void onFailure(String message, int errorCode) {

                            }
                        });
            }
        });

    }

    /**
     * Marks one notification as seen by sending seen set to 1 with the session's auth token and
     * user id. Nothing is reported back.
     */
    public void setNotificationSeen(String notificationId){
            JSONObject object = new JSONObject();
            try {
                object.put("seen",1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UserManager.setNotificationSeen(SessionManager.getInstance().getKeyAuthToken(),
                    SessionManager.getInstance().getKeyUserId(),
                    notificationId, object, new ResponseListener() {
                        @Override
                        public void onSuccess(Object response) {
                        }

                        @Override
                        public void onFailure(String message, int errorCode) {

                        }
                    });


    }

    /**
     * Fetches a product by uuid. The response must contain a product object: optJSONObject returns
     * null otherwise, and the toString call would then throw.
     */
    public void getProductDetails(String uuid) {

        UserManager.getProductDetails(uuid, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                JSONObject productJsonObject = jsonObject.optJSONObject("product");
                Product product = Product.create(productJsonObject.toString());
                // Every product delivered through this method carries from_deep_link as its
                // itemCategoryForEvent.
                product.itemCategoryForEvent = "from_deep_link";

                homePresenter.onGetProductDetailsSuccess(product);

            }

            @Override
            public void onFailure(String message, int errorCode) {
                homePresenter.onGetProductDetailsFailure(message, errorCode);
            }
        });
    }
}
