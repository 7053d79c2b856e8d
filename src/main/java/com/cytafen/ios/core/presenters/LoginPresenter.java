/*
 * Callbacks for email login, Google and Facebook sign-in, the social login that follows and
 * forget-password, each as a success and failure pair.
 */
package com.cytafen.ios.core.presenters;

import android.net.Uri;

public interface LoginPresenter {
    void onLoginSuccess();
    void onLoginFailure(String error, int responseCode);
    void onGoogleSuccess(String id, String accessToken, String displayName, String email, Uri uri, String idToken, String name);
    void onGoogleFailure(String errorMessage);
    void onFacebookFailure(String errorMessage);
    /**
     * Facebook passes its image as a String, unlike the Uri that onGoogleSuccess receives.
     */
    void onFacebookSuccess(String accessToken, String currentProfile, String scope, String id, String imageUri, String name);
    void onSocialSuccess();
    void onSocialFailure(String error, int responseCode);
    void onForgetPasswordSuccess();
    void onForgetPasswordFail(String error, int responseCode);
}
