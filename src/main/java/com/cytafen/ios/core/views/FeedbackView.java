/*
 * Sends a feedback message as a one-field JSON body with the auth token and user id from
 * SessionManager. It reports success, or the error message and action id, to FeedbackPresenter.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.FeedbackPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackView {
    private Context context;
    private FeedbackPresenter feedbackPresenter;

    public FeedbackView(Context context, FeedbackPresenter feedbackPresenter) {
        this.context = context;
        this.feedbackPresenter = feedbackPresenter;
    }

    public void sendFeedback(String message) {
        JSONObject jsonFeedback = new JSONObject();
        // Any JSONException here is only printed, and the request is sent with whatever the body
        // holds.
        try {
            jsonFeedback.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The session values are read when the call is made, not when the view is built, so a
        // later login is picked up.
        UserManager.sendFeedBack(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                jsonFeedback,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        feedbackPresenter.onSendFeedBackSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        feedbackPresenter.onSendFeedBackFailure(errorMessage, errorActionId);
                    }
                });
    }
}
