/*
 * Success or failure callbacks for loading the profile, named without an on prefix.
 */
package com.cytafen.ios.core.presenters;

public interface SplashPresenter {
    void getProfileSuccess();

    void getProfileFailure(String error, int responseCode);
}
