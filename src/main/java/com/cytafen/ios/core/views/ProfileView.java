/*
 * Loads the signed-in user's profile and rewards from the server. A profile reply is not passed up
 * as a model. Instead, its "user" fields are cleaned up and written into the session with
 * createLoginSession, and the presenter is only told that loading finished, so it has to read the
 * data from SessionManager. Rewards are parsed into Reward objects and passed up directly. Both
 * calls send the session user id and auth token.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.ProfilePresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Reward;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileView {
    private Context context;
    private ProfilePresenter profilePresenter;

    public ProfileView(Context context, ProfilePresenter profilePresenter) {
        this.context = context;
        this.profilePresenter = profilePresenter;
    }

    public void getProfile() {
        UserManager.getUserProfile(SessionManager.getInstance().getKeyUserId(), SessionManager.getInstance().getKeyAuthToken(), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The session is updated before the presenter is notified, so the presenter reads
                // the new values.
                parseProfileResponse((JSONObject) response);
                profilePresenter.onGetUserProfileSuccess();
            }

            @Override
            public void onFailure(String error, int code) {
                profilePresenter.onGetRewardsFailure(error, code);
            }
        });
    }

    /**
     * Reads each field from the "user" object. optString returns the text "null" for a JSON null,
     * and that text becomes an empty string for id, username, email, phone and image. auth_token,
     * gender and promocode are stored as they come.
     */
    private void parseProfileResponse(JSONObject response) {
        String id = response.optJSONObject("user").optString("id");
        if (id.equals("null"))
            id = "";
        String username = response.optJSONObject("user").optString("username");
        if (username.equals("null"))
            username = "";
        String email = response.optJSONObject("user").optString("email");
        if (email.equals("null"))
            email = "";
        String phone = response.optJSONObject("user").optString("phone_number");
        if (phone.equals("null"))
            phone = "";
        String authToken = response.optJSONObject("user").optString("auth_token");

        String image = response.optJSONObject("user").optString("image");
        if (image == null || image.equals("null"))
            image = "";
        String gender = response.optJSONObject("user").optString("gender");
        // Missing numbers and flags default to 0 or false, through optLong, optInt and optBoolean.
        long totalPoints = response.optJSONObject("user").optLong("total_points");
        int totalOrders = response.optJSONObject("user").optInt("total_orders");
        String promocode = response.optJSONObject("user").optString("promocode");
        boolean notificationEnabled = response.optJSONObject("user").optBoolean("notification_enabled");
        boolean activated = response.optJSONObject("user").optBoolean("activated");
        // The social-login and logged-in flags are read back from the current session and passed
        // through, so refreshing the profile does not change them.
        SessionManager.getInstance().createLoginSession(id, username, email, phone, gender, image, authToken, totalPoints, totalOrders, promocode, notificationEnabled, activated, SessionManager.getInstance().isSocialLogin(), SessionManager.getInstance().isLoggedIn());
    }


    public void getRewards() {
        UserManager.getRewards(SessionManager.getInstance().getKeyAuthToken()
                , SessionManager.getInstance().getKeyUserId(), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        profilePresenter.onGetRewardsSuccess(parseResponse((JSONObject) response));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        profilePresenter.onGetRewardsFailure(error, code);
                    }
                });
    }

    /**
     * Builds one Reward per element of "rewards" from its JSON text, in order.
     */
    private ArrayList<Reward> parseResponse(JSONObject response) {
        ArrayList<Reward> rewards = new ArrayList<>();
        JSONArray rewardsJSON = response.optJSONArray("rewards");
        for (int i = 0; i < rewardsJSON.length(); i++) {
            rewards.add(Reward.create(rewardsJSON.opt(i).toString()));
        }
        return rewards;
    }
}
