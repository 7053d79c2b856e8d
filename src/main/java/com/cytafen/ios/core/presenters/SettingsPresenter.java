package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Membership;

import java.util.ArrayList;

/**
 * Callbacks for the settings screen: password, profile, locale, notifications, FCM token removal, memberships and
 * disassociation. Each action has a success and a failure callback.
 */
public interface SettingsPresenter extends SuperPresenter {

    void onChangePasswordSuccess();
    void onChangePasswordFailure(String error, int resultCode);
    void onGetProfileSuccess();
    void onGetProfileFailure(String error, int resultCode);
    void onLocaleChangedSuccess();
    void onLocaleChangedFailure(String error, int resultCode);
    void onNotificationChangedSuccess();
    void onNotificationChangedFailure(String error, int resultCode);
    void onFCMTokenDeleteSuccess();
    void onFCMTokenDeleteFailure(String error, int resultCode);
    void onGetMembershipsSuccess(ArrayList<Membership> memberships);
    void onGetMembershipsFailure(String error, int resultCode);
    void onDisassociateSuccess();
    void onDisassociateFailure(String error, int responseCode);
}
