/*
 * Reads credentials or a social sign-in, sends them through LoginView and reacts to its
 * LoginPresenter callbacks. Every request first passes checkNetwork, shows the loading dialog and
 * records in provider which method was used, so openNextScreen can log the login event with it. A
 * social sign-in first stores the account as mUser, and if the server answers 422 that User is
 * handed to SignUpActivity to finish registration. Facebook and Google results arrive in
 * onActivityResult and are routed to LoginView.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.LocaleHelper;
import com.cytafen.ios.core.presenters.LoginPresenter;
import com.cytafen.ios.core.views.LoginView;
import com.cytafen.ios.databinding.ActivityLoginBinding;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Arrays;
import java.util.Locale;

/**
 * Login with e-mail or phone number and password, or with Facebook or Google through LoginView.
 * Started with "login_dialog" = true from inside the app (it can then be closed); otherwise it is
 * the first screen of a guest, who may skip to home.
 */
public class LoginActivity extends SuperActivity implements View.OnClickListener, LoginPresenter,
        ErrorDialog.ErrorDialogInterface {

    /** LoginView.googleLogin starts the Google sign-in screen under this request code. */
    private static final int RC_SIGN_IN = 44444;

    private ActivityLoginBinding binding;
    private LoginView loginView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private User mUser;
    /**
     * Defaults to email and is set again before each request, so the logged provider matches the
     * latest attempt.
     */
    private String provider = "email";
    /**
     * Starts false, matching a hidden password; each tap of the hide/show button flips it.
     */
    private boolean passwordShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginView = new LoginView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);

        boolean fromDialog = getIntent().getBooleanExtra("login_dialog", false);
        // Visibility is decided once, from the extra, and exactly one of the two buttons is
        // visible.
        binding.btnClose.setVisibility(fromDialog ? View.VISIBLE : View.GONE);
        binding.btnSkip.setVisibility(fromDialog ? View.GONE : View.VISIBLE);

        binding.btnLogin.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnGetOffers.setOnClickListener(this);
        binding.btnForgotPassword.setOnClickListener(this);
        binding.btnHideShow.setOnClickListener(this);
        binding.btnChangeLanguage.setOnClickListener(this);
        binding.facebookLayout.setOnClickListener(this);
        binding.googleLayout.setOnClickListener(this);
        binding.signUpLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            onLoginClicked();
        } else if (id == R.id.btn_close) {
            // Close only finishes, returning to whatever screen started this login.
            finish();
        } else if (id == R.id.btn_skip || id == R.id.btn_get_offers) {
            // Skip and get-offers both open home as a guest and finish, so back does not return to
            // login.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (id == R.id.btn_forgot_password) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.btn_hide_show) {
            passwordShown = !passwordShown;
            // The class and variation flags are combined because an input type needs both;
            // switching only the variation toggles between masked and plain text.
            binding.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        } else if (id == R.id.btn_change_language) {
            // Toggles between exactly two languages: Arabic switches to English, and any other
            // current language, English included, switches to Arabic.
            updateLocale(new Locale(LocaleHelper.getLanguage(this).equals("ar") ? "en" : "ar"));
        } else if (id == R.id.facebook_layout) {
            if (checkNetwork()) {
                // Starts Facebook's login flow asking for public_profile and email; its answer
                // comes back through onActivityResult to loginView.callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                loginView.facebookLogin();
            }
        } else if (id == R.id.google_layout) {
            if (checkNetwork()) {
                loginView.googleLogin();
            }
        } else if (id == R.id.sign_up_layout) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("isRegisterActivity", true);
            intent.putExtra("isSocialLogin", false);
            startActivity(intent);
        }
    }

    /** The one field takes an e-mail address or a phone number. */
    private void onLoginClicked() {
        Util.hideKeyboard(this);
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String account = binding.emailEditText.getText().toString().trim();
        String password = binding.passwordEt.getText().toString();
        if (!checkNetwork()) {
            return;
        }
        // The empty check runs after the network check, so without a network the user sees only
        // the connection error.
        if (account.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.field_is_empty));
            return;
        }
        provider = "email";
        loadingDialog.show();
        if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            loginView.login(account, "", password);
        } else {
            loginView.login("", account, password);
        }
    }

    private boolean checkNetwork() {
        if (Util.isNetworkAvailable(this)) {
            return true;
        }
        showError(getString(R.string.no_internet_connection));
        return false;
    }

    private void showError(String message) {
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);
    }

    /** Not yet activated users verify first; the others go through the splash to home. */
    private void openNextScreen() {
        loadingDialog.dismiss();
        // Reads the user's data from SessionManager, so the session must already hold the
        // logged-in user by the time a success callback arrives.
        EventsLogger.logLoginEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), provider);
        if (!SessionManager.getInstance().isActivated()) {
            startActivity(new Intent(this, VerificationActivity.class));
        } else {
            // NEW_TASK with CLEAR_TASK drops every activity below, so back from home cannot reach
            // this login.
            startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google's result is matched by request code; any other result goes to the Facebook
        // callback manager, when LoginView has one.
        if (requestCode == RC_SIGN_IN) {
            loginView.handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else if (loginView.callbackManager != null) {
            loginView.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoginSuccess() {
        openNextScreen();
    }

    @Override
    public void onLoginFailure(String error, int responseCode) {
        // Dismisses the loading dialog that onLoginClicked showed before the error appears.
        loadingDialog.dismiss();
        showError(error);
    }

    @Override
    public void onGoogleSuccess(String id, String givenName, String familyName, String email, Uri photo, String birthday, String gender) {
        // Missing name parts become empty strings, so a lone given name "Sam" yields "Sam " with a
        // trailing space.
        String name = (givenName == null ? "" : givenName) + " " + (familyName == null ? "" : familyName);
        String userId = id == null ? "" : id;
        String picture = photo == null ? "" : photo.toString();
        socialLogin("google", userId, name, email, gender, picture);
    }

    @Override
    public void onGoogleFailure(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void onFacebookFailure(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void onFacebookSuccess(String id, String firstName, String lastName, String email, String gender, String picture) {
        socialLogin("facebook", id, firstName + " " + lastName, email, gender, picture);
    }

    private void socialLogin(String socialProvider, String id, String name, String email, String gender, String picture) {
        provider = socialProvider;
        loadingDialog.show();
        // Kept until the server answers, and replaced by each new social attempt.
        mUser = new User(socialProvider, id, name, email, gender, picture);
        loginView.socialRegister(socialProvider, id, name, "", email + "", gender, picture);
    }

    @Override
    public void onSocialSuccess() {
        openNextScreen();
    }

    /** 422: the social account has no user here yet, so sign-up opens filled with it. */
    @Override
    public void onSocialFailure(String error, int responseCode) {
        loadingDialog.dismiss();
        if (responseCode == 422) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("isRegisterActivity", false);
            intent.putExtra("isSocialLogin", true);
            intent.putExtra("user", mUser);
            startActivity(intent);
        } else {
            showError(error);
        }
    }

    @Override
    public void onForgetPasswordSuccess() {
        // Opens the confirmation screen without finishing, so back returns to login.
        startActivity(new Intent(this, PasswordChangedSuccessfullyActivity.class));
    }

    @Override
    public void onForgetPasswordFail(String error, int responseCode) {
        showError(error);
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }
}
