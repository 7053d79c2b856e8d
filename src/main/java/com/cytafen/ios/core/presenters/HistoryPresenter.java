/*
 * Callbacks for three calls, each with a success and a failure form: offer details, the request
 * list and order rating.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Request;

import java.util.ArrayList;

public interface HistoryPresenter {
    void onOfferDetailsFailure(String error, int status);
    void onOfferDetailsSuccess(Request request);
    void onGetRequestsFailure(String error, int resultCode);
    void onGetRequestsSuccess(ArrayList<Request> requests);
    void onRateOrderSuccess();
    void onRateOrderFailure(String error, int resultCode);
}
