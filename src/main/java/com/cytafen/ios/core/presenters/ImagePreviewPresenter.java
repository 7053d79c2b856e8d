/*
 * Receives an image converted to an encoded string, plus success or failure results for joining a
 * membership and for a donation.
 */
package com.cytafen.ios.core.presenters;

public interface ImagePreviewPresenter extends SuperPresenter {
    void onImageConverted(String encodedImage);
    void onJoinMembershipSuccess();
    void onJoinMembershipFailure(String error, int responseCode);
    void onDonationSuccess();
    void onDonationFailure(String error, int resultCode);
}
