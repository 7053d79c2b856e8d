/*
 * Success and failure callbacks for four calls: offer details, order details, order rating and the
 * request list.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;

import java.util.ArrayList;

public interface MyOrderPresenter {
    void onOfferDetailsFailure(String error, int status);
    void onOfferDetailsSuccess(Request request);
    void onGetOrderDetailsFailure(String error, int resultCode);
    /**
     * Order-details success passes the order id alongside the Order itself.
     */
    void onGetOrderDetailsSuccess(String orderId, Order order);
    void onRateOrderFailure(String error, int resultCode);
    void onRateOrderSuccess(Order order);
    void onGetRequestsFailure(String error, int resultCode);
    void onGetRequestsSuccess(ArrayList<Request> requests, boolean hasMore);
}
