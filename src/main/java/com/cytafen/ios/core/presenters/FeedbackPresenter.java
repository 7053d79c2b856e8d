/*
 * Success or failure callback pair for sending feedback.
 */
package com.cytafen.ios.core.presenters;

public interface FeedbackPresenter {
    void onSendFeedBackFailure(String error, int resultCode);

    void onSendFeedBackSuccess();
}
