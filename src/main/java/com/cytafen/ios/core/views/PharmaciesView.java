/*
 * Loads one page of pharmacies for a location, an optional search text and the device locale. It
 * hands the parsed list plus the server's "total_count" to PharmaciesPresenter, and on failure
 * passes on the error text and code.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.PharmaciesPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Pharmacy;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PharmaciesView {
    private Context context;
    private PharmaciesPresenter pharmaciesPresenter;

    public PharmaciesView(Context context, PharmaciesPresenter pharmaciesPresenter) {
        this.context = context;
        this.pharmaciesPresenter = pharmaciesPresenter;
    }

    /**
     * latitude and longitude are passed on as the given strings, together with the page number and
     * search text.
     */
    public void getPharmacies(String latitude, String longitude,
                              int pageNumber, String searchParam) {
        UserManager.getPharmacies(latitude, longitude, pageNumber, Util.getLocale(context), searchParam, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // optInt gives 0 when "total_count" is absent.
                pharmaciesPresenter.onGetPharmaciesSuccess(parseResponse((JSONObject) response), ((JSONObject) response).optInt("total_count"));
            }

            @Override
            public void onFailure(String error, int code) {
                pharmaciesPresenter.onGetPharmaciesFailure(error, code);
            }
        });
    }

    /**
     * Each element of "pharmacies" is turned back into JSON text for Pharmacy.create, in server
     * order; an empty array gives an empty list.
     */
    private ArrayList<Pharmacy> parseResponse(JSONObject response) {
        ArrayList<Pharmacy> pharmacies = new ArrayList<>();
        JSONArray pharmaciesJSON = response.optJSONArray("pharmacies");
        for (int i = 0; i < pharmaciesJSON.length(); i++) {
            pharmacies.add(Pharmacy.create(pharmaciesJSON.opt(i).toString()));
        }
        return pharmacies;
    }
}
