/*
 * Groups the server calls behind the offers screen: loading one request's details, cancelling a
 * request with a reason, placing an order for an offer, and loading an order's details. Each
 * builds its payload, calls UserManager with the session auth token, and forwards either a parsed
 * model or the error text and code to OffersPresenter. Request replies are read from their
 * "request" object and order replies from their "order" object, through the two private parsers.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.OffersPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class OffersView {
    /**
     * Used only for Util.getLocale when asking for request details.
     */
    private Context context;
    private OffersPresenter offersPresenter;

    public OffersView(Context context, OffersPresenter offersPresenter) {
        this.context = context;
        this.offersPresenter = offersPresenter;
    }

    /**
     * The reply's "request" object becomes the Request given to onOfferDetailsSuccess.
     */
    public void getRequestDetails(String id) {
        UserManager.getRequestDetails(SessionManager.getInstance().getKeyAuthToken()
                , id, Util.getLocale(context), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        offersPresenter.onOfferDetailsSuccess(parseRequestDetailsResponse((JSONObject) response));
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        offersPresenter.onOfferDetailsFailure(error, code);
                    }
                });
    }

    private Request parseRequestDetailsResponse(JSONObject response) {
        return Request.create(response.optJSONObject("request").toString());
    }

    /**
     * Sends status "cancelled" plus the given reason for orderId. Success carries no data back,
     * only the onCancelRequestSuccess call.
     */
    public void cancelRequest(String orderId, String reasonToCancel) {
        JSONObject payload = new JSONObject();
        try {
            // Both keys are set in one try block, so if the first put threw, the second would be
            // skipped and the payload sent with whatever it held so far.
            payload.put("status", "cancelled");
            payload.put("reason_to_cancel", reasonToCancel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.cancelRequest(SessionManager.getInstance().getKeyAuthToken(), orderId, payload, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                offersPresenter.onCancelRequestSuccess();
            }

            @Override
            public void onFailure(String error, int code) {
                offersPresenter.onCancelRequestFailure(error, code);
            }
        });
    }

    /**
     * Makes the same request as OfferDetailsView.sendNewOrder but reports to OffersPresenter; the
     * "message" text falls back to an empty string.
     */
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
                offersPresenter.onSendNewOrderSuccess(((JSONObject) response).optString("message"), parseOrderResponse((JSONObject) response));
            }

            @Override
            public void onFailure(String error, int code) {
                offersPresenter.onSendNewOrderFailure(error, code);

            }
        });
    }

    /**
     * Loads one order by id. The reply's "message", or an empty string if absent, and its "order"
     * object go to onGetOrderDetailsSuccess.
     */
    public void getOrderDetails(String orderId) {
        UserManager.getOrderDetails(SessionManager.getInstance().getKeyAuthToken(), orderId, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                offersPresenter.onGetOrderDetailsSuccess(((JSONObject) response).optString("message"), parseOrderResponse((JSONObject) response));
            }

            @Override
            public void onFailure(String error, int code) {
                offersPresenter.onGetOrderDetailsFailure(error, code);

            }
        });
    }

    /**
     * Shared by sendNewOrder and getOrderDetails, whose replies both carry the order under
     * "order".
     */
    private Order parseOrderResponse(JSONObject response) {
        return Order.create(response.optJSONObject("order").toString());
    }
}
