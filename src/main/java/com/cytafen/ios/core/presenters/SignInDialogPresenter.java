/*
 * Social sign-in callbacks for Google, Facebook and the social login outcome, with the same
 * signatures as the matching LoginPresenter methods.
 */
package com.cytafen.ios.core.presenters;

import android.net.Uri;

public interface SignInDialogPresenter {
    void onSocialSuccess();
    void onSocialFailure(String error, int responseCode);
    void onGoogleSuccess(String id, String accessToken, String displayName, String email, Uri imageUri, String idToken, String name);
    void onGoogleFailure(String errorMessage);
    void onFacebookFailure(String errorMessage);
    void onFacebookSuccess(String accessToken, String currentProfile, String scope, String id, String imageUri, String name);
}
