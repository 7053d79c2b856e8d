/*
 * Success and failure callbacks for loading the user profile and the rewards list; profile success
 * carries no data.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Reward;

import java.util.ArrayList;

public interface ProfilePresenter {
    void onGetUserProfileSuccess();
    void onGetUserProfileFailure(String error, int resultCode);
    void onGetRewardsSuccess(ArrayList<Reward> rewards);
    void onGetRewardsFailure(String error, int resultCode);
}
