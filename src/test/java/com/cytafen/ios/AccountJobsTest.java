/*
 * Robolectric tests that drive the account screens end to end against the test backend. Each test
 * creates its users through TestBackend, types into the real views and clicks. It then checks the
 * next started activity, the SessionManager state and, through direct API calls, what the server
 * stored. Results that arrive off the test thread are awaited with TestBackend.waitUntil. Dialogs
 * are found through ShadowDialog.getLatestDialog, so a test closes one error dialog before
 * expecting the next. StartTest supplies the launch flow and session storage, and the static
 * helpers here start screens, read started intents and count cart rows.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytafen.ios.componets.ChangePasswordDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.ForgotPasswordDialog;
import com.cytafen.ios.componets.LanguageDialog;
import com.cytafen.ios.componets.LocaleHelper;
import com.cytafen.ios.componets.RegistrationSuccessDialog;
import com.cytafen.ios.database.CartRoomDatabase;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.ui.activities.FeedBackActivity;
import com.cytafen.ios.ui.activities.ForgetPasswordActivity;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.PasswordChangedSuccessfullyActivity;
import com.cytafen.ios.ui.activities.SettingsActivity;
import com.cytafen.ios.ui.activities.SignUpActivity;
import com.cytafen.ios.ui.activities.SplashActivity;
import com.cytafen.ios.ui.activities.TutorialActivity;
import com.cytafen.ios.ui.activities.VerificationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Account jobs: log in, social log in, sign up, verification, forgot password and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static {
        // Runs once when the class loads, ahead of every test and every activity they start.
        TestBackend.url();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Runs before every test method, ahead of any activity that test builds.
        TestBackend.freshProcess();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the window visible. The returned screen
        // has therefore already done its onResume work, including any request started there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent plain(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void assertStarted(Class<?> type, Intent intent) {
        // Matches only the target class of an explicit intent. Extras are checked by the screen
        // that intent starts.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick runs the view's click listener at once, on the test thread.
        activity.findViewById(id).performClick();
    }

    /** The message of the error dialog the screen shows, once it is shown. */
    static String shownError() {
        // Waits until the newest dialog is a showing ErrorDialog, then reads its text. An earlier
        // error dialog still open would satisfy the wait immediately.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((ErrorDialog) ShadowDialog.getLatestDialog()).errorMessageTextView.getText().toString();
    }

    static JSONObject profile(JSONObject user) throws Exception {
        // Reads the user back from the server with the user's own token, separate from what the
        // app stored.
        return TestBackend.call("GET", "/users/" + user.getString("id"), user.getString("auth_token"), null).getJSONObject("user");
    }

    static JSONObject login(String email, String password) throws Exception {
        // Logs in directly against the API, so a test can check credentials without a screen.
        return TestBackend.call("POST", "/sessions", null, new JSONObject().put("email", email).put("password", password));
    }

    static String newPhone() {
        // The hash remainder can be negative, hence abs, and %08d pads it. The result is always
        // "012" plus 8 digits: a remainder of -1234 gives "01200001234".
        return String.format("012%08d", Math.abs(UUID.randomUUID().hashCode() % 100000000));
    }

    /** Room refuses the main thread; the cart is read and written the way the app's own tasks do. */
    static <T> T offMain(Callable<T> work) throws Exception {
        // Each call uses a new single-thread executor. get() blocks until the work finishes and
        // rethrows a failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static LoginActivity loginScreen() {
        // Reaches login the way a cold launch does, building it from the intent that
        // StartTest.launch's first screen starts.
        return start(LoginActivity.class, StartTest.nextStarted(StartTest.launch(null).get()));
    }

    // ------------------------------------------------------------------ 2 log in with e-mail or phone

    @Test
    public void loginWithEmailStoresSessionAndGoesThroughSplashToHome() throws Exception {
        // The activated user logs in with "secret1", the password these tests use for every new
        // user.
        JSONObject user = TestBackend.newUser(true);
        LoginActivity login = loginScreen();
        type(login, R.id.email_edit_text, user.getString("email"));
        type(login, R.id.password_et, "secret1");
        click(login, R.id.btn_login);

        // Login starts splash rather than home and finishes itself. Splash then sends a stored
        // session on to home.
        Intent splash = StartTest.nextStarted(login);
        assertStarted(SplashActivity.class, splash);
        assertTrue(login.isFinishing());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(user.getString("auth_token"), SessionManager.getInstance().getKeyAuthToken());
        assertStarted(HomeActivity.class, StartTest.nextStarted(start(SplashActivity.class, splash)));
    }

    @Test
    public void loginWithPhoneOfUserNotActivatedOpensVerification() throws Exception {
        JSONObject user = TestBackend.newUser(false);
        LoginActivity login = loginScreen();
        // The same field accepts a phone number in place of an email.
        type(login, R.id.email_edit_text, user.getString("phone_number"));
        type(login, R.id.password_et, "secret1");
        click(login, R.id.btn_login);

        // A not-activated account still has its user id stored, but it goes to verification
        // instead of splash.
        assertStarted(VerificationActivity.class, StartTest.nextStarted(login));
        assertEquals(user.getString("id"), SessionManager.getInstance().getKeyUserId());
        assertFalse(SessionManager.getInstance().isActivated());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNoSession() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        LoginActivity login = loginScreen();
        type(login, R.id.email_edit_text, user.getString("email"));
        // Clicking with an empty password gives the field message before any wrong password is
        // tried.
        click(login, R.id.btn_login);
        assertEquals("This field is empty", shownError());

        type(login, R.id.password_et, "wrong-password");
        click(login, R.id.btn_login);
        assertEquals("Wrong email, phone number or password", shownError());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // Neither failure starts a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 3 Facebook / Google

    @Test
    public void unknownFacebookAccountSignsUpWithAPhoneNumber() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // Arguments are the Facebook id, first and last name, email, gender and picture URL. Each
        // is tagged so the account is new to the server.
        LoginActivity login = start(LoginActivity.class, plain(LoginActivity.class));
        // Where the Graph answer reaches the app's own code.
        login.onFacebookSuccess("fb" + tag, "Mona", "Adel", tag + "@example.com", "female", "https://graph.facebook.com/fb" + tag + "/picture?type=large");

        Intent toSignUp = StartTest.nextStarted(login);
        assertStarted(SignUpActivity.class, toSignUp);
        SignUpActivity signUp = start(SignUpActivity.class, toSignUp);
        // First and last names are joined with a space. The social email is shown but locked, the
        // gender is picked from the payload, and the password is hidden for a social account.
        assertEquals("Mona Adel", ((EditText) signUp.findViewById(R.id.user_name_et)).getText().toString());
        EditText email = signUp.findViewById(R.id.email_et);
        assertEquals(tag + "@example.com", email.getText().toString());
        assertFalse(email.isEnabled());
        assertTrue(((RadioButton) signUp.findViewById(R.id.female_radio_btn)).isChecked());
        assertEquals(View.GONE, signUp.findViewById(R.id.password_layout).getVisibility());

        String phone = newPhone();
        type(signUp, R.id.phone_number_et, phone);
        // A phone number is the only thing the user must add before submit is enabled.
        assertTrue(signUp.findViewById(R.id.submit_btn).isEnabled());
        click(signUp, R.id.submit_btn);
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RegistrationSuccessDialog);
        // Pressing OK on the success dialog is what moves on to home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertStarted(HomeActivity.class, StartTest.nextStarted(signUp));
        SessionManager session = SessionManager.getInstance();
        assertTrue(session.isLoggedIn());
        assertTrue(session.isSocialLogin());
        assertEquals(phone, session.getPhoneNumber());
        assertEquals("female", session.getGender());
        // The server, not only the session, must hold the joined name as the username.
        assertEquals("Mona Adel", profile(new JSONObject().put("id", session.getKeyUserId())
                .put("auth_token", session.getKeyAuthToken())).getString("username"));
    }

    @Test
    public void googleSignInFromHomeWithAKnownEmailLogsInAtOnce() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        // Location permissions are granted before HomeActivity starts, so its setup runs with
        // location allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = start(HomeActivity.class, plain(HomeActivity.class));
        // Drops what home started during setup, so nextStarted below sees only what the sign-in
        // caused.
        shadowOf(home).clearNextStartedActivities();
        // Where the Google sign-in result reaches the app's own code (the guest's SignInDialog).
        home.onGoogleSuccess("g" + user.getString("id"), "Test", "User", user.getString("email"), null, "", "");

        // A known email signs in without any sign-up form. Splash opens, home finishes, and the
        // user's token and social flag are stored.
        assertStarted(SplashActivity.class, StartTest.nextStarted(home));
        assertTrue(home.isFinishing());
        assertEquals(user.getString("auth_token"), SessionManager.getInstance().getKeyAuthToken());
        assertTrue(SessionManager.getInstance().isSocialLogin());
    }

    // ------------------------------------------------------------------ 4 sign up with e-mail

    @Test
    public void signUpWithEmailRegistersAndOpensHome() throws Exception {
        String tag = UUID.randomUUID().toString().substring(0, 8);
        LoginActivity login = start(LoginActivity.class, plain(LoginActivity.class));
        // The sign-up link on login opens SignUpActivity in its register mode.
        click(login, R.id.sign_up_layout);
        SignUpActivity signUp = start(SignUpActivity.class, StartTest.nextStarted(login));

        type(signUp, R.id.user_name_et, "Sara Nabil");
        type(signUp, R.id.email_et, tag + "@example.com");
        type(signUp, R.id.phone_number_et, newPhone());
        type(signUp, R.id.password_et, "secret9");
        RadioButton male = signUp.findViewById(R.id.male_radio_btn);
        // Male is preselected, and choosing female unchecks it.
        assertTrue(male.isChecked());
        click(signUp, R.id.female_radio_btn);
        assertFalse(male.isChecked());
        assertTrue(signUp.findViewById(R.id.submit_btn).isEnabled());
        click(signUp, R.id.submit_btn);
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RegistrationSuccessDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertStarted(HomeActivity.class, StartTest.nextStarted(signUp));
        assertEquals(tag + "@example.com", SessionManager.getInstance().getEmail());
        // New email sign-ups start not activated, yet home still opens.
        assertFalse(SessionManager.getInstance().isActivated());
        // Logging in with the chosen password shows that the server stored the account with the
        // entered name and gender.
        JSONObject registered = login(tag + "@example.com", "secret9").getJSONObject("user");
        assertEquals("Sara Nabil", registered.getString("username"));
        assertEquals("female", registered.getString("gender"));
    }

    @Test
    public void signUpRejectsABadEmailHereAndATakenOneAtTheServer() throws Exception {
        JSONObject other = TestBackend.newUser(false);
        // The extras are set directly: register mode without social login, so the password field
        // is used.
        Intent intent = plain(SignUpActivity.class).putExtra("isRegisterActivity", true).putExtra("isSocialLogin", false);
        SignUpActivity signUp = start(SignUpActivity.class, intent);
        type(signUp, R.id.user_name_et, "Sara Nabil");
        type(signUp, R.id.email_et, "not-an-email");
        type(signUp, R.id.phone_number_et, newPhone());
        type(signUp, R.id.password_et, "secret9");
        click(signUp, R.id.submit_btn);
        // The expected text is a string resource, so the bad address is rejected on the device.
        assertEquals(signUp.getString(R.string.invalid_email), shownError());

        // Closed first so that shownError waits for the next dialog instead of returning this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_error_view).performClick();
        type(signUp, R.id.email_et, other.getString("email"));
        click(signUp, R.id.submit_btn);
        // The taken email comes back as the server's message text.
        assertEquals("This email is already registered", shownError());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    // ------------------------------------------------------------------ 5 verify the account

    /** Opens verification for the stored session and waits for the code it requests on start. */
    static VerificationActivity verification() {
        // Starting the screen requests a code for the stored session.
        VerificationActivity screen = start(VerificationActivity.class, plain(VerificationActivity.class));
        // A sent code clears the boxes and draws their underlines.
        TestBackend.waitUntil(() -> screen.findViewById(R.id.view_1).getBackground() != null);
        return screen;
    }

    static void typeCode(VerificationActivity screen, String code) {
        int[] boxes = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4};
        // Types one character into each of the four boxes, left to right. The code needs at least
        // four characters.
        for (int i = 0; i < 4; i++) {
            type(screen, boxes[i], code.substring(i, i + 1));
        }
    }

    @Test
    public void verificationWithTheSentCodeActivatesAndOpensTheTutorial() throws Exception {
        JSONObject user = TestBackend.newUser(false);
        StartTest.storeSession(user);
        VerificationActivity screen = verification();
        // The expected code is read from the server profile.
        String code = profile(user).getString("activation_code");
        // a mistyped first digit, typed over in its box, still counts as one box
        type(screen, R.id.et_digit_1, "0");
        // Focus returns to the first box before it is retyped, as it would when a user taps it.
        screen.findViewById(R.id.et_digit_1).requestFocus();
        type(screen, R.id.et_digit_1, code.substring(0, 1));
        type(screen, R.id.et_digit_2, code.substring(1, 2));
        type(screen, R.id.et_digit_3, code.substring(2, 3));
        // Verify stays disabled with three boxes filled, and the fourth enables it.
        assertFalse(screen.findViewById(R.id.verify_btn).isEnabled());
        type(screen, R.id.et_digit_4, code.substring(3));
        assertTrue(screen.findViewById(R.id.verify_btn).isEnabled());
        click(screen, R.id.verify_btn);

        // Activation goes on to the tutorial and marks both the session and the server record as
        // activated.
        assertStarted(TutorialActivity.class, StartTest.nextStarted(screen));
        assertTrue(SessionManager.getInstance().isActivated());
        assertTrue(profile(user).getBoolean("activated"));
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndLeavesTheUserNotActivated() throws Exception {
        JSONObject user = TestBackend.newUser(false);
        StartTest.storeSession(user);
        VerificationActivity screen = verification();
        int code = Integer.parseInt(profile(user).getString("activation_code"));
        // (code + 1) % 10000 padded to four digits always differs from the real code: 9999 becomes
        // 0000, and 42 becomes 0043.
        typeCode(screen, String.format("%04d", (code + 1) % 10000));
        click(screen, R.id.verify_btn);

        TextView banner = screen.findViewById(R.id.success_error_text);
        // The server's message appears in the banner on the screen, not in a dialog.
        TestBackend.waitUntil(() -> banner.getText().toString().equals("The activation code is not correct"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(profile(user).getBoolean("activated"));
    }

    @Test
    public void changedPhoneIsSavedBeforeTheCodeIsResentAndTheCodeCanGoByEmail() throws Exception {
        JSONObject user = TestBackend.newUser(false);
        StartTest.storeSession(user);
        VerificationActivity screen = verification();
        View resend = screen.findViewById(R.id.resend_btn);
        // Resend is disabled until a phone number is typed, and is disabled again after sending.
        assertFalse(resend.isEnabled());

        String phone = newPhone();
        type(screen, R.id.et_phone_number, phone);
        assertTrue(resend.isEnabled());
        click(screen, R.id.resend_btn);
        // The new phone is awaited in the session, and then read back from the server profile.
        TestBackend.waitUntil(() -> phone.equals(SessionManager.getInstance().getPhoneNumber()));
        assertEquals(phone, profile(user).getString("phone_number"));
        assertFalse(resend.isEnabled());

        click(screen, R.id.tv_send_email);
        ForgotPasswordDialog byEmail = (ForgotPasswordDialog) ShadowDialog.getLatestDialog();
        // The email dialog is prefilled with the account's address.
        assertEquals(user.getString("email"), byEmail.emailEditText.getText().toString());
        byEmail.findViewById(R.id.send_email_btn).performClick();
        TestBackend.waitUntil(() -> !byEmail.isShowing());
        // Sending by email closes the dialog and shows the success text in the banner.
        assertEquals(screen.getString(R.string.success_verification),
                ((TextView) screen.findViewById(R.id.success_error_text)).getText().toString());
    }

    // ------------------------------------------------------------------ 6 forgot password

    @Test
    public void forgotPasswordSendsTheMailAndReturnsToLogin() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        LoginActivity login = start(LoginActivity.class, plain(LoginActivity.class));
        click(login, R.id.btn_forgot_password);
        Intent toForget = StartTest.nextStarted(login);
        assertStarted(ForgetPasswordActivity.class, toForget);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, toForget);

        // The prefix makes an address that no account uses, which gives the server's
        // not-registered message.
        type(forget, R.id.email_et, "nobody-" + user.getString("email"));
        click(forget, R.id.send_btn);
        assertEquals("No account is registered with this email", shownError());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_error_view).performClick();

        type(forget, R.id.email_et, user.getString("email"));
        click(forget, R.id.send_btn);
        Intent done = StartTest.nextStarted(forget);
        // A known address leads to the success screen.
        assertStarted(PasswordChangedSuccessfullyActivity.class, done);
        PasswordChangedSuccessfullyActivity success = start(PasswordChangedSuccessfullyActivity.class, done);
        click(success, R.id.back_btn);
        assertTrue(success.isFinishing());
        // Back on the success screen ends it with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(success).getResultCode());
        // Handing that result back by hand makes the forgot-password screen finish too, which
        // returns to login.
        shadowOf(forget).receiveResult(done, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(forget.isFinishing());
    }

    // ------------------------------------------------------------------ settings: 27 to 32

    static SettingsActivity settings(JSONObject user) {
        // The session is stored before the screen starts, so settings opens as this user.
        StartTest.storeSession(user);
        return start(SettingsActivity.class, plain(SettingsActivity.class));
    }

    @Test
    public void editProfileSavesTheChangesOrShowsWhyNot() throws Exception {
        // A second user supplies a phone number that is already taken.
        JSONObject other = TestBackend.newUser(true);
        JSONObject user = TestBackend.newUser(true);
        SettingsActivity settings = settings(user);
        click(settings, R.id.btn_edit_profile);
        SignUpActivity edit = start(SignUpActivity.class, StartTest.nextStarted(settings));
        EditText name = edit.findViewById(R.id.user_name_et);
        assertEquals(user.getString("username"), name.getText().toString());
        assertEquals(user.getString("phone_number"), ((EditText) edit.findViewById(R.id.phone_number_et)).getText().toString());
        // Edit mode prefills the name and phone and hides the password.
        assertEquals(View.GONE, edit.findViewById(R.id.password_layout).getVisibility());

        type(edit, R.id.phone_number_et, other.getString("phone_number"));
        click(edit, R.id.submit_btn);
        // Another user's phone number is refused by the server.
        assertEquals("This phone number is already registered", shownError());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_error_view).performClick();

        type(edit, R.id.phone_number_et, user.getString("phone_number"));
        name.setText("");
        // An empty name disables submit, and any text enables it again.
        assertFalse(edit.findViewById(R.id.submit_btn).isEnabled());
        name.setText("Edited Name");
        assertTrue(edit.findViewById(R.id.submit_btn).isEnabled());
        click(edit, R.id.female_radio_btn);
        click(edit, R.id.submit_btn);
        // Success finishes the edit screen. The server and session then hold the new name and
        // gender, and the account stays activated.
        TestBackend.waitUntil(edit::isFinishing);
        JSONObject saved = profile(user);
        assertEquals("Edited Name", saved.getString("username"));
        assertEquals("female", saved.getString("gender"));
        assertTrue(saved.getBoolean("activated"));
        assertEquals("Edited Name", SessionManager.getInstance().getUsername());
    }

    @Test
    public void choosingArabicSavesTheLocaleAndRecreatesTheScreenInArabic() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        StartTest.storeSession(user);
        // The controller is kept because recreate swaps in a new activity instance, which
        // controller.get() then returns.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, plain(SettingsActivity.class)).setup();
        SettingsActivity before = controller.get();
        click(before, R.id.layout_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_arabic).performClick();

        // The choice is saved locally and on the server as the user's locale.
        TestBackend.waitUntil(() -> LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()).equals("ar"));
        assertEquals("ar", profile(user).getString("locale"));
        SettingsActivity after = controller.get();
        assertNotSame(before, after);
        // The recreated screen has Arabic resources, a right-to-left layout and the Arabic logout
        // label.
        assertEquals("ar", after.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, after.getResources().getConfiguration().getLayoutDirection());
        assertEquals("تسجيل الخروج", ((TextView) after.findViewById(R.id.btn_logout)).getText().toString());

        // Switching back to English goes through the same dialog and the same recreation.
        click(after, R.id.layout_language);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_english).performClick();
        TestBackend.waitUntil(() -> LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()).equals("en"));
        assertEquals("Logout", ((TextView) controller.get().findViewById(R.id.btn_logout)).getText().toString());
    }

    @Test
    public void changePasswordNeedsTheOldOneAndThenLoginTakesTheNewOne() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        SettingsActivity settings = settings(user);
        click(settings, R.id.btn_change_password);
        ChangePasswordDialog dialog = (ChangePasswordDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, and opening it again shows the same dialog object, which the
        // test keeps using.
        dialog.findViewById(R.id.cancel_btn).performClick();
        click(settings, R.id.btn_change_password);
        // Both password fields hide what is typed.
        assertTrue(dialog.oldPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(dialog.newPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        dialog.oldPassword.setText("not-my-password");
        dialog.newPassword.setText("secret2");
        dialog.findViewById(R.id.send_email_btn).performClick();
        // A wrong old password keeps the dialog open and shows the server's message.
        assertEquals("The old password is not correct", shownError());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_error_view).performClick();

        dialog.oldPassword.setText("secret1");
        dialog.newPassword.setText("secret2");
        dialog.findViewById(R.id.send_email_btn).performClick();
        // Success closes the dialog. After that, the new password logs in and the old one is
        // refused.
        TestBackend.waitUntil(() -> !dialog.isShowing());
        assertEquals(user.getString("id"), login(user.getString("email"), "secret2").getJSONObject("user").getString("id"));
        try {
            login(user.getString("email"), "secret1");
            throw new AssertionError("the old password still logs in");
        } catch (IllegalStateException expected) {
            // The failed login surfaces as an IllegalStateException whose message starts with the
            // HTTP status 422.
            assertTrue(expected.getMessage().startsWith("422"));
        }
    }

    static int cartRows(CartRoomDatabase db) throws Exception {
        return offMain(() -> {
            // Counts rows with raw SQL through Room's open helper, run off the main thread through
            // offMain.
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM Cart")) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    @Test
    public void logoutClearsSessionAndCartAndOpensLogin() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        CartRoomDatabase db = CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        offMain(() -> {
            // One cart row is added first, so that logout clearing the cart can be observed.
            db.cartDao().insertNewProduct(new Cart("101", "Panadol", "", "", "", 10, "", true, "", "", "product", ""));
            return null;
        });
        assertTrue(cartRows(db) > 0);
        SettingsActivity settings = settings(user);
        click(settings, R.id.btn_logout);

        assertStarted(LoginActivity.class, StartTest.nextStarted(settings));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // Logout leaves an empty token string rather than none.
        assertEquals("", SessionManager.getInstance().getKeyAuthToken());
        // The cart is emptied off the main thread, so the count is polled. The checked exception
        // is rethrown unchecked because the lambda passed to waitUntil cannot throw it.
        TestBackend.waitUntil(() -> {
            try {
                return cartRows(db) == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        SettingsActivity settings = settings(user);
        click(settings, R.id.btn_write_feedback);
        FeedBackActivity feedback = start(FeedBackActivity.class, StartTest.nextStarted(settings));
        View send = feedback.findViewById(R.id.btn_send);
        // Send is disabled until some feedback text is typed.
        assertFalse(send.isEnabled());
        type(feedback, R.id.et_feedback, "Fast delivery, thanks");
        assertTrue(send.isEnabled());
        send.performClick();
        // The screen finishing is the sign that sending succeeded.
        TestBackend.waitUntil(feedback::isFinishing);
    }

    @Test
    public void feedbackWithAnExpiredSessionLogsOut() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        // The stored token is replaced with one the server does not know, so sending fails as an
        // expired session.
        StartTest.storeSession(user.put("auth_token", "expired-token"));
        FeedBackActivity feedback = start(FeedBackActivity.class, plain(FeedBackActivity.class));
        type(feedback, R.id.et_feedback, "Hello");
        click(feedback, R.id.btn_send);

        // That failure logs the user out and opens login instead of showing an error.
        assertStarted(LoginActivity.class, StartTest.nextStarted(feedback));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }
}
