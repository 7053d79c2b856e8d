/*
 * Refreshes the stored user from the server. getUserProfile sends the session's user ID and token
 * to UserManager. On success, parseResponse copies the returned "user" fields into
 * SessionManager.updateUser before getProfileSuccess runs, so the presenter sees the refreshed
 * session. Failures go straight to getProfileFailure with the server's message and code.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.SplashPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;

import org.json.JSONObject;

public class SplashView {

    public Context mContext;
    public SplashPresenter splashPresenter;

    public SplashView(Context mContext, SplashPresenter splashPresenter) {
        this.mContext = mContext;
        this.splashPresenter = splashPresenter;
    }

    public void getUserProfile() {

        UserManager.getUserProfile(SessionManager.getInstance().getKeyUserId(), SessionManager.getInstance().getKeyAuthToken(), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                parseResponse((JSONObject) response);
                splashPresenter.getProfileSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                splashPresenter.getProfileFailure(message, errorCode);
            }
        });

    }

    /**
     * Unpacks the fields the same way as SignUpView.createLoginSession: for example, a JSON null
     * username becomes "", and missing numbers and booleans fall back to 0 and false. It feeds
     * updateUser, which takes no promocode, notification flag or social flag. The response must
     * contain a "user" object.
     */
    private void parseResponse(JSONObject jsonObject) {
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
        boolean activated = jsonObject.optJSONObject("user").optBoolean("activated");
        boolean isRegistered = checkRegistered(jsonObject);
        SessionManager.getInstance().updateUser(id, username, email, phone_number, gender, image, auth_token, total_points, total_orders, activated, isRegistered);
    }

    /**
     * Gives the same result as SignUpView.checkRegistered: a JSON null phone or email does not
     * count as registered.
     */
    private boolean checkRegistered(JSONObject jsonObject) {
        JSONObject user = jsonObject.optJSONObject("user");
        // isNull is checked before optString, so the text "null" from a JSON null cannot count as
        // a non-empty phone or email.
        return (!user.isNull("phone_number") && !user.optString("phone_number").isEmpty()
                && !user.isNull("email") && !user.optString("email").isEmpty());
    }

}
