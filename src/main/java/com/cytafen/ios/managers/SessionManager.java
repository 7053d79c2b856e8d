/*
 * Singleton wrapper over one private SharedPreferences file named by PREF_NAME. App.onCreate
 * builds the instance through init, and getInstance rebuilds it from App.getInstance if it is
 * missing. Every write goes through apply, so the change shows in memory at once and reaches disk
 * asynchronously; readers return an empty string, 0 or false when a key is absent. Login and
 * profile updates share putUser, so both write the same user keys together with the logged-in
 * flag, while logout removes only the user-related keys.
 */
package com.cytafen.ios.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytafen.ios.models.User;

/**
 * The stored login session. The scalar user fields live in SharedPreferences; the full user
 * object (membership, vip, program profile, ...) is kept beside them as Gson JSON. The public
 * fields hold screen state for the running process only.
 */
public class SessionManager {

    /**
     * These key names are the stored format; renaming one leaves values already saved on devices
     * unreachable.
     */
    private static final String PREF_NAME = "session";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_TOTAL_POINTS = "total_points";
    private static final String KEY_TOTAL_ORDERS = "total_orders";
    private static final String KEY_PROMO_CODE = "promo_code";
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final String KEY_ACTIVATED = "activated";
    private static final String KEY_SOCIAL_LOGIN = "social_login";
    private static final String KEY_USER_GSON = "user_gson";
    private static final String KEY_TUTORIAL_SEEN = "tutorial_seen";
    private static final String KEY_TUTORIAL_PSP_SEEN = "tutorial_psp_seen";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Replaced on every call to init, and set lazily by getInstance.
     */
    private static SessionManager instance;

    private final SharedPreferences pref;

    /**
     * Kept in memory only and 0.0 at the start of each process; logoutUser does not reset them.
     */
    public double latitude;
    public double longitude;
    /**
     * Starts empty and is reset to empty by logoutUser.
     */
    public String noteToPharamacy = "";
    public boolean isImageChanged;

    private SessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Called from App.onCreate, so each application instance reads its own preferences.
     */
    static void init(Context context) {
        instance = new SessionManager(context);
    }

    public static SessionManager getInstance() {
        // Fallback for a call before App.onCreate has run init; it depends on App.getInstance
        // already being set.
        if (instance == null) {
            init(App.getInstance());
        }
        return instance;
    }

    /**
     * isRegistered (phone and email both present) is what marks the session as logged in; a user
     * without it has an auth token but must still complete sign-up.
     */
    public void createLoginSession(String id, String username, String email, String phoneNumber, String gender,
                                   String image, String authToken, long totalPoints, int totalOrders,
                                   String promoCode, boolean notificationEnabled, boolean activated,
                                   boolean isSocialLogin, boolean isRegistered) {
        // The three extra fields are chained onto the editor that putUser returns, so every key
        // lands in a single apply.
        putUser(id, username, email, phoneNumber, gender, image, authToken, totalPoints, totalOrders, activated, isRegistered)
                .putString(KEY_PROMO_CODE, promoCode)
                .putBoolean(KEY_NOTIFICATION_ENABLED, notificationEnabled)
                .putBoolean(KEY_SOCIAL_LOGIN, isSocialLogin)
                .apply();
    }

    /**
     * Refreshes the profile fields of the current session; promo code, notification and social
     * flags are kept.
     */
    public void updateUser(String id, String username, String email, String phoneNumber, String gender,
                           String image, String authToken, long totalPoints, int totalOrders,
                           boolean activated, boolean isRegistered) {
        // isRegistered also rewrites the logged-in flag here, so an update with false makes
        // isLoggedIn return false while the token stays stored.
        putUser(id, username, email, phoneNumber, gender, image, authToken, totalPoints, totalOrders, activated, isRegistered)
                .apply();
    }

    private SharedPreferences.Editor putUser(String id, String username, String email, String phoneNumber,
                                             String gender, String image, String authToken, long totalPoints,
                                             int totalOrders, boolean activated, boolean isRegistered) {
        // The editor is returned uncommitted; the caller must call apply, or none of these values
        // is saved.
        return pref.edit()
                .putString(KEY_USER_ID, id)
                .putString(KEY_USERNAME, username)
                .putString(KEY_EMAIL, email)
                .putString(KEY_PHONE_NUMBER, phoneNumber)
                .putString(KEY_GENDER, gender)
                .putString(KEY_IMAGE, image)
                .putString(KEY_AUTH_TOKEN, authToken)
                .putLong(KEY_TOTAL_POINTS, totalPoints)
                .putInt(KEY_TOTAL_ORDERS, totalOrders)
                .putBoolean(KEY_ACTIVATED, activated)
                .putBoolean(KEY_IS_LOGGED_IN, isRegistered);
    }

