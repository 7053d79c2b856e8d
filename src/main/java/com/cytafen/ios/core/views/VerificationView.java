/*
 * Forwards phone-verification actions to UserManager and reports each outcome to a
 * VerificationPresenter. Activating, resending activation and editing the phone number each start
 * one request, whose callback calls the matching presenter success or failure method. The phone
 * edit takes its token and user id from SessionManager rather than from the caller. Before it
 * notifies the presenter, it also copies the number the server returns into the session.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.VerificationPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationView {
    private Context mContext;
    private VerificationPresenter mVerificationPresenter;

    public VerificationView(Context context, VerificationPresenter verificationPresenter) {
        mContext = context;
        mVerificationPresenter = verificationPresenter;
    }

    /**
     * Sends the code with the given authorization and user id. The presenter hears back only
     * through onActivateSuccess or onActivateFailure, which receives the error text and status
     * code from the request.
     */
    public void activateUser(String code, String authorization, String userID) {
        UserManager.activateUser(code, authorization, userID, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                mVerificationPresenter.onActivateSuccess();
            }

            @Override
            public void onFailure(String error, int statusCode) {
                mVerificationPresenter.onActivateFailure(error, statusCode);
            }
        });
    }

    public void reactivateUser(String authorization, String userID, String email) {
        UserManager.resendActivation(authorization, userID, email, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                mVerificationPresenter.onReActivateSuccess();
            }

            @Override
            public void onFailure(String error, int statusCode) {
                mVerificationPresenter.onReActivateFailure(error, statusCode);
            }
        });
    }

    public void editPhoneNumber(String phoneNumber) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("phone_number", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body holds only phone_number, and the token and user id come from the current
        // session, so this call depends on a session already being set up.
        UserManager.editUser(SessionManager.getInstance().getKeyAuthToken(),
                SessionManager.getInstance().getKeyUserId(), jsonObject, new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The session is updated before the presenter hears of success, so the
                        // presenter can read the new number from SessionManager.
                        getPhoneNumber((JSONObject) response);
                        mVerificationPresenter.onEditPhoneNumberSuccess();
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {
                        mVerificationPresenter.onEditPhoneNumberFailure(error, statusCode);
                    }
                });
    }

    private void getPhoneNumber(JSONObject response) {
        JSONObject jsonObject = response.optJSONObject("user");
        String phoneNumber = jsonObject.optString("phone_number");

        // For a JSON null value, org.json's optString returns the text "null", so that case is
        // stored as an empty string instead.
        if (phoneNumber.equals("null")) {
            phoneNumber = "";
        }

        SessionManager.getInstance().setPhoneNumber(phoneNumber);
    }
}
