/*
 * Drives the app's offer, order-tracking, cancellation, reorder, rating and delivery-confirmation
 * screens under Robolectric against TestBackend, setting up the backend's state through its HTTP
 * API. The static helpers play both sides of an order. The request, acceptedOrder and fetch
 * helpers call with the logged-in customer's token, while offer and move call with no token as
 * pharmacy 1. Each test logs in first, because those helpers read token(). It then opens screens
 * with open, follows the intents they start through next, and polls with TestBackend.waitUntil
 * until the UI or the backend shows the change. Results from child screens are handed back by hand
 * through receiveResult.
 */
package com.cytafen.ios;

import static com.cytafen.ios.OrderingJobsTest.address;
import static com.cytafen.ios.OrderingJobsTest.app;
import static com.cytafen.ios.OrderingJobsTest.cart;
import static com.cytafen.ios.OrderingJobsTest.errorShown;
import static com.cytafen.ios.OrderingJobsTest.fillCart;
import static com.cytafen.ios.OrderingJobsTest.login;
import static com.cytafen.ios.OrderingJobsTest.next;
import static com.cytafen.ios.OrderingJobsTest.open;
import static com.cytafen.ios.OrderingJobsTest.row;
import static com.cytafen.ios.OrderingJobsTest.shown;
import static com.cytafen.ios.OrderingJobsTest.text;
import static com.cytafen.ios.OrderingJobsTest.token;
import static com.cytafen.ios.OrderingJobsTest.waitForCart;
import static com.cytafen.ios.OrderingJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.componets.CancellationReasonDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.MyFirebaseMessagingService;
import com.cytafen.ios.componets.OrderConfirmationDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.componets.RatingDialog;
import com.cytafen.ios.componets.ShareAppDialog;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.ui.activities.AcceptedOrderActivity;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.OfferDetails;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.activities.OrderDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Jobs 15-20: offers, tracking, cancelling, history and reorder, rating, delivery confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobsTrackingTest {
    static {
        // Runs once when the class loads, before any test in this class.
        TestBackend.url();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Runs TestBackend.freshProcess before each test; every test then builds its own data
        // anew, starting with login.
        TestBackend.freshProcess();
    }

    // ---------------------------------------------------------------- set-up as the earlier jobs and the pharmacy leave it

    static JSONObject item(String type, String value, int quantity) throws Exception {
        // Every item is sent with quantity_type "stripe". Value is a product id for "product"
        // items and free text for "text" items; image items are built separately with an "image"
        // key.
        return new JSONObject().put("type", type).put("value", value).put("quantity", quantity).put("quantity_type", "stripe");
    }

    /** A request as SendRequestActivity sends it ("get offers": no auto accept). */
    static JSONObject request(JSONObject... items) throws Exception {
        // The request goes to the address that OrderingJobsTest.address returns for "Home", is
        // posted under the customer's token, and is read back from the answer's "request" object.
        JSONObject home = address("Home", 30.0444, 31.2357);
        return TestBackend.call("POST", "/requests", token(), new JSONObject().put("address_id", home.getString("id"))
                .put("pickup", false).put("general_notes", "Payment: cash on delivery").put("auto_accept", false)
                .put("must_have_all_items", false).put("accept_alternative", true).put("contact_option", false)
                .put("items", new JSONArray(Arrays.asList(items)))).getJSONObject("request");
    }

    /** Nile Pharmacy's offer: the given request items (by position), or all of them. */
    static JSONObject offer(JSONObject request, int... itemPositions) throws Exception {
        // Sent as pharmacy 1 with no token, the same pharmacy that move uses.
        JSONObject body = new JSONObject().put("pharmacy_id", "1");
        // With no positions the body has no "items" key and the offer covers every item;
        // acceptedOrder relies on this.
        if (itemPositions.length > 0) {
            JSONArray items = new JSONArray();
            for (int i : itemPositions) {
                // Positions index the request's "request_items" as the backend returned them. So
                // offer(request, 0) covers only the first item, which the partial-offer test uses
                // to leave its text item unfulfilled.
                items.put(new JSONObject().put("item_id", request.getJSONArray("request_items").getJSONObject(i).get("item_id")));
            }
            body.put("items", items);
        }
        return TestBackend.call("POST", "/pharmacy/requests/" + request.getString("id") + "/offers", null, body).getJSONObject("offer");
    }

    /**
     * Skips the offers screen: it creates a full offer and posts its id to /orders as the
     * customer, returning the new order.
     */
    static JSONObject acceptedOrder(JSONObject request) throws Exception {
        return TestBackend.call("POST", "/orders", token(), new JSONObject().put("offer_id", offer(request).getString("id")))
                .getJSONObject("order");
    }

    /**
     * Changes the order's status as pharmacy 1; the statuses used here are "out for delivery" and
     * "delivered".
     */
    static void move(JSONObject order, String status) throws Exception {
        TestBackend.call("PUT", "/pharmacy/orders/" + order.getString("id") + "/status", null,
                new JSONObject().put("pharmacy_id", "1").put("status", status));
    }

    static JSONObject fetchOrder(JSONObject order) throws Exception {
        return TestBackend.call("GET", "/orders/" + order.getString("id"), token(), null).getJSONObject("order");
    }

    /**
     * Both fetches read the backend's current copy with the customer's token, which is how the
     * tests check what a screen actually sent.
     */
    static JSONObject fetchRequest(JSONObject request) throws Exception {
        return TestBackend.call("GET", "/requests/" + request.getString("id"), token(), null).getJSONObject("request");
    }

    /** An order the pharmacy delivered and the customer confirmed (so no confirmation dialog waits on Home). */
    static JSONObject deliveredOrder(JSONObject request) throws Exception {
        JSONObject order = acceptedOrder(request);
        // The pharmacy marks the order delivered before the customer's confirmation below is sent.
        move(order, "delivered");
        // The customer's confirmation sets delivered and a comment. Without it, Home would open
        // the confirmation dialog that the last two tests exercise.
        TestBackend.call("PUT", "/orders/" + order.getString("id"), token(),
                new JSONObject().put("delivered", true).put("customer_delivery_comment", "Fine"));
        return order;
    }

    /** Home on its orders tab; location is already permitted, so Home's location prompt opens nothing. */
    static HomeActivity ordersTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = open(HomeActivity.class, new Intent(app(), HomeActivity.class));
        // Selecting this menu item moves the pager to the orders page, index 2, as the
        // empty-orders test asserts.
        home.bottomNavigationView.setSelectedItemId(R.id.orders);
        return home;
    }

    static RecyclerView ordersList(HomeActivity home) {
        return home.myOrdersFragment.getView().findViewById(R.id.recyclerView_my_orders);
    }

    /** The orders list's row at `position`, once its text view `id` reads `expected`. */
    static View orderRow(HomeActivity home, int position, int id, String expected) {
        RecyclerView list = ordersList(home);
        // Polls because the list fills from the backend asynchronously. The row only counts once
        // the adapter holds more than `position` items, the view `id` exists, and its text reads
        // exactly `expected`.
        TestBackend.waitUntil(() -> {
            int count = list.getAdapter().getItemCount();
            if (count <= position) return false;
            View row = row(list, count, position);
            return row.findViewById(id) != null && expected.equals(text(row, id));
        });
        // The row is looked up again after the wait, because the lambda only returns a boolean.
        return row(list, list.getAdapter().getItemCount(), position);
    }

    static OffersActivity offersFromSendRequest(JSONObject request) throws Exception {
        // No "offers" extra is given, so any offer shown has to come from the backend. Auto accept
        // is off and from_home is false, as after a send.
        return open(OffersActivity.class, new Intent(app(), OffersActivity.class)
                .putExtra("request_id", request.getString("id")).putExtra("request_code", request.getString("request_code"))
                .putExtra("created_at", request.getString("created_at")).putExtra("from_home", false)
                .putExtra("successful_order", true).putExtra("auto_accept", false).putExtra("without_offers", true)
                .putExtra("is_program", false));
    }

    // ---------------------------------------------------------------- job 15

    @Test
    public void pharmacyOfferIsListedAndAcceptedFromItsDetails() throws Exception {
        login();
        JSONObject request = request(item("product", "101", 2), item("product", "104", 1));
        JSONObject offer = offer(request);

        OffersActivity offers = offersFromSendRequest(request);
        // The list is expected to hold three rows, with the single offer at position 2.
        View offerRow = row(offers.findViewById(R.id.recyclerView), 3, 2);
        assertEquals("Nile Pharmacy", text(offerRow, R.id.tv_pharmacy_name));
        // Checks only that the price text contains the backend's total, so any currency or label
        // around it doesn't matter.
        assertTrue(text(offerRow, R.id.tv_total_price).contains(String.valueOf(offer.getDouble("total_price"))));
        // A full offer hides the partial label; the next test shows that label for an offer
        // covering one of two items.
        assertEquals(View.GONE, offerRow.findViewById(R.id.tv_alternative_fulfilled).getVisibility());
        offerRow.findViewById(R.id.btn_offer_details).performClick();

        // The started intent is kept because receiveResult needs the same intent later.
        Intent detailsIntent = next(offers);
        OfferDetails details = open(OfferDetails.class, detailsIntent);
        details.findViewById(R.id.accept_btn).performClick();
        // Accepting is asynchronous, so the details screen finishes only after the backend
        // answers.
        TestBackend.waitUntil(details::isFinishing);
        assertEquals(OffersActivity.RESPONSE_OFFER_ACCEPTED, shadowOf(details).getResultCode());
        // Robolectric does not pass results between activities, so the details screen's code and
        // data are delivered to the offers screen by hand. The offers screen then starts the
        // accepted-order screen.
        shadowOf(offers).receiveResult(detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        Intent accepted = next(offers);
        assertEquals(AcceptedOrderActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("Your order was sent to Nile Pharmacy", accepted.getStringExtra("message"));
        Order order = (Order) accepted.getSerializableExtra("order");
        // An order placed from an offer starts in "preparing", which row 0 of the accepted-order
        // screen's 12-row list reports as being prepared.
        assertEquals("preparing", order.status);
        AcceptedOrderActivity screen = open(AcceptedOrderActivity.class, accepted);
        assertEquals(app().getString(R.string.your_order_is_being_prepared),
                text(row(screen.findViewById(R.id.recyclerView), 12, 0), R.id.prices_counter_tv));
        // The backend must show the request as accepted and linked to the same order id the screen
        // received.
        JSONObject placed = fetchRequest(request);
        assertEquals("accepted", placed.getString("status"));
        assertEquals(order.id, placed.getString("order_id"));
    }

    @Test
    public void partialOfferIsAcceptedOnlyAfterConfirming() throws Exception {
        login();
        JSONObject request = request(item("product", "101", 1), item("text", "Vitamin C drops", 1));
        // Only position 0, the product, is offered, so the free-text item stays unfulfilled.
        offer(request, 0);

        OffersActivity offers = offersFromSendRequest(request);
        View offerRow = row(offers.findViewById(R.id.recyclerView), 3, 2);
        assertEquals(app().getString(R.string.partially_fulfilled), text(offerRow, R.id.tv_alternative_fulfilled));
        offerRow.findViewById(R.id.btn_offer_details).performClick();
        OfferDetails details = open(OfferDetails.class, next(offers));
        details.findViewById(R.id.accept_btn).performClick();
        // Accepting a partial offer first asks for confirmation. Until proceed is clicked, the
        // request must still be pending on the backend.
        ProceedOrCancelDialog confirm = waitShown(ProceedOrCancelDialog.class);
        assertEquals("pending", fetchRequest(request).getString("status"));

        confirm.findViewById(R.id.btn_proceed).performClick();
        TestBackend.waitUntil(details::isFinishing);
        assertEquals(OffersActivity.RESPONSE_OFFER_ACCEPTED, shadowOf(details).getResultCode());
        assertEquals("accepted", fetchRequest(request).getString("status"));
    }

    // ---------------------------------------------------------------- job 16

    @Test
    public void ordersTabTracksTheOrderAsThePharmacyMovesIt() throws Exception {
        login();
        JSONObject order = acceptedOrder(request(item("product", "101", 1)));

        HomeActivity home = ordersTab();
        // The active order appears at position 1; the wait covers the list's load from the
        // backend.
        View progress = orderRow(home, 1, R.id.tv_order_state, app().getString(R.string.your_order_is_being_prepared));
        assertEquals("by Nile Pharmacy", text(progress, R.id.tv_ordered_by));

        move(order, "out for delivery");
        // Builds the data a push for this order carries and hands it straight to the messaging
        // service. After that, with the status already moved on the backend, the orders list must
        // show the new state.
        Bundle push = new Bundle();
        push.putString("type", "order");
        push.putString("order_id", order.getString("id"));
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        progress = orderRow(home, 1, R.id.tv_order_state, app().getString(R.string.your_order_is_out_for_delivery));
        progress.findViewById(R.id.order_details_btn_progress).performClick();

        // The progress row's details button opens the accepted-order screen, whose first row of 11
        // now says the order is on the way.
        AcceptedOrderActivity details = open(AcceptedOrderActivity.class, next(home));
        assertEquals(app().getString(R.string.your_order_is_on_the_way),
                text(row(details.findViewById(R.id.recyclerView), 11, 0), R.id.prices_counter_tv));
    }

    // ---------------------------------------------------------------- job 17

    @Test
    public void requestIsCancelledFromOffersWithAReasonOfAtLeastSevenLetters() throws Exception {
        login();
        JSONObject request = request(item("product", "101", 1));
        // Opened as from Home with an empty offers list, so the cancel button is reachable without
        // any offer.
        OffersActivity offers = open(OffersActivity.class, new Intent(app(), OffersActivity.class)
                .putExtra("offers", new ArrayList<Offer>()).putExtra("request_id", request.getString("id"))
                .putExtra("request_code", request.getString("request_code")).putExtra("created_at", request.getString("created_at"))
                .putExtra("from_home", true).putExtra("is_program", false));
        // Waits for the list to reach its expected two rows before clicking.
        row(offers.findViewById(R.id.recyclerView), 2, 1);
        offers.findViewById(R.id.cancel_request_btn).performClick();

        CancellationReasonDialog dialog = waitShown(CancellationReasonDialog.class);
        ((RadioGroup) dialog.findViewById(R.id.cancelation_reason_group)).check(R.id.other_radio);
        EditText reason = dialog.findViewById(R.id.et_feedback);
        // This text is eight characters with the spaces but only five letters. Its rejection shows
        // the spaces don't count toward the seven: the dialog stays open and the field turns to
        // the red-stroked background.
        reason.setText("  cheap ");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.curved_white_four_12_red_stroke, shadowOf(reason.getBackground()).getCreatedFromResId());

        // At 23 characters this passes, so the screen finishes and the backend stores the reason
        // exactly as typed.
        reason.setText("Found it cheaper nearby");
        dialog.findViewById(R.id.btn_submit).performClick();
        TestBackend.waitUntil(offers::isFinishing);
        JSONObject cancelled = fetchRequest(request);
        assertEquals("cancelled", cancelled.getString("status"));
        assertEquals("Found it cheaper nearby", cancelled.getString("cancellation_reason"));
    }

    @Test
    public void requestIsCancelledFromOffersBeforeItsDetailsArrive() throws Exception {
        login();
        JSONObject request = request(item("product", "101", 1));
        OffersActivity[] offers = new OffersActivity[1];
        // The screen is opened with only a request id while TestBackend holds its answers, and is
        // cancelled at once, before the request's details load. Submitting with no reason picked
        // is accepted here.
        TestBackend.whileAnswersWait(() -> {
            offers[0] = open(OffersActivity.class, new Intent(app(), OffersActivity.class)
                    .putExtra("request_id", request.optString("id")).putExtra("from_home", true));
            offers[0].findViewById(R.id.cancel_request_btn).performClick();
            shown(CancellationReasonDialog.class).findViewById(R.id.btn_submit).performClick();
        });
        // Once the answers flow again, the screen must finish and the backend must show the
        // request cancelled.
        TestBackend.waitUntil(offers[0]::isFinishing);
        assertEquals("cancelled", fetchRequest(request).getString("status"));
    }

    @Test
    public void requestDetailsFromTheOrdersTabCancelWithAChosenReason() throws Exception {
        login();
        JSONObject request = request(item("product", "101", 1));
        HomeActivity home = ordersTab();
        // Pending requests are listed as the "request no" label plus their code. The row's process
        // button opens the request's details.
        orderRow(home, 1, R.id.tv_order_number, app().getString(R.string.request_no) + request.getString("request_code"))
                .findViewById(R.id.order_details_process).performClick();

        OrderDetailsActivity details = open(OrderDetailsActivity.class, next(home));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The last row of the details list holds the action button, which reads cancel request for
        // a pending request.
        View cancel = row(list, list.getAdapter().getItemCount(), list.getAdapter().getItemCount() - 1)
                .findViewById(R.id.btn_place_order);
        assertEquals(app().getString(R.string.cancel_request), ((Button) cancel).getText().toString());
        cancel.performClick();
        CancellationReasonDialog dialog = waitShown(CancellationReasonDialog.class);
        ((RadioGroup) dialog.findViewById(R.id.cancelation_reason_group)).check(R.id.no_longer_need_radio);

        // Cancels the same request directly through the API while the dialog is open, so the app's
        // own cancel meets a request that is already cancelled.
        TestBackend.call("PUT", "/requests/" + request.getString("id"), token(),
                new JSONObject().put("status", "cancelled").put("reason_to_cancel", "Cancelled on another phone"));
        dialog.findViewById(R.id.btn_submit).performClick();
        // That answer must surface as an error and start no screen.
        assertEquals("This request is already cancelled", errorShown());
        assertNull(shadowOf(details).getNextStartedActivity());

        // A second, still-pending request covers the normal path; Home is reopened so that its
        // list includes it.
        JSONObject second = request(item("product", "102", 1));
        home = ordersTab();
        orderRow(home, 1, R.id.tv_order_number, app().getString(R.string.request_no) + second.getString("request_code"))
                .findViewById(R.id.order_details_process).performClick();
        details = open(OrderDetailsActivity.class, next(home));
        list = details.findViewById(R.id.recyclerView);
        row(list, list.getAdapter().getItemCount(), list.getAdapter().getItemCount() - 1).findViewById(R.id.btn_place_order).performClick();
        dialog = waitShown(CancellationReasonDialog.class);
        // Submitted with no reason chosen, the backend records "Change details" as the reason, and
        // the details screen then starts Home.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(HomeActivity.class.getName(), next(details).getComponent().getClassName());
        JSONObject cancelled = fetchRequest(second);
        assertEquals("cancelled", cancelled.getString("status"));
        assertEquals("Change details", cancelled.getString("cancellation_reason"));
    }

    // ---------------------------------------------------------------- job 18

    /** A prescription image on this machine that is sent only once `release` counts down, or after 5 s. */
    static String heldImage(CountDownLatch release) throws Exception {
        // Binds to loopback on port 0 so the system picks a free port, which is read back below to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets a request wait on the latch without blocking other requests to the
        // server.
        server.setExecutor(Executors.newCachedThreadPool());
        // The context "/" matches any path, so the request for rx.png in the returned URL is
        // served here.
        server.createContext("/", exchange -> {
            try {
                // Holds the response until release counts down, for at most 5 seconds. An
                // interrupt also ends the wait, and the bytes are still sent.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] image = "prescription".getBytes();
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rx.png";
    }

    @Test
    public void emptyOrdersTabShopNowOpensTheShop() throws Exception {
        login();
        HomeActivity home = ordersTab();
        // Pager page 2 is the orders tab. Shop now must switch both the bottom bar and the pager
        // back to page 0.
        assertEquals(2, home.customRtlViewPager.getCurrentItem());
        home.myOrdersFragment.getView().findViewById(R.id.btn_shop_now).performClick();
        assertEquals(R.id.home, home.bottomNavigationView.getSelectedItemId());
        assertEquals(0, home.customRtlViewPager.getCurrentItem());
    }

    @Test
    public void deliveredOrderInHistoryIsReorderedIntoTheCart() throws Exception {
        login();
        CountDownLatch release = new CountDownLatch(1);
        // The order mixes a product, a free-text item and an image item served by heldImage, so
        // fetching that image stays blocked until release counts down.
        deliveredOrder(request(item("product", "101", 2), item("text", "Vitamin C drops", 1),
                new JSONObject().put("type", "image").put("image", heldImage(release))));
        // The cart is filled before reordering; afterwards cart() must equal exactly the three
        // reordered entries.
        fillCart();
        HomeActivity home = ordersTab();
        // A delivered order's row reads the delivered label followed by " by " and the pharmacy's
        // name.
        View history = orderRow(home, 1, R.id.tv_order_state, app().getString(R.string.order_delivered) + " by Nile Pharmacy");
        history.findViewById(R.id.order_details_history).performClick();

        Intent detailsIntent = next(home);
        // The history button opens the details screen in reorder mode. Its intent is kept for
        // handing the result back later.
        assertTrue(detailsIntent.getBooleanExtra("reorder", false));
        OrderDetailsActivity details = open(OrderDetailsActivity.class, detailsIntent);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        Button reorder = row(list, list.getAdapter().getItemCount(), list.getAdapter().getItemCount() - 1)
                .findViewById(R.id.btn_place_order);
        assertEquals(app().getString(R.string.reorder), reorder.getText().toString());
        reorder.performClick();
        // While the image is held, the details screen stays open behind a loading dialog. Counting
        // down lets the image load and the screen close.
        assertFalse(details.isFinishing());
        assertNotNull(shown(LoadingDialog.class));
        release.countDown();
        TestBackend.waitUntil(details::isFinishing);
        waitForCart(3);
        // The text entry has no value and the image entry has neither value nor name; each keeps
        // its quantity.
        assertEquals(Arrays.asList("product:101:Paramol 500mg:2", "text::Vitamin C drops:1", "image:::1"), cart());

        // Handed back by hand as before; Home must then switch to the cart tab.
        shadowOf(home).receiveResult(detailsIntent, shadowOf(details).getResultCode(), null);
        assertEquals(R.id.my_cart, home.bottomNavigationView.getSelectedItemId());
    }

    // ---------------------------------------------------------------- job 19

    @Test
    public void deliveredOrderIsRatedFromHistory() throws Exception {
        login();
        JSONObject order = deliveredOrder(request(item("product", "101", 1)));
        HomeActivity home = ordersTab();
        View history = orderRow(home, 1, R.id.tv_order_state, app().getString(R.string.order_delivered) + " by Nile Pharmacy");
        // The rating button sits on the delivered order's history row.
        history.findViewById(R.id.btn_rating).performClick();

        RatingDialog rating = waitShown(RatingDialog.class);
        ((RatingBar) rating.findViewById(R.id.rating_bar_layout)).setRating(4);
        // Submitting four stars must open the share-app dialog and store 4.0 as the order's rate
        // on the backend.
        rating.findViewById(R.id.btn_submit).performClick();
        assertNotNull(waitShown(ShareAppDialog.class));
        assertEquals(4.0, fetchOrder(order).getDouble("rate"), 0);
        // The list reloads asynchronously. The delivered row, position 1 of 2, must show the
        // rating bar at 4 and then disable further rating.
        TestBackend.waitUntil(() -> {
            View row = row(ordersList(home), 2, 1);
            return row.findViewById(R.id.rating_bar_layout).getVisibility() == View.VISIBLE
                    && ((RatingBar) row.findViewById(R.id.rating_bar_layout)).getRating() == 4f;
        });
        assertFalse(row(ordersList(home), 2, 1).findViewById(R.id.btn_rating).isEnabled());
    }

    // ---------------------------------------------------------------- job 20

    @Test
    public void deliveryAnswerThatFailsClosesTheDialogsAndSaysWhy() throws Exception {
        JSONObject user = login();
        // The order is delivered by the pharmacy but not yet confirmed by the customer. So the
        // refreshed profile lists it, and Home opens the confirmation dialog.
        move(acceptedOrder(request(item("product", "101", 1))), "delivered");
        OrderingJobsTest.refreshProfile(user);
        open(HomeActivity.class, new Intent(app(), HomeActivity.class));
        OrderConfirmationDialog dialog = shown(OrderConfirmationDialog.class);
        // The session is stored again with an expired token after the dialog is up, so the answer
        // it sends fails with the session-expired message.
        StartTest.storeSession(user.put("auth_token", "expired"));
        ((RadioGroup) dialog.findViewById(R.id.yes_no_group)).check(R.id.yes_radio);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Arrived on time");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Your session has expired, please log in again", errorShown());
        // On that failure the dialog must close rather than stay open for another try.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeAsksWhetherTheDeliveredOrderArrivedAndSendsTheAnswer() throws Exception {
        JSONObject user = login();
        JSONObject order = acceptedOrder(request(item("product", "101", 1)));
        move(order, "delivered");
        OrderingJobsTest.refreshProfile(user);

        open(HomeActivity.class, new Intent(app(), HomeActivity.class));
        OrderConfirmationDialog dialog = shown(OrderConfirmationDialog.class);
        assertNotNull(dialog);
        // The title names the order by its order_code.
        assertEquals("Did you receive your order " + order.getString("order_code") + "?", text(dialog.getWindow().getDecorView(), R.id.title_tv));
        // Submitting with neither yes nor no picked keeps the dialog open and sends nothing, as
        // the missing customer_delivered field shows.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(fetchOrder(order).has("customer_delivered"));

        ((RadioGroup) dialog.findViewById(R.id.yes_no_group)).check(R.id.yes_radio);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Arrived on time");
        dialog.findViewById(R.id.btn_submit).performClick();
        // The dialog closes only after the backend answers, hence the wait.
        TestBackend.waitUntil(() -> !dialog.isShowing());
        JSONObject confirmed = fetchOrder(order);
        assertTrue(confirmed.getBoolean("customer_delivered"));
        assertEquals("Arrived on time", confirmed.getString("customer_delivery_comment"));
        // The confirmed order must also drop out of the stored user's ordersNotDelivered, so Home
        // shows no confirmation dialog for it again.
        assertEquals(0, SessionManager.getInstance().getUserGson().ordersNotDelivered.length);
        assertNull(shown(OrderConfirmationDialog.class));
    }
}
