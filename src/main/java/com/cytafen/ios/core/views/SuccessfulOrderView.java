/*
 * Loads the offers for one ID using the session auth token. The "offers" array is turned into
 * Offer objects and handed to the presenter; on failure the server's message and code are
 * forwarded instead.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.SuccessfulOrderPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Offer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuccessfulOrderView {

    private Context context;
    private SuccessfulOrderPresenter successfulOrderPresenter;

    public SuccessfulOrderView(Context context, SuccessfulOrderPresenter successfulOrderPresenter) {
        this.context = context;
        this.successfulOrderPresenter = successfulOrderPresenter;
    }

    public void getOffers(String id) {
        UserManager.getOffers(SessionManager.getInstance().getKeyAuthToken(), id, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                successfulOrderPresenter.onGetOffersSuccess(parseResponse((JSONObject) response));
            }

            @Override
            public void onFailure(String message, int errorCode) {
                successfulOrderPresenter.onGetOffersFailure(message, errorCode);
            }
        });
    }

    /**
     * Each element is re-serialised with toString and parsed by Offer.create, keeping the array's
     * order. The response is expected to contain an "offers" array, because its length is read
     * directly.
     */
    private ArrayList<Offer> parseResponse(JSONObject response) {
        ArrayList<Offer> offers = new ArrayList<>();
        JSONArray jsonOffers = response.optJSONArray("offers");
        for (int i = 0; i < jsonOffers.length(); i++) {
            offers.add(Offer.create(jsonOffers.opt(i).toString()));
        }

        return offers;
    }

}
