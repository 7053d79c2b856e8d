/*
 * Drives the app's engagement screens end to end under Robolectric against a test backend. Each
 * test first acts as the customer and the pharmacy through direct HTTP calls to create requests,
 * offers, orders and notifications. It then copies that user into the session and starts real
 * activities to tap through them. The static helpers share that setup, and signIn must run before
 * any screen starts, because the screens read the session it fills. Assertions check started
 * intents, dialogs, toasts, badges and the backend's stored state after the app has acted.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytafen.ios.componets.MazayaCardDialog;
import com.cytafen.ios.componets.MembershipsDialog;
import com.cytafen.ios.componets.MyFirebaseMessagingService;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.ImagePreviewActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.NotificationActivity;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.activities.OrderDetailsActivity;
import com.cytafen.ios.ui.activities.PointsActivity;
import com.cytafen.ios.ui.activities.SettingsActivity;
import com.cytafen.ios.ui.activities.SupportActivity;
import com.cytafen.ios.ui.activities.TermsConditionsActivity;
import com.cytafen.ios.ui.activities.TutorialActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zendesk.chat.Chat;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

/** Engagement jobs: notifications, pushes, points, memberships, donations, support chat, static info. */
@RunWith(RobolectricTestRunner.class)
public class EngagementJobsTest {
    static {
        // Runs once when the class loads, so it precedes the @Before method and every test's first
        // backend call.
        TestBackend.url();
    }

    /** Room's database is a process-wide singleton: each test starts on its own application's (empty) one. */
    @Before
    public void freshCartDatabase() throws Exception {
        TestBackend.freshProcess();
    }

    // ------------------------------------------------------------------ setup as the other parties act

    static String token(JSONObject user) {
        // optString does not throw when auth_token is absent; its default is then passed on as the
        // token.
        return user.optString("auth_token");
    }

    /** The customer's pick-up request for one catalogue product. */
    static JSONObject sendRequest(JSONObject user) throws Exception {
        // One line item, catalogue product 101 with quantity 1, all given as strings; the product
        // push test later expects the same id 101 to land in the cart.
        JSONObject item = new JSONObject().put("type", "product").put("value", "101").put("quantity", "1");
        // Posts as the customer, using their token and with pickup set, and unwraps the request
        // field; getJSONObject throws if the backend answers without one.
        return TestBackend.call("POST", "/requests", token(user), new JSONObject().put("pickup", true)
                .put("items", new JSONArray().put(item))).getJSONObject("request");
    }

    /**
     * Acts as the pharmacy, so no user token is sent, with pharmacy_id 1. The tests count on each
     * offer also adding a notification for the customer.
     */
    static JSONObject pharmacyOffer(JSONObject request) throws Exception {
        return TestBackend.call("POST", "/pharmacy/requests/" + request.getString("id") + "/offers", null,
                new JSONObject().put("pharmacy_id", "1")).getJSONObject("offer");
    }

    /**
     * Three backend calls: a fresh request, a pharmacy offer on it, then the customer posting that
     * offer's id to /orders. Because a new request is made every time, each order also leaves one
     * offer notification behind.
     */
    static JSONObject acceptedOrder(JSONObject user) throws Exception {
        JSONObject offer = pharmacyOffer(sendRequest(user));
        return TestBackend.call("POST", "/orders", token(user), new JSONObject().put("offer_id", offer.getString("id")))
                .getJSONObject("order");
    }

    /**
     * Sets an order's status as the pharmacy would, with no user token, and ignores the answer.
     * Tests pass "out for delivery" and "delivered"; a delivered order is what gives the points
     * test its points.
     */
    static void pharmacyMoves(JSONObject order, String status) throws Exception {
        TestBackend.call("PUT", "/pharmacy/orders/" + order.getString("id") + "/status", null, new JSONObject().put("status", status));
    }

    /**
     * Reads the user as the backend holds it now, so tests can check what a screen changed there:
     * membership, notification_enabled or total_points.
     */
    static JSONObject profile(JSONObject user) throws Exception {
        return TestBackend.call("GET", "/users/" + user.getString("id"), token(user), null).getJSONObject("user");
    }

