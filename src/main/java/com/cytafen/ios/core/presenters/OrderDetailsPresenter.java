/*
 * Adds a success and failure pair for cancelling a request to SuperPresenter.
 */
package com.cytafen.ios.core.presenters;

public interface OrderDetailsPresenter extends SuperPresenter {
    void onCancelRequestFailure(String error, int resultCode);
    void onCancelRequestSuccess();
}
