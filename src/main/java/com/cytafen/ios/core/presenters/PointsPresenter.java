/*
 * Success and failure callbacks for fetching rewards and for loading one request's details.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.Reward;

import java.util.ArrayList;

public interface PointsPresenter {
    void onGetRewardsSuccess(ArrayList<Reward> rewards);
    void onGetRewardsFailure(String error, int resultCode);
    void onRequestDetailsSuccess(Request request);
    void onRequestDetailsFailure(String error, int status);
}