    /** The session a login leaves (as LoginView stores it), with the user object the profile fetch stores. */
    static void signIn(JSONObject user) throws Exception {
        // Fetches the profile first, so the session carries the backend's current points, order
        // count and promo code rather than the values the user had when created.
        JSONObject u = profile(user);
        // Arguments go in the order createLoginSession takes them; the empty string and the last
        // two flags are the same fixed values for every test.
        SessionManager.getInstance().createLoginSession(u.optString("id"), u.optString("username"), u.optString("email"),
                u.optString("phone_number"), u.optString("gender"), "", u.optString("auth_token"), u.optLong("total_points"),
                u.optInt("total_orders"), u.optString("promocode"), u.optBoolean("notification_enabled"),
                u.optBoolean("activated"), false, true);
        // Also stores the whole profile JSON as a User, which is what later getUserGson reads
        // (membership, notificationEnabled) return.
        SessionManager.getInstance().setUser(User.create(u.toString()));
    }

    /**
     * Tests take index 0 of this array as the newest notification.
     */
    static JSONArray notifications(JSONObject user) throws Exception {
        return TestBackend.call("GET", "/users/" + user.getString("id") + "/notifications", token(user), null).getJSONArray("notifications");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup() drives the activity through create, start, post-create, resume and visible, so the
     * returned activity has already run its start-up code.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home asks for the location on start; granted here so that its permission screen stays out of the way. */
    static HomeActivity home(Intent intent) {
        // Granted before the activity is built, so the permission check Home makes while starting
        // already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return start(HomeActivity.class, intent);
    }

    static void assertStarted(Class<?> type, Intent intent) {
        // A null intent means the click started nothing; the message names that failure instead of
        // letting the next line throw a NullPointerException.
        assertNotNull("nothing was started", intent);
        // Compares only the target class name; extras are checked by the caller.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static View row(RecyclerView list, int position) {
        // Holders exist only for bound rows, so the list is measured and laid out at a fixed 1080
        // by 4000 pixels first. A row beyond that height gets no holder:
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A push sent to the running app: what Firebase hands the messaging service. */
    static void push(Bundle data) {
        // The service is built through Robolectric so its lifecycle runs, then handed the bundle
        // wrapped as a RemoteMessage.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Idling the main looper runs whatever the service posted there, such as showing a banner
        // or raising a badge, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bundle data(String... keyValues) {
        Bundle data = new Bundle();
        // Reads alternating keys and values: data("type", "order", "order_status", "preparing")
        // puts two entries. An odd argument count throws ArrayIndexOutOfBoundsException on the
        // last key, and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        return data;
    }

    static Intent splashWith(Bundle extras) {
        // Starts the splash screen with the push fields as intent extras, the way a tapped system
        // notification delivers them, and returns the next activity it started, or null if there
        // was none.
        return shadowOf(StartTest.launch(new Intent().putExtras(extras)).get()).getNextStartedActivity();
    }

    static void waitUntilSeen(JSONObject user, String notificationId) {
        // The seen flag is set through the backend after a screen acts, so it is waited for rather
        // than asserted once; the condition holds once this id reports seen true.
        TestBackend.waitUntil(() -> {
            try {
                JSONArray all = notifications(user);
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).getString("id").equals(notificationId)) {
                        return all.getJSONObject(i).getBoolean("seen");
                    }
                }
                // An id that is not in the list fails at once instead of waiting for a seen flag
                // that cannot appear.
                throw new AssertionError("no notification " + notificationId);
            } catch (Exception e) {
                // AssertionError is not an Exception, so it passes this catch unchanged; only the
                // checked errors of the backend and JSON calls, which the lambda cannot throw, are
                // wrapped.
                throw new IllegalStateException(e);
            }
        });
    }

    // ------------------------------------------------------------------ 21 notifications list and badge

    @Test
    public void bellOpensNotificationsWhereAnOfferOpensOffersAndAnOrderOpensTheOrdersTab() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        JSONObject offered = sendRequest(user);
        pharmacyOffer(offered);
        pharmacyMoves(acceptedOrder(user), "out for delivery");
        // The user now has three notifications: the offer on this open request, plus the offer and
        // the status change made by acceptedOrder. Index 0, the newest, is the order update.
        String orderNote = notifications(user).getJSONObject(0).getString("id");
        signIn(user);

        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        View shop = home.shopFragment.getView();
        // Unseen notifications raise the badge when Home starts, and the click hides it before the
        // list opens.
        assertEquals(View.VISIBLE, home.shopFragment.notificationBadge.getVisibility());
        shop.findViewById(R.id.notification_btn).performClick();
        assertEquals(View.INVISIBLE, home.shopFragment.notificationBadge.getVisibility());
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertStarted(NotificationActivity.class, toList);

        // newest first: the order update, the offer on the accepted request, the offer on the open request
        NotificationActivity list = start(NotificationActivity.class, toList);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The list fills from the network, so the count is awaited before any row is asked for.
        TestBackend.waitUntil(() -> recycler.getAdapter().getItemCount() == 3);
        // Row 2 is the oldest, the offer on the request that is still open, so it opens Offers
        // with that request's id and code.
        row(recycler, 2).findViewById(R.id.notification_layout).performClick();
        Intent toOffers = StartTest.nextStarted(list);
        assertStarted(OffersActivity.class, toOffers);
        assertEquals(offered.getString("id"), toOffers.getStringExtra("request_id"));
        assertEquals(offered.getString("request_code"), toOffers.getStringExtra("request_code"));

        // Row 0, the order update, starts no screen; it finishes the list with a result code meant
        // for Home.
        row(recycler, 0).findViewById(R.id.notification_layout).performClick();
        assertTrue(list.isFinishing());
        assertEquals(HomeActivity.NOTIFICATIONS_ORDER_RESPONSE, shadowOf(list).getResultCode());
        // The result is delivered to Home by hand, with the same intent Home started the list
        // with; Home must then show page 2 of its pager.
        shadowOf(home).receiveResult(toList, HomeActivity.NOTIFICATIONS_ORDER_RESPONSE, null);
        assertEquals(2, home.customRtlViewPager.getCurrentItem());
        // Opening the order note must also mark it seen on the backend.
        waitUntilSeen(user, orderNote);
    }

    @Test
    public void offerNotificationOfACancelledRequestAlertsInsteadOfOpeningOffers() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        JSONObject request = sendRequest(user);
        pharmacyOffer(request);
        // The customer cancels after the offer exists, so the offer's notification now points at a
        // cancelled request.
        TestBackend.call("PUT", "/requests/" + request.getString("id"), token(user),
                new JSONObject().put("status", "cancelled").put("reason_to_cancel", "Found it elsewhere"));
        signIn(user);

        NotificationActivity list = start(NotificationActivity.class, new Intent(app(), NotificationActivity.class));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> recycler.getAdapter().getItemCount() == 1);
        row(recycler, 0).findViewById(R.id.notification_layout).performClick();
        // The alert comes after a lookup, so it is awaited; its text must be request_canceled, and
        // no activity may have been started.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(list.getString(R.string.request_canceled),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 22 pushes

    @Test
    public void pushShowsBannerOnTheOpenScreenAndTheBannerLeadsToNotifications() throws Exception {
        signIn(TestBackend.newUser(true));
        // The banner is expected over whichever screen is open; Settings serves as that screen
        // here.
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));

        push(data("notification_id", "7", "type", "order", "order_status", "preparing"));
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner instanceof NotificationBannerDialog && banner.isShowing());
        assertEquals("You have a new notification", ((TextView) banner.findViewById(R.id.tv_notification)).getText().toString());

        // Tapping the banner text sends the user to Home with notifications=true, and Home then
        // opens the notification list without further taps.
        banner.findViewById(R.id.tv_notification).performClick();
        Intent toHome = shadowOf(settings).getNextStartedActivity();
        assertStarted(HomeActivity.class, toHome);
        assertTrue(toHome.getBooleanExtra("notifications", false));
        HomeActivity home = home(toHome);
        assertStarted(NotificationActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /**
     * Without Google Play services no new FCM token can be had here (MISSING_INSTANCEID_SERVICE), so Home takes its
     * failure path, which sends the token and device id that an earlier start cached in the session.
     */
    @Test
    public void homeStartRegistersThePushTokenOfThisDevice() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        // Seeds the cached pair that the failure path sends.
        SessionManager.getInstance().setFCMTokenAndDeviceId("fcm-token-1", "device-1");
        home(new Intent(app(), HomeActivity.class));
        JSONObject device = new JSONObject().put("fcm_token", "fcm-token-1").put("device_id", "device-1");
        // Registration is checked through removal: the condition holds once deleting exactly this
        // token and device id answers "Device removed", which can only happen after Home has sent
        // that pair.
        TestBackend.waitUntil(() -> {
            try {
                return "Device removed".equals(TestBackend.call("DELETE", "/users/" + user.getString("id") + "/devices",
                        token(user), device).getString("message"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void tappedOfferAndOrderPushesOpenOffersOrTheOrdersTabThroughSplash() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        JSONObject request = sendRequest(user);
        pharmacyOffer(request);
        // Read straight after the offer, index 0 is that offer's note; read again after the order
        // moves, index 0 is the order update.
        JSONObject offerNote = notifications(user).getJSONObject(0);
        pharmacyMoves(acceptedOrder(user), "out for delivery");
        JSONObject orderNote = notifications(user).getJSONObject(0);
        signIn(user);

        // Offer push fields; splash must forward the request id and created_at into the Offers
        // intent.
        Intent toOffers = splashWith(data("notification_id", offerNote.getString("id"), "type", "offer",
                "request_id", request.getString("id"), "request_code", request.getString("request_code"),
                "request_created_at", request.getString("created_at")));
        assertStarted(OffersActivity.class, toOffers);
        assertEquals(request.getString("id"), toOffers.getStringExtra("request_id"));
        assertEquals(request.getString("created_at"), toOffers.getStringExtra("request_created_at"));

        // An order push goes through splash to Home, which must show page 2 and mark the note
        // seen.
        Intent toHome = splashWith(data("notification_id", orderNote.getString("id"), "type", "order",
                "order_status", "out for delivery"));
        HomeActivity home = home(toHome);
        assertEquals(2, home.customRtlViewPager.getCurrentItem());
        waitUntilSeen(user, orderNote.getString("id"));
    }

    @Test
    public void tappedProductPushPutsTheProductInTheCart() throws Exception {
        signIn(TestBackend.newUser(true));
        // A product push carries no notification id, only the product to add.
        Intent toHome = splashWith(data("type", "product", "product_id", "101"));
        // A one-element array lets the lambda store the activity it starts.
        HomeActivity[] home = new HomeActivity[1];
        // the product's details come over the network, after Home has read its cart from the device
        TestBackend.whileAnswersWait(() -> {
            home[0] = home(toHome);
            // A non-null cartList inside the block shows that Home has read the device cart; its
            // size is checked only after the block, once the product's answer can arrive.
            TestBackend.waitUntil(() -> home[0].cartList != null);
        });
        TestBackend.waitUntil(() -> home[0].cartList.size() == 1);
        assertEquals("101", home[0].cartList.get(0).productId);
        // After a product push Home shows page 1.
        assertEquals(1, home[0].customRtlViewPager.getCurrentItem());
    }

    @Test
    public void pushWhileHomeIsOpenRaisesTheBellBadge() throws Exception {
        signIn(TestBackend.newUser(true));
        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        // A new user has no notifications, so the badge starts hidden and only the push can raise
        // it.
        assertEquals(View.INVISIBLE, home.shopFragment.notificationBadge.getVisibility());
        push(data("notification_id", "7", "type", "order", "order_status", "delivered"));
        assertEquals(View.VISIBLE, home.shopFragment.notificationBadge.getVisibility());
    }

    // ------------------------------------------------------------------ 24 points

    @Test
    public void pointsOfADeliveredOrderAreListedAndOpenThatOrder() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        JSONObject order = acceptedOrder(user);
        pharmacyMoves(order, "delivered");
        signIn(user);
        // Points are read from the backend after delivery; the test requires only that they are
        // above zero, not a particular amount.
        long points = profile(user).getLong("total_points");
        assertTrue(points > 0);

        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        // The session filled by signIn, taken after delivery, must show the same total.
        assertEquals(String.valueOf(points), ((TextView) settings.findViewById(R.id.tv_total_points)).getText().toString());
        settings.findViewById(R.id.total_points_rl).performClick();
        Intent toPoints = shadowOf(settings).getNextStartedActivity();
        assertStarted(PointsActivity.class, toPoints);

        PointsActivity pointsScreen = start(PointsActivity.class, toPoints);
        RecyclerView list = pointsScreen.findViewById(R.id.recyclerView_points);
        // One delivered order gives one points row.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(String.valueOf(points), ((TextView) row.findViewById(R.id.tv_points)).getText().toString());
        row.findViewById(R.id.btn_order_details_points).performClick();
        Intent toOrder = StartTest.nextStarted(pointsScreen);
        assertStarted(OrderDetailsActivity.class, toOrder);
        assertTrue(toOrder.getBooleanExtra("from_points", false));
        // The row hands its order over as a serialised Request, whose orderCode must match the
        // backend's order_code.
        assertEquals(order.getString("order_code"), ((Request) toOrder.getSerializableExtra("request")).orderCode);
    }

    @Test
    public void withoutPointsThePointsButtonIsOffAndAnExpiredSessionOnPointsLogsOut() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        // A new user has zero points, so the points button is disabled.
        assertFalse(settings.findViewById(R.id.btn_total_points).isEnabled());

        // Replaces the session with one whose token the backend does not accept; the points
        // screen's fetch must then log out and send the user to Login.
        SessionManager.getInstance().createLoginSession(user.getString("id"), "", "", "", "", "", "expired-token", 0, 0, "",
                true, true, false, true);
        PointsActivity points = start(PointsActivity.class, new Intent(app(), PointsActivity.class));
        assertStarted(LoginActivity.class, StartTest.nextStarted(points));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    // ------------------------------------------------------------------ 25 memberships

    static MembershipsDialog openMemberships(SettingsActivity settings) {
        // The memberships dialog is a Fragment, not a Dialog that ShadowDialog tracks, so the
        // fragment manager is searched until a MembershipsDialog with a created view is attached.
        // If several match, the last one wins.
        settings.findViewById(R.id.btn_memberships).performClick();
        MembershipsDialog[] dialog = new MembershipsDialog[1];
        TestBackend.waitUntil(() -> {
            for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
                if (f instanceof MembershipsDialog && f.getView() != null) dialog[0] = (MembershipsDialog) f;
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    static File photo(String name) throws Exception {
        // Written to the cache dir and overwritten if the name repeats; try-with-resources closes
        // the stream before the path is used.
        File file = new File(app().getCacheDir(), name);
        // A 40 by 30 solid red bitmap, compressed below as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void memberPicksAMembershipAndSendsACardPhotoToJoinIt() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        // Granted before Settings starts, so the picker does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));

        MembershipsDialog dialog = openMemberships(settings);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        // The backend lists two memberships, and send stays disabled until one is picked.
        assertEquals(2, list.getAdapter().getItemCount());
        View send = dialog.getView().findViewById(R.id.btn_send);
        assertFalse(send.isEnabled());
        // Row 1 is the membership the backend later reports as id 2.
        row(list, 1).findViewById(R.id.membership_radio).performClick();
        assertTrue(send.isEnabled());
        send.performClick();

        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser as if a photo had been picked: RESULT_OK with the file's URI as
        // data, which Settings must forward to the preview with memberships=true.
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("card.jpg"))));
        Intent toPreview = shadowOf(settings).getNextStartedActivity();
        assertStarted(ImagePreviewActivity.class, toPreview);
        assertTrue(toPreview.getBooleanExtra("memberships", false));

        ImagePreviewActivity preview = start(ImagePreviewActivity.class, toPreview);
        // On this screen skip_to_cart_btn is the send button; it uploads the card photo.
        preview.findViewById(R.id.skip_to_cart_btn).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog thanks = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(preview.getString(R.string.membership_id_sent), thanks.getContentView().getText().toString());
        thanks.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(preview.isFinishing());
        // The backend must now hold membership 2, the one picked in row 1.
        assertEquals("2", profile(user).getJSONObject("membership").getString("id"));
    }

    @Test
    public void memberDisassociatesFromTheirMembership() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        // Joins membership 1 directly through the backend with a fixed image data URI, so the
        // dialog opens with a membership to leave.
        TestBackend.call("POST", "/users/join_membership", token(user), new JSONObject().put("membership_id", "1")
                .put("membership_verification_image", "data:image/jpeg;base64,AAAA"));
        signIn(user);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));

        MembershipsDialog dialog = openMemberships(settings);
        View disassociate = dialog.getView().findViewById(R.id.btn_disassociate);
        // With a membership held, the disassociate button is enabled.
        assertTrue(disassociate.isEnabled());
        disassociate.performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming must clear the membership both in the stored session user and on the backend.
        TestBackend.waitUntil(() -> SessionManager.getInstance().getUserGson().membership == null);
        assertTrue(profile(user).isNull("membership"));
    }

    @Test
    public void cardSentForAMembershipThatNoLongerExistsTellsSoAndCloses() throws Exception {
        signIn(TestBackend.newUser(true));
        // The membership_object names an id the backend has no membership for; the preview must
        // toast that and close.
        Intent intent = new Intent(app(), ImagePreviewActivity.class).putExtra("Image", photo("old.jpg").getPath())
                .putExtra("donation", false).putExtra("memberships", true).putExtra("membership_object", "{\"id\":\"99\"}");
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, intent);
        preview.findViewById(R.id.skip_to_cart_btn).performClick();
        TestBackend.waitUntil(preview::isFinishing);
        assertEquals(preview.getString(R.string.this_membership_no_longer_exists), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ 26 donations

    /** Started as HomeActivity's image picker starts it for a donation (its UploadPrescriptionDialog is never shown). */
    @Test
    public void donationPhotoIsSentAndThePreviewCloses() throws Exception {
        signIn(TestBackend.newUser(true));
        // Sets the extras the picker would set for a donation: the image path and donation=true.
        Intent intent = new Intent(app(), ImagePreviewActivity.class).putExtra("Image", photo("gift.jpg").getPath())
                .putExtra("donation", true);
        ImagePreviewActivity preview = start(ImagePreviewActivity.class, intent);
        TextView send = preview.findViewById(R.id.skip_to_cart_btn);
        assertEquals(preview.getString(R.string.send), send.getText().toString());
        // In donation mode the button reads send and the note field is hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.ll_note).getVisibility());
        send.performClick();
        TestBackend.waitUntil(preview::isFinishing);
    }

    @Test
    public void shopDonateButtonOpensTheCharitysSite() throws Exception {
        signIn(TestBackend.newUser(true));
        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        home.shopFragment.getView().findViewById(R.id.btn_donate).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        // Only the action and the https scheme are checked, not the host.
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https", site.getData().getScheme());
    }

    // ------------------------------------------------------------------ 33 support chat

    @Test
    public void supportButtonOpensSupportWhereTheChatStartsWithTheUsersDetails() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        HomeActivity home = home(new Intent(app(), HomeActivity.class));
        home.shopFragment.getView().findViewById(R.id.support_btn).performClick();
        Intent toSupport = shadowOf(home).getNextStartedActivity();
        assertStarted(SupportActivity.class, toSupport);

        SupportActivity support = start(SupportActivity.class, toSupport);
        // Starting the chat must copy the session user's name and phone into the chat SDK's
        // visitor info and open its messaging screen.
        support.findViewById(R.id.start_chat_btn).performClick();
        assertStarted(MessagingActivity.class, shadowOf(support).getNextStartedActivity());
        VisitorInfo visitor = Chat.INSTANCE.providers().profileProvider().getVisitorInfo();
        assertEquals(user.getString("username"), visitor.getName());
        assertEquals(user.getString("phone_number"), visitor.getPhoneNumber());
    }

    @Test
    public void settingsChatOffersTheFloatingWidgetAndOpensTheChatWhenDeclined() throws Exception {
        signIn(TestBackend.newUser(true));
        // Overlay drawing is not allowed, so Settings asks about the floating widget before
        // opening the chat.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        settings.findViewById(R.id.btn_chat_with_us).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ProceedOrCancelDialog && ask.isShowing());
        // Declining records the refusal on the App singleton and opens the chat directly.
        ask.findViewById(R.id.btn_cancel).performClick();
        assertTrue(App.getInstance().userDeniedFloating);
        assertStarted(MessagingActivity.class, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void chatPushRaisesTheSupportBadgeAndItsNotificationOpensTheChat() throws Exception {
        signIn(TestBackend.newUser(true));
        // Built through a controller so the same running activity can receive newIntent later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = controller.setup().get();
        // A chat push nests its fields as a JSON string under the data key.
        push(data("data", new JSONObject().put("type", "zd.chat.msg").put("author", "Mona").put("message", "Hello").toString()));
        assertEquals(View.VISIBLE, home.shopFragment.supportBadge.getVisibility());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The chat push must also post a system notification under SUPPORT_NOTIFICATION_ID.
        android.app.Notification shown = shadowOf(manager).getNotification(MyFirebaseMessagingService.SUPPORT_NOTIFICATION_ID);
        assertNotNull(shown);

        // Hands the notification's saved content intent to the running Home as a new intent, as a
        // tap would. That must open the chat, cancel the notification and hide the badge.
        controller.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(MessagingActivity.class, shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(manager).getNotification(MyFirebaseMessagingService.SUPPORT_NOTIFICATION_ID));
        assertEquals(View.INVISIBLE, home.shopFragment.supportBadge.getVisibility());
    }

    // ------------------------------------------------------------------ 34 static info and sharing

    @Test
    public void settingsOpensTheGuideTermsAndPrivacyPolicy() throws Exception {
        signIn(TestBackend.newUser(true));
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));

        settings.findViewById(R.id.btn_user_guide).performClick();
        Intent toGuide = shadowOf(settings).getNextStartedActivity();
        assertStarted(TutorialActivity.class, toGuide);
        TutorialActivity guide = start(TutorialActivity.class, toGuide);
        // Skip closes the guide without opening anything else.
        guide.findViewById(R.id.skip_btn).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        settings.findViewById(R.id.btn_term_conditions).performClick();
        TermsConditionsActivity terms = start(TermsConditionsActivity.class, shadowOf(settings).getNextStartedActivity());
        // Terms and privacy use the same activity, so only the loaded URL and the toolbar title
        // tell them apart.
        String termsUrl = shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl();
        settings.findViewById(R.id.btn_privacy_policy).performClick();
        TermsConditionsActivity privacy = start(TermsConditionsActivity.class, shadowOf(settings).getNextStartedActivity());
        String privacyUrl = shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(termsUrl.startsWith("https://"));
        assertTrue(privacyUrl.startsWith("https://"));
        assertFalse(termsUrl.equals(privacyUrl));
        assertEquals(settings.getString(R.string.privacy_policy), ((CollapsingToolbarLayout) privacy.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    }

    @Test
    public void settingsSharesTheAppWithThePromoCodeRatesItAndCallsUs() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));

        settings.findViewById(R.id.btn_share_app).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; its text must carry the promo
        // code and the store link for this package.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(user.getString("promocode")));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + settings.getPackageName()));

        settings.findViewById(R.id.btn_share_promo_code).performClick();
        Intent sharePromo = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sharePromo.getAction());
        assertEquals(user.getString("promocode"), sharePromo.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.btn_rate_app).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        // Rating opens a market: URI for this package.
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), rate.getData());

        settings.findViewById(R.id.btn_call_us).performClick();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dialer is opened with a tel URI; only the scheme is checked, not the number.
        assertEquals("tel", call.getData().getScheme());
    }

    @Test
    public void notificationsSwitchShowsTheStoredChoiceAndSavesATap() throws Exception {
        JSONObject user = TestBackend.newUser(true);
        signIn(user);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        SwitchCompat push = settings.findViewById(R.id.btn_push_notification);
        // The stored notification_enabled value sets the switch's starting state.
        assertTrue(push.isChecked());

        push.performClick();
        // The session flag is awaited first, then the backend is read; the tap has to change both.
        TestBackend.waitUntil(() -> !SessionManager.getInstance().getUserGson().notificationEnabled);
        assertFalse(profile(user).getBoolean("notification_enabled"));
        assertFalse(push.isChecked());
    }

    @Test
    public void loyaltyCardFormNeedsACardAndEveryField() throws Exception {
        signIn(TestBackend.newUser(true));
        SettingsActivity settings = start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        settings.findViewById(R.id.btn_loyalty_program).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof MazayaCardDialog && form.isShowing());
        // The form's fields stay hidden until the card button is tapped.
        assertEquals(View.GONE, form.findViewById(R.id.layout_fields).getVisibility());
        form.findViewById(R.id.ib_mazaya_card).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_fields).getVisibility());

        ((EditText) form.findViewById(R.id.et_name)).setText("Sara");
        ((EditText) form.findViewById(R.id.et_unit)).setText("12");
        ((EditText) form.findViewById(R.id.et_building)).setText("B3");
        // Submitting with et_group still empty keeps the form open; once it is filled, the submit
        // closes the form and shows the toast.
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(form.isShowing());
        ((EditText) form.findViewById(R.id.et_group)).setText("G1");
        form.findViewById(R.id.btn_submit).performClick();
        assertFalse(form.isShowing());
        assertEquals(settings.getString(R.string.we_will_contact_you_shortly), ShadowToast.getTextOfLatestToast());
    }
}
