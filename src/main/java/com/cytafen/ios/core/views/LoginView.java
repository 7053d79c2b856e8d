/*
 * Runs the login screen's authentication flows and turns successful server responses into a stored
 * session. Password login and socialRegister both call UserManager. On success, createLoginSession
 * copies fields from the response's user object into SessionManager before LoginPresenter is
 * notified. Facebook and Google sign-in collect profile data from their SDKs and hand it to the
 * presenter. Both depend on the host activity's results: Facebook results must be forwarded to
 * callbackManager, and Google results arrive under RC_SIGN_IN for handleGoogleSignInResult.
 * socialRegister is the path that sends such social profile data to the server.
 */
package com.cytafen.ios.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cytafen.ios.core.presenters.LoginPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.utils.Util;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import org.json.JSONObject;

public class LoginView {
    /**
     * Request code for the Google sign-in intent, used by the host activity to recognise that
     * result.
     */
    private static final int RC_SIGN_IN = 44444;

    /**
     * Keys read from the Graph me response, matching fields requested in facebookLogin.
     */
    private static final String KEY_USER_ID = "id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_GENDER = "gender";

    private Context mContext;
    private LoginPresenter mLoginPresenter;
    /**
     * Public so the host activity can forward activity results to it. It is null until
     * facebookLogin runs and is replaced by a new manager on every call.
     */
    public CallbackManager callbackManager;
    /**
     * Kept so that a later googleLogin call can disconnect the previous client and a successful
     * sign-in can clear the default account.
     */
    private GoogleApiClient mGoogleApiClient;


    public LoginView(Context context, LoginPresenter loginPresenter) {
        mContext = context;
        mLoginPresenter = loginPresenter;
    }

