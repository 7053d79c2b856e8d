/*
 * Three outcomes for sending a request: success, success without a pharmacy, and failure.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Request;

public interface SendRequestPresenter extends SuperPresenter {
    void onSendRequestSuccessButNoPharmacy(String error);
    void onSendRequestFailure(String error, int resultCode);
    void onSendRequestSuccess(Request request);
}
