/*
 * Loads and updates the user's requests and orders, always using the session auth token and
 * reporting results to MyOrderPresenter. Request lists are parsed in a background AsyncTask. For
 * the current list, the first request also sets the chat visitor note through Util. Order details,
 * request details and ratings are parsed directly in the response callback before being passed on.
 */
package com.cytafen.ios.core.views;

import android.content.Context;
import android.os.AsyncTask;

import com.cytafen.ios.core.presenters.MyOrderPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderView {

    private Context context;
    private MyOrderPresenter myOrderPresenter;

    public MyOrderView(Context context, MyOrderPresenter myOrderPresenter) {
        this.context = context;
        this.myOrderPresenter = myOrderPresenter;
    }

    /**
     * Only the exact type current counts as the current list. Any other type marks every parsed
     * request as history.
     */
    public void getRequestsList(final String type) {
        UserManager.getRequestsList(SessionManager.getInstance().getKeyAuthToken(),
                type, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                boolean isCurrent = type.equals("current");
                // Parsing runs in doInBackground, and the presenter is called from onPostExecute
                // on the main thread.
                new ParseRequestsAsync(isCurrent, myOrderPresenter).execute((JSONObject) response);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                myOrderPresenter.onGetRequestsFailure(message, errorCode);
            }
        });
    }

    /**
     * Static, so it holds no reference to the enclosing view, only the flag and the presenter.
     */
    private static class ParseRequestsAsync extends AsyncTask<JSONObject, Void, List<Request>> {
        private final boolean current;
        private final MyOrderPresenter myOrderPresenter;

        ParseRequestsAsync(boolean current, MyOrderPresenter myOrderPresenter) {
            this.current = current;
            this.myOrderPresenter = myOrderPresenter;
        }

        @Override
        protected List<Request> doInBackground(JSONObject... jsonObjects) {
            return parseResponse(jsonObjects[0], current);
        }

        @Override
        protected void onPostExecute(List<Request> requests) {
            // The cast holds because parseResponse always builds an ArrayList.
            myOrderPresenter.onGetRequestsSuccess(((ArrayList<Request>) requests), current);
            if (current) {
                // The chat note is updated after the presenter receives the list, and only for the
                // current list.
                setChatNote(requests);
            }
            super.onPostExecute(requests);
        }
    }

    private static ArrayList<Request> parseResponse(JSONObject jsonObject, boolean current) {
        ArrayList<Request> requests = new ArrayList<>();
        // Requires a requests array in the response. Each element is re-serialised and parsed by
        // Request.create, and an empty array gives an empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("requests");
        for (int i = 0; i < jsonArray.length(); i++) {
            Request request = Request.create(jsonArray.opt(i).toString());
            if (!current) {
                request.setHistory(true);
            }
            requests.add(request);
        }
        return requests;
    }

    public void getOrderDetails(String orderCode) {
        UserManager.getOrderDetails(SessionManager.getInstance().getKeyAuthToken(),
                orderCode, new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Passes both the server's message text and the parsed order.
                        // parseOrderResponse needs an order object in the response.
                        myOrderPresenter.onGetOrderDetailsSuccess(((JSONObject) response).optString("message"),
                                parseOrderResponse(((JSONObject) response)));
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        myOrderPresenter.onGetOrderDetailsFailure(message, errorCode);
                    }
                });
    }

    private static void setChatNote(List<Request> requests) {
        if (!requests.isEmpty()) {
            // The first element is taken as the latest, so this relies on the server's ordering. A
            // non-empty order code is preferred; otherwise the request code is used. For example,
            // an empty orderCode with requestCode R1 gives Latest request number is: R1.
            Request latestRequest = requests.get(0);
            if (latestRequest.orderCode != null && !latestRequest.orderCode.equals("")) {
                Util.setVisitorNote("Latest Order number is: " + latestRequest.orderCode);
            } else {
                Util.setVisitorNote("Latest request number is: " + latestRequest.requestCode);
            }
        }
    }

    private Order parseOrderResponse(JSONObject object) {
        return Order.create(object.optJSONObject("order").toString());
    }

    public void getRequestDetails(String requestCode) {
        UserManager.getRequestDetails(SessionManager.getInstance().getKeyAuthToken(),
                requestCode, Util.getLocale(context), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        myOrderPresenter.onOfferDetailsSuccess(parseRequestDetailsResponse(((JSONObject) response)));
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        myOrderPresenter.onOfferDetailsFailure(message, errorCode);
                    }
                });
    }

    private Request parseRequestDetailsResponse(JSONObject response) {
        return Request.create(response.optJSONObject("request").toString());
    }

    public void rateOrder(String orderCode, double rating) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The rating is sent under rate as a double, for example 4.0.
            jsonObject.put("rate", rating);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserManager.rateOrder(SessionManager.getInstance().getKeyAuthToken(), orderCode, jsonObject, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // optString turns an order object into its JSON text for Order.create. A missing
                // key passes an empty string instead.
                Order order = Order.create(((JSONObject) response).optString("order"));
                myOrderPresenter.onRateOrderSuccess(order);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                myOrderPresenter.onRateOrderFailure(message, errorCode);
            }
        });
    }

}
