/*
 * Callbacks for activate, re-activate and phone-number edit, each with a success hook and a
 * failure hook that takes a message and a code.
 */
package com.cytafen.ios.core.presenters;

public interface VerificationPresenter {
    void onActivateSuccess();

    void onActivateFailure(String message, int errrorCode);

    void onReActivateSuccess();

    void onReActivateFailure(String message, int errrorCode);

    void onEditPhoneNumberSuccess();

    void onEditPhoneNumberFailure(String message, int errrorCode);
}