    public void setUser(User user) {
        // Stores the user's toString output, which getUserGson reads back through User.create, so
        // the two formats must match; a null user throws NullPointerException.
        pref.edit().putString(KEY_USER_GSON, user.toString()).apply();
    }

    /**
     * Null when no user object has been stored.
     */
    public User getUserGson() {
        // The default for a missing key is null, and it is passed to User.create unchanged.
        return User.create(pref.getString(KEY_USER_GSON, null));
    }

    public String getKeyAuthToken() {
        // Returns an empty string, not null, when no token is stored; UserManager sends no
        // Authorization header for an empty token.
        return pref.getString(KEY_AUTH_TOKEN, "");
    }

    public String getKeyUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public String getUsername() {
        return pref.getString(KEY_USERNAME, "");
    }

    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public String getPhoneNumber() {
        return pref.getString(KEY_PHONE_NUMBER, "");
    }

    public void setPhoneNumber(String phoneNumber) {
        pref.edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    public String getGender() {
        return pref.getString(KEY_GENDER, "");
    }

    public String getUserImage() {
        return pref.getString(KEY_IMAGE, "");
    }

    public String getPromoCode() {
        return pref.getString(KEY_PROMO_CODE, "");
    }

    public long getTotalPoints() {
        // Returns 0 when no session is stored or after logout.
        return pref.getLong(KEY_TOTAL_POINTS, 0);
    }

    public int getTotalOrders() {
        return pref.getInt(KEY_TOTAL_ORDERS, 0);
    }

    public boolean isLoggedIn() {
        // Returns false on a fresh install and after logoutUser, because the key is then absent.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public boolean isActivated() {
        return pref.getBoolean(KEY_ACTIVATED, false);
    }

    public void setActivation() {
        // Sets only this flag; the activated argument of the next createLoginSession or updateUser
        // overwrites it.
        pref.edit().putBoolean(KEY_ACTIVATED, true).apply();
    }

    public boolean isSocialLogin() {
        return pref.getBoolean(KEY_SOCIAL_LOGIN, false);
    }

    public boolean getTutorialIsSeen() {
        // logoutUser does not remove this key, so the value survives a change of account.
        return pref.getBoolean(KEY_TUTORIAL_SEEN, false);
    }

    public void setTutorialIsSeen(boolean seen) {
        pref.edit().putBoolean(KEY_TUTORIAL_SEEN, seen).apply();
    }

    public boolean getTutorialPSPIsSeen() {
        return pref.getBoolean(KEY_TUTORIAL_PSP_SEEN, false);
    }

    public void setTutorialPSPIsSeen(boolean seen) {
        pref.edit().putBoolean(KEY_TUTORIAL_PSP_SEEN, seen).apply();
    }

    public String getFCMToken() {
        return pref.getString(KEY_FCM_TOKEN, "");
    }

    public String getDeviceID() {
        return pref.getString(KEY_DEVICE_ID, "");
    }

    public void setFCMTokenAndDeviceId(String fcmToken, String deviceId) {
        // One editor writes both values, so they are always stored together.
        pref.edit().putString(KEY_FCM_TOKEN, fcmToken).putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * Ends the session: the user's data and the per-process screen state are cleared, while the
     * device-level values (tutorial flags, FCM token and device id) stay.
     */
    public void logoutUser() {
        // Keys are removed rather than overwritten, so the getters fall back to their defaults:
        // empty strings, 0 and false.
        pref.edit()
                .remove(KEY_IS_LOGGED_IN).remove(KEY_USER_ID).remove(KEY_USERNAME).remove(KEY_EMAIL)
                .remove(KEY_PHONE_NUMBER).remove(KEY_GENDER).remove(KEY_IMAGE).remove(KEY_AUTH_TOKEN)
                .remove(KEY_TOTAL_POINTS).remove(KEY_TOTAL_ORDERS).remove(KEY_PROMO_CODE)
                .remove(KEY_NOTIFICATION_ENABLED).remove(KEY_ACTIVATED).remove(KEY_SOCIAL_LOGIN)
                .remove(KEY_USER_GSON)
                .apply();
        // The in-memory screen fields are reset here as well; latitude and longitude are left
        // unchanged.
        noteToPharamacy = "";
        isImageChanged = false;
    }
}
