/*
 * Success or failure callbacks for sending a new order; success carries the response string and
 * the Order.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Order;

public interface OfferDetailsPresenter {
    void onSendNewOrderFailure(String error, int resultCode);
    void onSendNewOrderSuccess(String response, Order order);
}
