/*
 * Drives Facebook and Google sign-in and turns each provider's profile into plain fields for the
 * presenter. Once the caller has the details, it registers the social account with the server and
 * stores the returned user as the login session. Facebook results arrive through callbackManager,
 * which the host must feed with its activity results; Google results return through the host's
 * activity result into handleGoogleSignInResult. Both flows cast the context to Activity. The
 * calls run in this order: provider login, presenter callback, then socialRegister, which writes
 * the session before telling the presenter.
 */
package com.cytafen.ios.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cytafen.ios.core.presenters.SignInDialogPresenter;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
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

public class SignInDialogView {

    private Context context;
    private SignInDialogPresenter presenter;
    private GoogleApiClient mGoogleApiClient;
    private static final String KEY_USER_ID = "id";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_GENDER = "gender";
    /**
     * Request code passed to startActivityForResult so the host can match the Google sign-in
     * result when it returns.
     */
    private static final int RC_SIGN_IN = 44444;

    /**
     * Created fresh by each facebookLogin call. The host activity must pass its onActivityResult
     * data to this manager, or the Facebook callbacks never fire.
     */
    public CallbackManager callbackManager;

    public SignInDialogView(Context context, SignInDialogPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void facebookLogin() {

        // Initializes the SDK and replaces callbackManager on every call, so the callback
        // registered below is always tied to the current manager.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();


        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // After login, a Graph me request fetches the profile fields listed below.
                        // Its result, which may be null, goes to parseFacebookResponse.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        parseFacebookResponse(object);
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,email,first_name,last_name,gender,name,birthday,locale,picture.type(large)");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        presenter.onFacebookFailure("Facebook login is cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {

                        // An authorization error while an access token is still present is treated
                        // as a stale session: the code logs out, starts a new login asking for
                        // public_profile and email, and registers a fresh callback. Other errors
                        // go to the presenter with the exception's message.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                                if(context!=null)
                                    LoginManager.getInstance().logInWithReadPermissions((Activity) context, Arrays.asList("public_profile","email"));
                                facebookLogin();
                            }
                        } else {
                            presenter.onFacebookFailure(exception.getMessage());
                        }
                    }
                });
    }

    public void parseFacebookResponse(JSONObject object) {

        if (object == null) {
            presenter.onFacebookFailure("Facebook failed to get the user");
            return;
        }
        // A JSON null can come back from optString as the text null. Both that and an empty value
        // become the empty string, and this happens for every field below.
        String userId = object.optString(KEY_USER_ID).isEmpty() || object.optString(KEY_USER_ID).equals("null") ? "" : object.optString(KEY_USER_ID);

        String firstName = object.optString(KEY_FIRST_NAME).isEmpty() || object.optString(KEY_FIRST_NAME).equals("null") ?
                "" : object.optString(KEY_FIRST_NAME);

        String lastName = object.optString(KEY_LAST_NAME).isEmpty() || object.optString(KEY_LAST_NAME).equals("null") ?
                "" : object.optString(KEY_LAST_NAME);

        String email = object.optString(KEY_EMAIL).isEmpty() || object.optString(KEY_EMAIL).equals("null") ?
                "" : object.optString(KEY_EMAIL);

        String gender = object.optString(KEY_GENDER).isEmpty() || object.optString(KEY_GENDER).equals("null") ?
                "" : object.optString(KEY_GENDER);

        // The photo link is built from the user id, so an empty id gives a link with no id in its
        // path.
        String photoUrl = "https://graph.facebook.com/" + userId + "/picture?type=large";

        presenter.onFacebookSuccess(userId, firstName, lastName, email, gender, photoUrl);
    }


    public void googleLogin() {

        // Any client from an earlier attempt is disconnected before a new one is built, so
        // repeated calls do not leave old clients connected.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        ((Activity) context).startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in task failed, which sends control to
            // the catch block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            String firstName = account.getGivenName() == null || account.getGivenName().equals("null") ?
                    "" : account.getGivenName();

            String lastName = account.getFamilyName() == null || account.getFamilyName().equals("null") ?
                    "" : account.getFamilyName();

            String email = account.getEmail() == null || account.getEmail().equals("null") ?
                    "" : account.getEmail();

            // On this path the last two presenter arguments are always empty strings, and the
            // photo Uri is passed exactly as the account returns it.
            presenter.onGoogleSuccess(account.getId(), firstName, lastName, email, account.getPhotoUrl(), "", "");

            // Clearing the default account after a success means the next googleLogin does not
            // quietly reuse this account.
            if(mGoogleApiClient!=null)
                mGoogleApiClient.clearDefaultAccountAndReconnect();

        } catch (ApiException e) {
            presenter.onGoogleFailure(e.getMessage());
            // The ApiException status code indicates the detailed failure reason.
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode() + " " + e.getMessage() + " " + e.getLocalizedMessage());
        }
    }

    public void socialRegister(String provider,
                               String socialId,
                               String name,
                               String phoneNumber,
                               String email,
                               String gender,
                               String image) {
        UserManager.socialLogin(provider,
                socialId,
                name,
                phoneNumber,
                email,
                gender,
                image,
                Util.getLocale(context),
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        // The session is written before onSocialSuccess, so the presenter can read
                        // the new user from SessionManager straight away.
                        createLoginSession((JSONObject) object, true);
                        presenter.onSocialSuccess();
                    }

                    @Override
                    public void onFailure(String error, int errorCode) {
                        presenter.onSocialFailure(error, errorCode);
                    }
                });
    }

    /**
     * Reads every field from the user object. Id, username, email, phone and image turn a literal
     * null into an empty string, while token and gender are stored as received. Numeric and
     * boolean fields fall back to 0 and false when missing.
     */
    private void createLoginSession(JSONObject object, boolean isSocialLogin) {
        String mUserId = object.optJSONObject("user").optString("id").equals("null") ? ""
                : object.optJSONObject("user").optString("id");

        String mUserName = object.optJSONObject("user").optString("username").equals("null") ? ""
                : object.optJSONObject("user").optString("username");

        String mUserEmail = object.optJSONObject("user").optString("email").equals("null") ? ""
                : object.optJSONObject("user").optString("email");

        String mUserPhone = object.optJSONObject("user").optString("phone_number").equals("null") ? ""
                : object.optJSONObject("user").optString("phone_number");

        String mUserToken = object.optJSONObject("user").optString("auth_token");

        String mUserPhoto = object.optJSONObject("user").optString("image");

        if (mUserPhoto == null || mUserPhoto.equals("null")) {
            mUserPhoto = "";
        }

        String mUserGender = object.optJSONObject("user").optString("gender");

        long mTotalPoints = object.optJSONObject("user").optLong("total_points");

        int mTotalOrders = object.optJSONObject("user").optInt("total_orders");

        String mPromoCode = object.optJSONObject("user").optString("promocode");

        boolean mNotificationEnabled = object.optJSONObject("user").optBoolean("notification_enabled");

        boolean mActivated = object.optJSONObject("user").optBoolean("activated");

        boolean mRegisterationCompleted = checkRegistered(object);

        SessionManager.getInstance().createLoginSession(mUserId,
                mUserName,
                mUserEmail,
                mUserPhone,
                mUserGender,
                mUserPhoto,
                mUserToken,
                mTotalPoints,
                mTotalOrders,
                mPromoCode,
                mNotificationEnabled,
                mActivated,
                isSocialLogin,
                mRegisterationCompleted);
    }

    /**
     * Registration counts as complete only when both phone number and email are non-empty and are
     * not the text null. A user with an email but no phone returns false.
     */
    private boolean checkRegistered(JSONObject object) {
        String userPhone = object.optJSONObject("user").optString("phone_number");
        String userEmail = object.optJSONObject("user").optString("email");

        return !userPhone.isEmpty() && !userPhone.equals("null")
                && !userEmail.isEmpty() && !userEmail.equals("null");
    }

}
