/*
 * Success or failure callback pair for a forget-password call.
 */
package com.cytafen.ios.core.presenters;

public interface ForgetPasswordPresenter {

    void onForgetPasswordSuccess();

    void onForgetPasswordFailure(String error, int responseCode);
}
