/*
 * Fetches the signed-in user's notifications, loads the details of one request, and marks a
 * notification as seen, each through UserManager with the session auth token. Replies come back
 * through ResponseListener callbacks and go to the NotificationPresenter. For the notification
 * list, the unseen count is first written into the stored session user. The array is then turned
 * into Notification objects on a background thread by ParseNotificationsAsyncTask, which reports
 * to the presenter on the main thread. The task gets the presenter and count directly and keeps no
 * reference to this view.
 */
package com.cytafen.ios.core.views;

import android.content.Context;
import android.os.AsyncTask;

import com.cytafen.ios.core.presenters.NotificationPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Notification;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationView extends SuccessfulOrderView {

    /**
     * Kept for Util.getLocale when asking for request details.
     */
    private Context context;
    private NotificationPresenter notificationPresenter;

    public NotificationView(Context context, NotificationPresenter notificationPresenter) {
        super(context, notificationPresenter);
        this.context = context;
        this.notificationPresenter = notificationPresenter;
    }

    /**
     * Reads unseen_notifications_count, which optLong makes 0 when absent, and saves it on the
     * session user before parsing starts, so the stored count changes even while the list is still
     * being built. The presenter later receives the same number with the parsed list.
     */
    public void getNotifications() {
        UserManager.getNotifications(SessionManager.getInstance().getKeyAuthToken()
                , SessionManager.getInstance().getKeyUserId(), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        long unseen_notifications_count = jsonObject.optLong("unseen_notifications_count");
                        User user = SessionManager.getInstance().getUserGson();
                        user.unseenNotificationsCount = unseen_notifications_count;
                        // Writes the user with the new count back through the session; changing
                        // the field alone is not followed by any other save here.
                        SessionManager.getInstance().setUser(user);
                        // Parsing runs off the main thread. The count and presenter are passed in
                        // because the task is static and cannot reach this view's fields.
                        new ParseNotificationsAsyncTask(unseen_notifications_count, notificationPresenter).execute(jsonObject);
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {
                        notificationPresenter.onGetNotificationFailure(error, statusCode);
                    }
                });
    }

    /**
     * Static so the static nested task can call it. Each array element is turned back into JSON
     * text and built by Notification.create, keeping the server's order; an empty array gives an
     * empty list.
     */
    private static ArrayList<Notification> parseResponse(JSONObject response) {
        ArrayList<Notification> notifications = new ArrayList<>();
        JSONArray notificationsJSON = response.optJSONArray("notifications");
        for (int i = 0; i < notificationsJSON.length(); i++) {
            notifications.add(Notification.create(notificationsJSON.opt(i).toString()));
        }
        return notifications;
    }

    /**
     * Asks for one request in the device locale. The reply's "request" object becomes the Request
     * handed to onOfferDetailsSuccess; a failure passes on the error text and code.
     */
    public void getRequestDetails(String id) {
        UserManager.getRequestDetails(SessionManager.getInstance().getKeyAuthToken()
                , id, Util.getLocale(context), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        notificationPresenter.onOfferDetailsSuccess(parseRequestDetailsResponse((JSONObject) response));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        notificationPresenter.onOfferDetailsFailure(error, code);
                    }
                });
    }

    private Request parseRequestDetailsResponse(JSONObject response) {
        return Request.create(response.optJSONObject("request").toString());
    }

    /**
     * Sends {"seen": 1} for the given notification under the session user id. Neither outcome is
     * passed on to the presenter.
     */
    public void setNotificationSeen(String notificationId) {
        JSONObject payload = new JSONObject();
        try {
            // put declares JSONException, so it is wrapped; if it threw, only the stack trace is
            // printed and the payload is sent as built.
            payload.put("seen", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.setNotificationSeen(SessionManager.getInstance().getKeyAuthToken()
                , SessionManager.getInstance().getKeyUserId(), notificationId, payload, new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFailure(String error, int code) {

                    }
                });
    }

    /**
     * Static, so it holds no reference to the view. It takes one JSONObject in, reports no
     * progress, and yields the list of notifications.
     */
    private static class ParseNotificationsAsyncTask extends AsyncTask<JSONObject, Void, List<Notification>> {

        private final long unseenCount;
        private final NotificationPresenter notificationPresenter;

        ParseNotificationsAsyncTask(long unseenCount,
                                    NotificationPresenter notificationPresenter) {
            this.unseenCount = unseenCount;
            this.notificationPresenter = notificationPresenter;
        }

        @Override
        protected List<Notification> doInBackground(JSONObject... jsonObjects) {
            // Only the first argument is parsed; getNotifications calls execute with exactly one
            // object.
            return parseResponse(jsonObjects[0]);
        }

        @Override
        protected void onPostExecute(List<Notification> notifications) {
            // Runs on the main thread. The cast holds because parseResponse always builds an
            // ArrayList.
            notificationPresenter.onGetNotificationsSuccess((ArrayList<Notification>) notifications, unseenCount);
            super.onPostExecute(notifications);
        }

        @Override
        protected void onCancelled() {
            // Runs in place of onPostExecute when the task is cancelled, and reports "Error
            // parsing" with status 999 through the failure callback.
            notificationPresenter.onGetNotificationFailure("Error parsing", 999);
            super.onCancelled();
        }
    }

}
