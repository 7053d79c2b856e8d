/*
 * Adds offer-details and notification-list callbacks to the offer callbacks inherited from
 * SuccessfulOrderPresenter, so an implementer handles both sets.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Notification;
import com.cytafen.ios.models.Request;

import java.util.ArrayList;

public interface NotificationPresenter extends SuccessfulOrderPresenter {
    void onOfferDetailsFailure(String error, int status);
    void onOfferDetailsSuccess(Request request);
    void onGetNotificationsSuccess(ArrayList<Notification> notifications, long callId);
    void onGetNotificationFailure(String error, int resultCode);
}
