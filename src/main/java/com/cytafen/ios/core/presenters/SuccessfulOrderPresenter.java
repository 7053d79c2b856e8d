/*
 * Callbacks for fetching offers: the Offer list, or an error with a result code;
 * NotificationPresenter inherits them.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Offer;

import java.util.ArrayList;

public interface SuccessfulOrderPresenter {
    void onGetOffersSuccess(ArrayList<Offer> offers);
    void onGetOffersFailure(String error, int resultCode);
}
