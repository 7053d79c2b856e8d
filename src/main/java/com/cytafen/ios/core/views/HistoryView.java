/*
 * Reads the user's request history and the details of a single request from the server, and
 * submits order ratings, all through UserManager with the session auth token. Each call reports
 * back to HistoryPresenter through its own success and failure pair. Replies become Request
 * objects by re-parsing the JSON text of each entry.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.HistoryPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryView {
    private Context context;
    private HistoryPresenter historyPresenter;

    public HistoryView(Context context, HistoryPresenter historyPresenter) {
        this.context = context;
        this.historyPresenter = historyPresenter;
    }

    /**
     * type goes to the server unchanged, and the list reply is parsed before onGetRequestsSuccess
     * is called.
     */
    public void getRequestsList(String type) {
        UserManager.getRequestsList(SessionManager.getInstance().getKeyAuthToken(),
                type,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        historyPresenter.onGetRequestsSuccess(parseResponse((JSONObject) result));
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        historyPresenter.onGetRequestsFailure(errorMessage, errorActionId);
                    }
                });
    }

    private ArrayList<Request> parseResponse(JSONObject result) {
        ArrayList<Request> requests = new ArrayList<>();
        // Each element of the "requests" array becomes one Request, in array order; an empty array
        // gives an empty list.
        JSONArray jsonArray = result.optJSONArray("requests");
        for (int i = 0; i < jsonArray.length(); i++) {
            requests.add(Request.create(jsonArray.opt(i).toString()));
        }
        return requests;
    }

    /**
     * Unlike the list call, this one also sends the locale taken from the stored context.
     */
    public void getRequestDetails(String requestId) {
        UserManager.getRequestDetails(SessionManager.getInstance().getKeyAuthToken(),
                requestId,
                Util.getLocale(context),
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        historyPresenter.onOfferDetailsSuccess(parseRequestDetailsResponse((JSONObject) result));
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        historyPresenter.onOfferDetailsFailure(errorMessage, errorActionId);
                    }
                });
    }

    private Request parseRequestDetailsResponse(JSONObject result) {
        // The request object sits under the "request" key of the reply and is handed to
        // Request.create as text.
        return Request.create(result.optJSONObject("request").toString());
    }

    /**
     * rate is sent as a number under "rate" in a JSON body. org.json rejects NaN and infinite
     * values; in that case the exception is printed and the body goes out empty.
     */
    public void rateOrder(String orderId, double rate) {
        JSONObject body = new JSONObject();
        try {
            body.put("rate", rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.rateOrder(SessionManager.getInstance().getKeyAuthToken(),
                orderId,
                body,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        historyPresenter.onRateOrderSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        historyPresenter.onRateOrderFailure(errorMessage, errorActionId);
                    }
                });
    }
}
