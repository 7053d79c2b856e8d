/*
 * Starts a password-reset request for an email address through UserManager and tells
 * ForgetPasswordPresenter whether it succeeded, passing on the error message and action id on
 * failure.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.ForgetPasswordPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;

public class ForgetPasswordView {
    private Context mContext;
    private ForgetPasswordPresenter forgetPasswordPresenter;

    public ForgetPasswordView(Context mContext, ForgetPasswordPresenter forgetPasswordPresenter) {
        this.mContext = mContext;
        this.forgetPasswordPresenter = forgetPasswordPresenter;
    }

    /**
     * Sends no session token, and the locale comes from the caller rather than from the stored
     * context.
     */
    public void forgetPassword(String email, String locale) {
        UserManager.forgetPasswordEmail(email, locale, new ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                forgetPasswordPresenter.onForgetPasswordSuccess();
            }

            @Override
            public void onFailure(String errorMessage, int errorActionId) {
                forgetPasswordPresenter.onForgetPasswordFailure(errorMessage, errorActionId);
            }
        });
    }
}
