/*
 * Fetches the signed-in user's saved addresses using the session's token and user id. It gives the
 * presenter either a parsed list or the error and its code.
 */
package com.cytafen.ios.core.views;

import android.content.Context;
import android.view.View;

import com.cytafen.ios.core.presenters.ShippingInfoPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Address;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShippingInfoView {

    private Context context;
    private View mRootView;
    private ShippingInfoPresenter shippingInfoPresenter;

    public ShippingInfoView(Context context, ShippingInfoPresenter shippingInfoPresenter, View mRootView) {
        this.context = context;
        this.shippingInfoPresenter = shippingInfoPresenter;
        this.mRootView = mRootView;
    }

    public void getAddresses() {
        UserManager.getAddresses(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(),
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        shippingInfoPresenter.onGetAddressesSuccess(parseResponse((JSONObject) object));
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        shippingInfoPresenter.onGetAddressesFailure(error, errorCode);
                    }
                });
    }

    /**
     * Each entry of the addresses array is turned back into JSON text for Address.create, keeping
     * the server's order. A missing or non-array addresses field yields an empty list, so the
     * presenter always gets a list on success.
     */
    private ArrayList<Address> parseResponse(JSONObject object) {

        ArrayList<Address> addresses = new ArrayList<>();

        JSONArray arrays = object.optJSONArray("addresses");

        if (arrays != null)
            for (int i = 0; i < arrays.length(); i++) {
                addresses.add(Address.create(arrays.opt(i).toString()));
            }

        return addresses;
    }

}
