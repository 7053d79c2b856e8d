/*
 * Success and failure callbacks for four calls: offer details, order details, cancelling a request
 * and sending a new order.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;

public interface OffersPresenter {
    void onOfferDetailsFailure(String error, int status);
    void onOfferDetailsSuccess(Request request);
    void onGetOrderDetailsFailure(String error, int resultCode);
    void onGetOrderDetailsSuccess(String orderId, Order order);
    void onCancelRequestSuccess();
    void onCancelRequestFailure(String error, int resultCode);
    /**
     * This is the same send-new-order pair as in OfferDetailsPresenter, with a response string and
     * an Order.
     */
    void onSendNewOrderFailure(String error, int resultCode);
    void onSendNewOrderSuccess(String response, Order order);
}
