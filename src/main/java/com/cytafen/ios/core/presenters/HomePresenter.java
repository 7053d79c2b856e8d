/*
 * Extends SuperPresenter with success and failure callbacks for an order-delivery confirmation
 * feedback call and for loading one product's details.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

public interface HomePresenter extends SuperPresenter {

    void onSendOrderDeliveryConfirmationFeedbackFailure(String error, int status);

    void onSendOrderDeliveryConfirmationFeedbackSuccess();

    void onGetProductDetailsSuccess(Product product);

    void onGetProductDetailsFailure(String error, int resultCode);
}
