/*
 * Checks the rules beneath the screens directly: UserManager calls against TestBackend, Util's
 * formatting helpers, SessionManager's stored session and PrescriptionImage serialization.
 * UserManager answers asynchronously, so each call gets an Answer that the test polls with await
 * until either callback has run. TestBackend is set up when the class loads and reset before every
 * test.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.PrescriptionImage;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The rules under the jobs: UserManager's answers, Util's shown values, the stored session. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    static {
        TestBackend.url();
    }

    @Before
    public void freshProcess() throws Exception {
        TestBackend.freshProcess();
    }

    /** Records one answer of a UserManager call, with the session user as it was when the caller heard. */
    static class Answer implements ResponseListener {
        Object response;
        String error;
        /**
         * -1 means no failure was heard; onFailure replaces it with the HTTP status.
         */
        int code = -1;
        User userWhenTold;
        boolean done;

        @Override
        public void onSuccess(Object response) {
            this.response = response;
            // Read at callback time, so a test can tell whether the session user was already
            // stored when the caller heard of success.
            userWhenTold = SessionManager.getInstance().getUserGson();
            done = true;
        }

        @Override
        public void onFailure(String error, int errorCode) {
            this.error = error;
            code = errorCode;
            done = true;
        }

        Answer await() {
            // Polls through TestBackend until either callback has set done.
            TestBackend.waitUntil(() -> done);
            return this;
        }
    }

    @Test
    public void failuresCarryTheServerMessageAndStatusAndStoreNoUser() throws Exception {
        JSONObject user = TestBackend.newUser(true);

        Answer wrongLogin = new Answer();
        // A wrong password must give 422 with the server's message and leave no user in the
        // session.
        UserManager.login(user.getString("email"), null, "not-the-password", "en", wrongLogin);
        wrongLogin.await();
        assertEquals(422, wrongLogin.code);
        assertEquals("Wrong email, phone number or password", wrongLogin.error);
        assertNull(SessionManager.getInstance().getUserGson());

        Answer badToken = new Answer();
        // An unknown token gets 401 and the session-expired text that the screens show.
        UserManager.getAddresses("no-such-token", user.getString("id"), badToken);
        badToken.await();
        assertEquals(401, badToken.code);
        assertEquals("Your session has expired, please log in again", badToken.error);

        Answer unknownEmail = new Answer();
        // A password reset for an unregistered address gives 404.
        UserManager.forgetPasswordEmail("nobody-here@example.com", "en", unknownEmail);
        unknownEmail.await();
        assertEquals(404, unknownEmail.code);
        assertEquals("No account is registered with this email", unknownEmail.error);
    }

    @Test
    public void loginStoresTheServersUserBeforeTheCallerIsTold() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        Answer login = new Answer();
        UserManager.login(user.getString("email"), null, "secret1", "en", login);
        login.await();
        assertTrue(login.response instanceof JSONObject);
        assertEquals(user.getString("id"), ((JSONObject) login.response).getJSONObject("user").getString("id"));
        // The id and auth token already match the new user inside onSuccess, so login stores the
        // user before it tells the caller.
        assertEquals(user.getString("id"), login.userWhenTold.id);
        assertEquals(user.getString("auth_token"), login.userWhenTold.authToken);
    }

    @Test
    public void shownNumbersDatesLinksAndPrices() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each decimal digit becomes one character, so 15 gives two characters and 0 gives one.
        assertEquals("\u0661\u0665", Util.convertToArabic(15));
        assertEquals("\u0660", Util.convertToArabic(0));

        // Numbers below 1000 stay as they are. Above that, one decimal is kept and dropped when it
        // is zero: 1234 gives 1.2K and 2000000 gives 2M. 999950 rounds up past 1000K and becomes
        // 1M.
        assertEquals("950", Util.formatLongNumbers(950));
        assertEquals("1.5K", Util.formatLongNumbers(1500));
        assertEquals("1.2K", Util.formatLongNumbers(1234));
        assertEquals("2M", Util.formatLongNumbers(2000000));
        // The long argument covers values past the int range, such as 3000000000.
        assertEquals("3B", Util.formatLongNumbers(3000000000L));
        assertEquals("1M", Util.formatLongNumbers(999950));

        String id = "dQw4w9WgXcQ";
        // Six URL shapes must all yield the same id. The URL is passed as the assertion message so
        // that a failing shape is named.
        for (String url : new String[]{"https://www.youtube.com/watch?v=" + id, "https://youtu.be/" + id,
                "https://m.youtube.com/watch?feature=share&v=" + id + "&t=5", "https://www.youtube.com/embed/" + id,
                "https://www.youtube.com/v/" + id, "https://youtube.com/shorts/" + id}) {
            assertEquals(url, id, Util.getYtVideoID(url));
        }
        // Non-YouTube links, empty strings and null all return the literal "error" rather than
        // null.
        assertEquals("error", Util.getYtVideoID("https://example.com/video.mp4"));
        assertEquals("error", Util.getYtVideoID(""));
        assertEquals("error", Util.getYtVideoID(null));

        TimeZone zone = TimeZone.getDefault();
        try {
            // The default zone is set to Cairo and restored in finally. The expected millis are
            // the instant the string names in UTC, so the trailing Z is honoured rather than read
            // as Cairo time.
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            assertEquals(1583402400000L, Util.formattedStringToDateInLocalZone("2020-03-05T10:00:00.000Z").getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 5 minutes and 20 seconds back, 320000 ms in all, so a few seconds spent before the check
        // still leave the label at 5 minutes.
        String fiveMinutesAgo = iso.format(new Date(System.currentTimeMillis() - 5 * 60 * 1000 - 20 * 1000));
        assertEquals("5 minutes ago",
                Util.getTimeAgo(Util.formattedStringToDateInLocalZone(fiveMinutesAgo).getTime(), context));

        // The price text is kept as given and followed by a space and EGP.
        assertEquals("12.5 EGP", Util.addCurrencyToPrice(context, "12.5"));
    }

    @Test
    public void sessionLoginFollowsRegistrationAndLogoutKeepsTheDevicesValues() {
        SessionManager session = SessionManager.getInstance();
        // The third argument is empty here but filled in the updateUser call below. After this
        // call alone the session is not logged in, though the token is already stored.
        session.createLoginSession("7", "Sara", "", "01000000001", "female", "", "tok-7", 40, 2, "PROMO", true,
                false, true, false);
        assertFalse(session.isLoggedIn());
        assertEquals("tok-7", session.getKeyAuthToken());
        // After updateUser the session is logged in, and the promo code given to
        // createLoginSession is still there.
        session.updateUser("7", "Sara", "s@example.com", "01000000001", "female", "", "tok-7", 40, 2, true, true);
        assertTrue(session.isLoggedIn());
        assertEquals("PROMO", session.getPromoCode());
        assertTrue(session.isSocialLogin());

        // User.create maps organization_name, ar_organization_name and network_file_url to
        // englishName, arabicName and contentUrl, and maps total_points to a Long.
        User user = User.create("{\"id\":\"7\",\"username\":\"Sara\",\"membership\":{\"id\":\"3\","
                + "\"organization_name\":\"Union\",\"ar_organization_name\":\"\u0627\u062a\u062d\u0627\u062f\","
                + "\"logo_url\":\"http://x/logo.png\",\"network_file_url\":\"http://x/net.pdf\"},"
                + "\"program_profile\":{\"id\":\"9\",\"name\":\"Sara A\",\"phone_number\":\"01000000001\","
                + "\"patient_id\":\"P-1\"},\"total_points\":40}");
        // setUser must keep the nested membership and program profile, not only the top-level
        // fields.
        session.setUser(user);
        User stored = session.getUserGson();
        assertEquals("3", stored.membership.id);
        assertEquals("Union", stored.membership.englishName);
        assertEquals("\u0627\u062a\u062d\u0627\u062f", stored.membership.arabicName);
        assertEquals("http://x/net.pdf", stored.membership.contentUrl);
        assertEquals("9", stored.programProfile.getId());
        assertEquals("P-1", stored.programProfile.getPatientId());
        assertEquals(Long.valueOf(40), stored.totalPoints);

        session.setTutorialIsSeen(true);
        session.setTutorialPSPIsSeen(true);
        session.setFCMTokenAndDeviceId("fcm-1", "device-1");
        // Logout resets the user's values to empty strings, 0, false and null. It keeps the
        // tutorial flags, the FCM token and the device id.
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getKeyAuthToken());
        assertEquals("", session.getKeyUserId());
        assertEquals("", session.getPromoCode());
        assertEquals(0, session.getTotalPoints());
        assertFalse(session.isSocialLogin());
        assertNull(session.getUserGson());
        assertTrue(session.getTutorialIsSeen());
        assertTrue(session.getTutorialPSPIsSeen());
        assertEquals("fcm-1", session.getFCMToken());
        assertEquals("device-1", session.getDeviceID());
    }

    @Test
    public void prescriptionImageIsSerializedWithItsBitmap() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Android's Bitmap is not Serializable, so this checks that PrescriptionImage carries
            // its bitmap through a write and a read; the 4 by 3 bitmap comes back at the same
            // size.
            out.writeObject(new PrescriptionImage(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            Bitmap read = ((PrescriptionImage) in.readObject()).bitmap;
            assertNotNull(read);
            assertEquals(4, read.getWidth());
            assertEquals(3, read.getHeight());
        }
    }
}
