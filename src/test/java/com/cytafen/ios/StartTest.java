/*
 * Drives the app's launch under Robolectric against the in-process backend and checks where
 * SplashActivity sends the user. Without a session it goes to login, for a user not activated to
 * verification, for an activated user to home after a profile refresh, and for a push notification
 * straight to home. storeSession seeds SessionManager first, launch builds and resumes the splash
 * from a launcher intent, and nextStarted waits on the looper until the splash has started its
 * next screen.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.SplashActivity;
import com.cytafen.ios.ui.activities.VerificationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: App, then SplashActivity from the launcher, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        // Must run before any app class reads the API base URL, so it sits in the static
        // initializer, ahead of the runner creating App.
        TestBackend.url();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        TestBackend.freshProcess();
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so anything the splash starts
     * synchronously is already recorded when this returns.
     */
    static ActivityController<SplashActivity> launch(Intent extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the first
        // non-null one; idling between checks lets the splash's network answers arrive.
        TestBackend.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Stores the session the way a login does, from the server's user object. */
    static void storeSession(JSONObject user) {
        // Passes the server's activated flag through, so the splash sees the activation state that
        // the backend holds; the other flags and counts are fixed.
        SessionManager.getInstance().createLoginSession(user.optString("id"), user.optString("username"),
                user.optString("email"), user.optString("phone_number"), user.optString("gender"), "",
                user.optString("auth_token"), 0, 0, "", true, user.optBoolean("activated"), false, true);
    }

    @Test
    public void withoutSessionSplashOpensLogin() {
        // Confirms that the manifest's application class is the one Robolectric created for this
        // test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ActivityController<SplashActivity> splash = launch(null);
        Intent next = nextStarted(splash.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself after handing over to login.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void activatedSessionFetchesProfileAndOpensHomeWithItsTabs() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        String token = user.getString("auth_token");
        // The rename happens on the server before the session is stored, so the session starts
        // with the old name. The later Renamed User check passes only if the splash fetched the
        // profile again.
        TestBackend.call("PUT", "/users/" + user.getString("id"), token, new JSONObject().put("username", "Renamed User"));
        storeSession(user);

        ActivityController<SplashActivity> splash = launch(null);
        Intent next = nextStarted(splash.get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Renamed User", SessionManager.getInstance().getUsername());
        assertNotNull(SessionManager.getInstance().getUserGson());

        // Home is built from the very intent the splash started, so it gets the extras the splash
        // chose.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager's page count and the bottom navigation's item count must both be four.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, home.bottomNavigationView.getMenu().size());
    }

    @Test
    public void sessionOfUserNotActivatedOpensVerification() throws Exception {
        storeSession(TestBackend.newUser(false));
        Intent next = nextStarted(launch(null).get());
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushNotificationOpensItsTarget() {
        Intent push = new Intent().putExtra("notification_id", "5").putExtra("type", "order");
        ActivityController<SplashActivity> splash = launch(push);
        // There is no waiting here: the notification path must start home during setup itself, and
        // freshProcess leaves no session stored.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The "order" type extra must come out as the splash's order constant under INTENT_TYPE.
        assertEquals(SplashActivity.SPLASH_ORDER_NOTIFICATION, next.getStringExtra(SplashActivity.INTENT_TYPE));
    }
}
