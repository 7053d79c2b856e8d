/*
 * Serves the points screen with two calls: the session user's rewards, and the details of one
 * request in the device locale. Both send the session auth token through UserManager. Each passes
 * either the parsed result or the error text and code to PointsPresenter. Rewards are read from
 * the reply's "rewards" array and request details from its "request" object.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.PointsPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.Reward;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointsView {
    /**
     * Needed only for the locale in getRequestDetails.
     */
    private Context context;
    private PointsPresenter pointsPresenter;

    public PointsView(Context context, PointsPresenter pointsPresenter) {
        this.context = context;
        this.pointsPresenter = pointsPresenter;
    }

    /**
     * Asks for the rewards of the user id stored in the session, sending the session token with
     * it.
     */
    public void getRewards() {
        UserManager.getRewards(SessionManager.getInstance().getKeyAuthToken()
                , SessionManager.getInstance().getKeyUserId(), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        pointsPresenter.onGetRewardsSuccess(parseResponse((JSONObject) response));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        pointsPresenter.onGetRewardsFailure(error, code);
                    }
                });
    }

    /**
     * Builds one Reward per array element from its JSON text, keeping the order; an empty array
     * yields an empty list.
     */
    private ArrayList<Reward> parseResponse(JSONObject response) {
        ArrayList<Reward> rewards = new ArrayList<>();
        JSONArray rewardsJSON = response.optJSONArray("rewards");
        for (int i = 0; i < rewardsJSON.length(); i++) {
            rewards.add(Reward.create(rewardsJSON.opt(i).toString()));
        }
        return rewards;
    }

    /**
     * The id names a request. The reply's "request" object becomes the Request given to
     * onRequestDetailsSuccess.
     */
    public void getRequestDetails(String id) {
        UserManager.getRequestDetails(SessionManager.getInstance().getKeyAuthToken()
                , id, Util.getLocale(context), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        pointsPresenter.onRequestDetailsSuccess(parseRequestDetailsResponse((JSONObject) response));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        pointsPresenter.onRequestDetailsFailure(error, code);
                    }
                });
    }

    /**
     * The nested object is turned back into JSON text for Request.create.
     */
    private Request parseRequestDetailsResponse(JSONObject response) {
        return Request.create(response.optJSONObject("request").toString());
    }
}
