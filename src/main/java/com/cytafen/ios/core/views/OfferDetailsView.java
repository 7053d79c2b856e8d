/*
 * Places a new order for an offer. It posts {"offer_id": id} with the session token, then hands
 * the server's "message" text and the parsed "order" object to OfferDetailsPresenter. On failure
 * it passes on the error text and code instead.
 */
package com.cytafen.ios.core.views;

import com.cytafen.ios.core.presenters.OfferDetailsPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Order;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDetailsView {
    /**
     * Package-private; the anonymous listener reads it when the reply arrives.
     */
    OfferDetailsPresenter offerDetailsPresenter;

    public OfferDetailsView(OfferDetailsPresenter offerDetailsPresenter) {
        this.offerDetailsPresenter = offerDetailsPresenter;
    }

    public void sendNewOrder(String offerId) {
        JSONObject params = new JSONObject();
        try {
            params.put("offer_id", offerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.sendNewOrder(SessionManager.getInstance().getKeyAuthToken(), params, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // optString gives an empty string if "message" is absent. The order is read from
                // the "order" object of the same reply.
                offerDetailsPresenter.onSendNewOrderSuccess(((JSONObject) response).optString("message"), parseOrderResponse((JSONObject) response));
            }

            @Override
            public void onFailure(String error, int code) {
                offerDetailsPresenter.onSendNewOrderFailure(error, code);
            }
        });
    }

    private Order parseOrderResponse(JSONObject response) {
        // The nested object is turned back into JSON text for Order.create.
        return Order.create(response.optJSONObject("order").toString());
    }
}