    public void login(final String email, String phoneNumber, String userPassword) {
        UserManager.login(email, phoneNumber, userPassword, Util.getLocale(mContext), new
                ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The session is written before onLoginSuccess, so the presenter can already read
                // it in that callback.
                createLoginSession(((JSONObject) response), false);
                mLoginPresenter.onLoginSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mLoginPresenter.onLoginFailure(message, errorCode);
            }
        });
    }

    private void createLoginSession(JSONObject response, boolean isSocialLogin) {

        // optString turns a JSON null into the text null, so each cleaned field maps that text to
        // empty. A missing key already yields empty.
        String userId = response.optJSONObject("user").optString("id");
        if (userId.equals("null")) {
            userId = "";
        }
        String username = response.optJSONObject("user").optString("username");
        if (username.equals("null")) {
            username = "";
        }
        String email = response.optJSONObject("user").optString("email");
        if (email.equals("null")) {
            email = "";
        }
        String phoneNumber = response.optJSONObject("user").optString("phone_number");
        if (phoneNumber.equals("null")) {
            phoneNumber = "";
        }
        // auth_token and gender skip that cleanup, so a JSON null in either is stored as the text
        // null.
        String authToken = response.optJSONObject("user").optString("auth_token");
        String image = response.optJSONObject("user").optString("image");
        if (image == null || image.equals("null")) {
            image = "";
        }

        String gender = response.optJSONObject("user").optString("gender");

        // Numeric and boolean fields fall back to 0 or false when absent or not convertible.
        long totalPoints = response.optJSONObject("user").optLong("total_points");
        int totalOrders = response.optJSONObject("user").optInt("total_orders");
        String promoCode = response.optJSONObject("user").optString("promocode");
        boolean notification = response.optJSONObject("user").optBoolean("notification_enabled");
        boolean activated = response.optJSONObject("user").optBoolean("activated");
        final boolean isRegistered = checkRegistered(response);
        SessionManager.getInstance().createLoginSession(userId
                , username
                , email
                , phoneNumber
                , gender
                , image
                , authToken
                , totalPoints
                , totalOrders
                ,promoCode
                , notification
                , activated
                , isSocialLogin
                , isRegistered);
    }

    /**
     * A user counts as registered only when both phone number and email are non-empty; a JSON null
     * counts as missing.
     */
    private boolean checkRegistered(JSONObject response) {
        // isNull catches both a missing key and a JSON null, and the optString checks then reject
        // empty strings. For example, an empty phone_number with a valid email gives false.
        return !response.optJSONObject("user").isNull("phone_number") &&
                !response.optJSONObject("user").optString("phone_number").equals("") &&
                !response.optJSONObject("user").isNull("email") &&
                !response.optJSONObject("user").optString("email").equals("");
    }

    /****************************** FaceBook Login Section (Start) *************************************/

    public void facebookLogin() {
        // Initialises the SDK and registers a fresh callback on the shared LoginManager. This
        // method does not start a login itself, except in the retry path of onError.
        FacebookSdk.sdkInitialize(mContext.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                // Errors in the Graph response are not inspected here. Only a null
                                // object is treated as failure, by parseFacebookResponse.
                                parseFacebookResponse(object);
                            }
                        });
                Bundle parameters = new Bundle();
                // The picture field is requested, but parseFacebookResponse builds the photo URL
                // from the id instead.
                parameters.putString("fields", "id,email,first_name,last_name,gender,name,locale,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                mLoginPresenter.onFacebookFailure("Facebook login is cancelled");
            }

            @Override
            public void onError(FacebookException exception) {
                // For an authorization error with a current token, it logs out, starts a new
                // read-permission login when mContext is set, and re-runs facebookLogin, which
                // replaces callbackManager. mContext must be a LoginActivity for the cast. With no
                // current token, nothing reaches the presenter.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        if (mContext != null) {
                            LoginManager.getInstance().logInWithReadPermissions(((LoginActivity) mContext), Arrays.asList("public_profile", "email"));
                        }
                        facebookLogin();
                    }
                } else {
                    // Other errors
                    mLoginPresenter.onFacebookFailure(exception.getMessage());
                }
            }
        });
    }

    /**
     * Each field stays empty unless it is present, non-empty and not the text null. The photo URL
     * appends the id to the Graph picture path with the large type, so an empty id leaves that
     * path segment empty.
     */
    public void parseFacebookResponse(JSONObject object) {
        if (object == null) {
            mLoginPresenter.onFacebookFailure("Facebook failed to get the user");
            return;
        }

        //Extracting Data
        String facebookId = "";
        String email = "";
        String firstname = "";
        String lastname = "";
        String gender = "";

        if (!object.optString(KEY_USER_ID).isEmpty() && !object.optString(KEY_USER_ID).equals("null")) {
            facebookId = object.optString(KEY_USER_ID);
        }
        if (!object.optString(KEY_FIRST_NAME).isEmpty() && !object.optString(KEY_FIRST_NAME).equals("null")) {
            firstname = object.optString(KEY_FIRST_NAME);
        }
        if (!object.optString(KEY_LAST_NAME).isEmpty() && !object.optString(KEY_LAST_NAME).equals("null")) {
            lastname = object.optString(KEY_LAST_NAME);
        }
        if (!object.optString(KEY_EMAIL).isEmpty() && !object.optString(KEY_EMAIL).equals("null")) {
            email = object.optString(KEY_EMAIL);
        }
        if (!object.optString(KEY_GENDER).isEmpty() && !object.optString(KEY_GENDER).equals("null")) {
            gender = object.optString(KEY_GENDER);
        }

        String profilePhotoUrl = "https://graph.facebook.com/" + facebookId + "/picture?type=large";
        mLoginPresenter.onFacebookSuccess(facebookId, firstname, lastname, email, gender,
                profilePhotoUrl);
    }

    /**
     * Follows the same session path as login, but passes true as the social-login flag to
     * SessionManager.
     */
    public void socialRegister(String socialProvider, final String id, String username, String phoneNumber, String email, String gender, String image) {
        UserManager.socialLogin(socialProvider, id, username, phoneNumber, email, gender,
                image, Util.getLocale(mContext), new ResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        createLoginSession(((JSONObject) response), true);

                        mLoginPresenter.onSocialSuccess();
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        mLoginPresenter.onSocialFailure(message, errorCode);
                    }
                });
    }

    /****************************** Google Login Section ****************************************/
    public void googleLogin() {
        // Every call builds a new client, and any earlier one is disconnected first so that only
        // the newest stays connected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        // Build a GoogleApiClient with the options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        mGoogleApiClient.connect();

        // Started from mContext cast to Activity, so mContext must be an Activity. The result
        // returns to that activity's onActivityResult with RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        ((Activity) mContext).startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {

        try {
            // getResult throws ApiException when sign-in failed, which leads to the catch block
            // and onGoogleFailure.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            String firstname = acct.getGivenName();
            String lastName = acct.getFamilyName();
            String mail = acct.getEmail();

            // Names and email become empty when null or the text null. The id and photo URI are
            // passed as returned, and the last two arguments are always empty strings.
            if (acct.getGivenName() == null || acct.getGivenName().equals("null")) {
                firstname = "";
            }
            if (acct.getFamilyName() == null || acct.getFamilyName().equals("null")) {
                lastName = "";
            }
            if (acct.getEmail() == null || acct.getEmail().equals("null")) {
                mail = "";
            }
            mLoginPresenter.onGoogleSuccess(acct.getId(), firstname, lastName, mail, acct.getPhotoUrl(), "", "");

            if (mGoogleApiClient != null) {
                // Cleared after the presenter has the data, so the next sign-in is not bound to
                // this account.
                mGoogleApiClient.clearDefaultAccountAndReconnect();
            }
        } catch (ApiException e) {
            mLoginPresenter.onGoogleFailure(e.getMessage());
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode() + " " +
                    "" + e.getMessage() + " " + e.getLocalizedMessage());
        }
    }

    /**
     * Sends a password-reset request for the email in the given language, with each outcome mapped
     * to the presenter.
     */
    public void forgetPassword(String mail, String currentLanguage) {
        UserManager.forgetPasswordEmail( mail,currentLanguage,new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                mLoginPresenter.onForgetPasswordSuccess();
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mLoginPresenter.onForgetPasswordFail(message, errorCode);
            }
        });


    }


}
