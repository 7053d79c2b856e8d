/*
 * Drives the checkout, address and send-request screens end to end under Robolectric against a
 * test backend. Helpers seed state the earlier screens would leave: a logged-in session, saved
 * addresses posted over the API, and cart rows written to Room off the main thread. Each test then
 * opens activities from the intents the previous screen started, clicks through, and checks both
 * the next intent's extras and the server's stored data. Waits poll until asynchronous work
 * settles, and a fresh process is set up before each test.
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
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cytafen.ios.componets.CheckoutProductsDialog;
import com.cytafen.ios.componets.ConfirmPlaceOrderDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.database.CartRoomDatabase;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.ui.activities.AddressDetailsActivity;
import com.cytafen.ios.ui.activities.DeliveryMapActivity;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.activities.SavedAddressesActivity;
import com.cytafen.ios.ui.activities.SendRequestActivity;
import com.cytafen.ios.ui.activities.SettingsActivity;
import com.cytafen.ios.ui.activities.ShippingInfoActivity;
import com.cytafen.ios.ui.activities.SignUpActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/** Jobs 12-14: checkout, addresses on the map, sending the request to pharmacies. */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobsTest {
    static {
        // Called in the static initializer, so it runs once when the class loads, before any test
        // method.
        TestBackend.url();
    }

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Runs before every test, so sessions, carts and dialogs from one test don't leak into the
        // next.
        TestBackend.freshProcess();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A logged-in customer: the session a login stores, then the profile as the app fetches it. */
    static JSONObject login() throws Exception {
        // Stores the session first, then refreshes the profile, so the session user matches what
        // the server returns.
        JSONObject user = TestBackend.newUser(true);
        StartTest.storeSession(user);
        refreshProfile(user);
        // Marks the tutorial as seen so it doesn't appear over the screens the tests click
        // through.
        SessionManager.getInstance().setTutorialPSPIsSeen(true);
        return user;
    }

    static String token() {
        return SessionManager.getInstance().getKeyAuthToken();
    }

    static String me() {
        // Builds the user's API path, e.g. "/users/" followed by the stored user id.
        return "/users/" + SessionManager.getInstance().getKeyUserId();
    }

    static JSONObject address(String title, double lat, double lng) throws Exception {
        // Posts a full address for the current user and returns the created "address" object,
        // whose "id" the tests compare against later.
        return TestBackend.call("POST", me() + "/addresses", token(), new JSONObject().put("title", title)
                .put("street_name", "Tahrir St").put("area", "Downtown").put("building_villa_number", "5")
                .put("lat", lat).put("long", lng)).getJSONObject("address");
    }

    static JSONArray addresses() throws Exception {
        return TestBackend.call("GET", me() + "/addresses", token(), null).getJSONArray("addresses");
    }

    static <T> T offMain(Callable<T> work) throws Exception {
        // Runs the work on a new thread and blocks on get, so the caller waits for its result; an
        // exception thrown by the work comes back wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    static Cart product(String id, String name, double price, int count) {
        Cart cart = new Cart(id, name, "", "", "", price, "", true, "", "", "product", "");
        // The count is set after construction, so a cart row can hold a quantity other than the
        // constructor's default.
        cart.itemCount = count;
        return cart;
    }

    static Cart text(String name) {
        // A free-text item has an empty product id, a zero price and type "text", unlike product()
        // rows.
        return new Cart("", name, "", "", "", 0, "", true, "", "", "text", "");
    }

    /** The local cart as the earlier screens leave it (Room, written off the main thread as Room requires). */
    static void fillCart(Cart... items) throws Exception {
        offMain(() -> {
            CartRoomDatabase db = CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
            // The table is emptied first, so afterwards the cart holds exactly the given items,
            // inserted in order.
            db.cartDao().deleteAllFromTable();
            for (Cart c : items) db.cartDao().insertNewProduct(c);
            return null;
        });
    }

    /** The cart's rows as "type:productId:name:count". */
    static List<String> cart() throws Exception {
        return offMain(() -> {
            List<String> rows = new ArrayList<>();
            // Ordering by id keeps the rows in insertion order, e.g. product("101", "X", 30, 2)
            // reads back as "product:101:X:2".
            try (Cursor c = CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                    .query("SELECT type, productId, name, itemCount FROM Cart ORDER BY id", null)) {
                while (c.moveToNext()) rows.add(c.getString(0) + ":" + c.getString(1) + ":" + c.getString(2) + ":" + c.getInt(3));
            }
            return rows;
        });
    }

    static void waitForCart(int size) {
        TestBackend.waitUntil(() -> {
            try {
                return cart().size() == size;
            } catch (Exception e) {
                // The polling predicate can't throw checked exceptions, so a failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target first, so a wrong navigation fails with both class names, not
        // a confusing setup error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return StartTest.nextStarted(activity);
    }

    /** Waits until the list shows `count` rows, then lays it out and answers the row at `position`. */
    static View row(RecyclerView list, int count, int position) {
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == count);
        // Exact measure specs of 1080 by 20000 make the list tall enough to lay out every row;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first dialog of the type that is still showing; dialogs shown earlier and
        // since dismissed are skipped, and the result is null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return (T) d;
        }
        return null;
    }

    static <T extends Dialog> T waitShown(Class<T> type) {
        TestBackend.waitUntil(() -> shown(type) != null);
        // Looks the dialog up again after the wait, since waitUntil only reports that it appeared.
        return shown(type);
    }

    static String errorShown() {
        return waitShown(ErrorDialog.class).errorMessageTextView.getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ActivityController<ShippingInfoActivity> shipping() {
        ActivityController<ShippingInfoActivity> c = Robolectric.buildActivity(ShippingInfoActivity.class,
                new Intent(app(), ShippingInfoActivity.class).putExtra("state", "expanded")).setup();
        // The screen loads its data behind the loading dialog, so tests read the address button
        // only once it closes.
        TestBackend.waitUntil(() -> !c.get().loadingDialog.isShowing());
        return c;
    }

    /** Checkout as the user fills it (first saved address selected), answering the intent of "next". */
    static Intent checkout(Consumer<ShippingInfoActivity> choices) {
        ShippingInfoActivity s = shipping().get();
        // The caller's choices are applied to the form before next is clicked.
        choices.accept(s);
        s.findViewById(R.id.next_btn).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns a later one or null.
        Intent intent = shadowOf(s).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * SendRequestActivity's "place order", then the confirmation dialog's submit. The review list holds the
     * estimate, the cart's items, address, mobile, delivery type and note (header and value each), then the buttons.
     */
    static SendRequestActivity placeOrder(Intent sendRequest, int cartItems) {
        SendRequestActivity send = open(SendRequestActivity.class, sendRequest);
        RecyclerView list = send.findViewById(R.id.recyclerView);
        // Ten fixed rows are the estimate, four header and value pairs and the buttons row; e.g.
        // two cart items give 12 rows, with the buttons at index 11.
        int rows = 10 + cartItems;
        row(list, rows, rows - 1).findViewById(R.id.btn_place_order).performClick();
        // Placing the order only asks for confirmation; the submit button in
        // ConfirmPlaceOrderDialog sends the request.
        waitShown(ConfirmPlaceOrderDialog.class).findViewById(R.id.btn_submit).performClick();
        return send;
    }

    // ---------------------------------------------------------------- job 12

    @Test
    public void checkoutFromCartCarriesDeliveryPaymentContactAndPromoChoices() throws Exception {
        login();
        JSONObject home = address("Home", 30.0444, 31.2357);
        fillCart(product("101", "Paramol 500mg", 30, 2));
        HomeActivity homeActivity = open(HomeActivity.class, new Intent(app(), HomeActivity.class));
        // Switching the bottom navigation to the cart tab brings up the cart fragment whose list
        // and next button are used below.
        homeActivity.bottomNavigationView.setSelectedItemId(R.id.my_cart);
        View cartView = homeActivity.cartFragment.getView();
        TestBackend.waitUntil(() -> ((RecyclerView) cartView.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        cartView.findViewById(R.id.btn_next).performClick();
        // Checkout first shows a products dialog; "maybe later" dismisses it and lets checkout go
        // on.
        waitShown(CheckoutProductsDialog.class).findViewById(R.id.btn_maybe_later).performClick();

        Intent shippingIntent = next(homeActivity);
        ShippingInfoActivity s = Robolectric.buildActivity(ShippingInfoActivity.class, shippingIntent).setup().get();
        TestBackend.waitUntil(() -> !s.loadingDialog.isShowing());
        // With one saved address, the checkout form selects it and shows its title on the address
        // button.
        assertEquals("Home", text(s, R.id.select_address_btn));
        ((RadioGroup) s.findViewById(R.id.delivery_method_group)).check(R.id.pick_up_radio);
        ((RadioGroup) s.findViewById(R.id.payment_method_group)).check(R.id.payment_card_radio);
        ((RadioGroup) s.findViewById(R.id.preferred_com_method_group)).check(R.id.whatsapp_radio);
        ((Switch) s.findViewById(R.id.offer_must_have_switch)).setChecked(true);
        ((EditText) s.findViewById(R.id.add_note_et)).setText("Ring twice");
        ((EditText) s.findViewById(R.id.et_promo)).setText("WELCOME10");
        // Every choice is now set: pickup, card payment, a chat contact, all items required, a
        // note and a promo code.
        s.findViewById(R.id.next_btn).performClick();

        Intent send = next(s);
        assertEquals(SendRequestActivity.class.getName(), send.getComponent().getClassName());
        // The selected address travels as a serializable extra, checked here by id against the one
        // posted.
        assertEquals(home.getString("id"), ((Address) send.getSerializableExtra("address")).id);
        assertTrue(send.getBooleanExtra("pickup", false));
        assertTrue(send.getBooleanExtra("must_have_all_items", false));
        // With the must-have switch on, alternatives are refused, so accept_alternative is false.
        assertFalse(send.getBooleanExtra("accept_alternative", true));
        assertTrue(send.getBooleanExtra("contact_option", false));
        assertEquals("WELCOME10", send.getStringExtra("promo_code"));
        // The choices are also joined into one note, in a fixed order: payment, user note,
        // alternatives, must-have, then contact.
        assertEquals("Payment: card on delivery\nRing twice\nDo not send alternatives\nThe offer must include all items"
                + "\nContact me on WhatsApp", send.getStringExtra("general_notes"));
        // The note is also kept in the session, where placing the order later clears it.
        assertEquals("Ring twice", SessionManager.getInstance().noteToPharamacy);
    }

    @Test
    public void vipCheckoutHasNoContactChoiceAndNoAddressBlocksNext() throws Exception {
        JSONObject user = login();
        // Joins a membership on the server; the session only sees it after the profile is
        // refreshed below.
        TestBackend.call("POST", "/users/join_membership", token(), new JSONObject().put("membership_id", "1")
                .put("membership_verification_image", "data:image/png;base64,iVBORw0KGgo="));
        refreshProfile(user);

        ActivityController<ShippingInfoActivity> c = shipping();
        ShippingInfoActivity s = c.get();
        // For a member the contact method section is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.com_method_layout).getVisibility());
        assertEquals(app().getString(R.string.add_delivery_address), text(s, R.id.select_address_btn));
        s.findViewById(R.id.next_btn).performClick();
        assertEquals(app().getString(R.string.please_add_your_address), errorShown());
        // With no saved address, next shows the error and starts no activity.
        assertNull(shadowOf(s).getNextStartedActivity());

        address("Work", 30.0444, 31.2357);
        // Pausing and resuming makes the screen reload addresses, so the one just posted appears.
        c.pause().resume();
        TestBackend.waitUntil(() -> "Work".equals(text(s, R.id.select_address_btn)));
        s.findViewById(R.id.next_btn).performClick();
        // Without user choices the note holds only the defaults: cash payment, no alternatives,
        // partial offer accepted, and no contact line.
        assertEquals("Payment: cash on delivery\nDo not send alternatives\nA partial offer is accepted",
                shadowOf(s).getNextStartedActivity().getStringExtra("general_notes"));
    }

    /** Fetches the profile again, as the app does on start, so the session user carries the server's changes. */
    static void refreshProfile(JSONObject user) throws Exception {
        // A one-element array lets the callback set a flag the polling lambda can read.
        boolean[] done = new boolean[1];
        UserManager.getUserProfile(user.getString("id"), user.getString("auth_token"), new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                done[0] = true;
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // A failed fetch is turned into an AssertionError, so it never counts as a
                // refreshed profile.
                throw new AssertionError(message);
            }
        });
        // Blocks until onSuccess has run, which means the profile is stored in the session.
        TestBackend.waitUntil(() -> done[0]);
    }

    // ---------------------------------------------------------------- job 13

    @Test
    public void newAddressIsPickedOnTheMapDetailedAndSelectedAtCheckout() throws Exception {
        login();
        // Location permissions and a GPS fix at 30.05, 31.24 are set so the map screen can read a
        // current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.05);
        here.setLongitude(31.24);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<ShippingInfoActivity> c = shipping();
        ShippingInfoActivity s = c.get();
        s.findViewById(R.id.select_address_btn).performClick();
        Intent mapIntent = next(s);
        // With no saved address, the button opens the map in create mode.
        assertTrue(mapIntent.getBooleanExtra("create_address", false));

        DeliveryMapActivity map = open(DeliveryMapActivity.class, mapIntent);
        // Waits until the map has copied the GPS latitude into the session, which the new address
        // is later saved with.
        TestBackend.waitUntil(() -> SessionManager.getInstance().latitude == 30.05);
        // An order notification arrives while the map is open; the steps below must still reach
        // the address details screen.
        EngagementJobsTest.push(EngagementJobsTest.data("notification_id", "7", "type", "order", "order_status", "preparing"));
        map.findViewById(R.id.btn_add_address).performClick();
        Intent detailsIntent = next(map);
        // The map finishes as it hands over to the details screen, so going back skips it.
        assertTrue(map.isFinishing());

        AddressDetailsActivity details = open(AddressDetailsActivity.class, detailsIntent);
        ((EditText) details.findViewById(R.id.et_nickname)).setText("Home");
        ((EditText) details.findViewById(R.id.et_street)).setText("Nile St");
        ((EditText) details.findViewById(R.id.et_area)).setText("Zamalek");
        ((EditText) details.findViewById(R.id.et_building)).setText("12");
        ((EditText) details.findViewById(R.id.et_floor_number)).setText("3");
        details.findViewById(R.id.btn_add_address).performClick();
        // The details screen finishes once the save completes.
        TestBackend.waitUntil(details::isFinishing);

        JSONArray saved = addresses();
        assertEquals(1, saved.length());
        JSONObject a = saved.getJSONObject(0);
        assertEquals("Home", a.getString("title"));
        // The server composes "details" as building, street, area from the fields entered.
        assertEquals("12, Nile St, Zamalek", a.getString("details"));
        assertEquals("3", a.getString("floor_number"));
        // The saved coordinates are the GPS fix, compared within 1e-6.
        assertEquals(30.05, a.getDouble("lat"), 1e-6);
        assertEquals(31.24, a.getDouble("long"), 1e-6);

        // On resume, checkout reloads and selects the newly created address.
        c.pause().resume();
        TestBackend.waitUntil(() -> "Home".equals(text(s, R.id.select_address_btn)));
    }

    @Test
    public void savedAddressIsEditedFromSettingsAndDeletedFromEditProfile() throws Exception {
        login();
        JSONObject home = address("Home", 30.0444, 31.2357);
        address("Work", 30.0626, 31.2497);

        SettingsActivity settings = open(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
        settings.findViewById(R.id.btn_saved_address).performClick();
        ActivityController<SavedAddressesActivity> savedController =
                Robolectric.buildActivity(SavedAddressesActivity.class, next(settings)).setup();
        RecyclerView list = savedController.get().findViewById(R.id.recyclerView);
        // Two addresses give three rows; the last one opens address creation, as checked below.
        View first = row(list, 3, 0);
        assertTrue(text(first, R.id.address_tv).startsWith("Home"));
        first.findViewById(R.id.view_details_btn).performClick();

        Intent editIntent = next(savedController.get());
        // View details opens the same details screen in edit mode.
        assertTrue(editIntent.getBooleanExtra("is_edit", false));
        AddressDetailsActivity details = open(AddressDetailsActivity.class, editIntent);
        EditText street = details.findViewById(R.id.et_street);
        // The form is pre-filled with the saved street from address().
        assertEquals("Tahrir St", street.getText().toString());
        street.setText("Kasr El Nil St");
        details.findViewById(R.id.btn_add_address).performClick();
        TestBackend.waitUntil(details::isFinishing);
        JSONObject edited = addresses().getJSONObject(0);
        // The id is unchanged, so the edit updated the address in place instead of adding one.
        assertEquals(home.getString("id"), edited.getString("id"));
        assertEquals("Kasr El Nil St", edited.getString("street_name"));
        assertEquals("5, Kasr El Nil St, Downtown", edited.getString("details"));
        assertEquals(30.0444, edited.getDouble("lat"), 1e-6);
        // Resuming reloads the list before its last row is clicked.
        savedController.pause().resume();
        row(list, 3, 2).performClick();
        assertTrue(next(savedController.get()).getBooleanExtra("create_address", false));

        // With isRegisterActivity false, the sign-up screen acts as profile editing and lists the
        // saved addresses.
        SignUpActivity profile = open(SignUpActivity.class, new Intent(app(), SignUpActivity.class)
                .putExtra("isRegisterActivity", false).putExtra("isSocialLogin", false));
        RecyclerView profileAddresses = profile.findViewById(R.id.recyclerView);
        // The second row is the "Work" address; deleting it asks for confirmation first.
        row(profileAddresses, 2, 1).findViewById(R.id.img_address_delete).performClick();
        waitShown(MaterialDialog.class).getActionButton(DialogAction.POSITIVE).performClick();
        // The list drops to one row only after the server has deleted the address.
        TestBackend.waitUntil(() -> profileAddresses.getAdapter().getItemCount() == 1);
        JSONArray left = addresses();
        assertEquals(1, left.length());
        // Only "Home" remains, so the delete hit the chosen row.
        assertEquals("Home", left.getJSONObject(0).getString("title"));
    }

    // ---------------------------------------------------------------- job 14

    @Test
    public void placingTheOrderSendsTheRequestClearsTheCartAndOpensOffers() throws Exception {
        login();
        JSONObject home = address("Home", 30.0444, 31.2357);
        // A product and a free-text item give two cart rows, passed to placeOrder as cartItems.
        fillCart(product("101", "Paramol 500mg", 30, 2), text("Vitamin C drops"));
        Intent sendIntent = checkout(s -> ((EditText) s.findViewById(R.id.add_note_et)).setText("Leave at the door"));

        SendRequestActivity send = placeOrder(sendIntent, 2);
        Intent offers = next(send);
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        // Offers opens with auto_accept on, matching the stored request checked below.
        assertTrue(offers.getBooleanExtra("auto_accept", false));
        // The cart is cleared asynchronously after sending, so this polls until it is empty.
        waitForCart(0);

        // The request is read back by the id the offers intent carries.
        JSONObject request = TestBackend.call("GET", "/requests/" + offers.getStringExtra("request_id"), token(), null)
                .getJSONObject("request");
        assertEquals(offers.getStringExtra("request_code"), request.getString("request_code"));
        assertEquals(home.getString("id"), request.getJSONObject("address").getString("id"));
        assertTrue(request.getString("general_notes").contains("Leave at the door"));
        JSONArray items = request.getJSONArray("request_items");
        assertEquals(2, items.length());
        // A product item stores its product id as "value" and its count as "quantity", while a
        // text item stores its name.
        assertEquals("101", items.getJSONObject(0).getString("value"));
        assertEquals("2", items.getJSONObject(0).getString("quantity"));
        assertEquals("Vitamin C drops", items.getJSONObject(1).getString("name"));
        assertTrue(request.getBoolean("auto_accept"));
        // Sending clears the note kept in the session by checkout.
        assertEquals("", SessionManager.getInstance().noteToPharamacy);
    }

    @Test
    public void limitedStockWhenAllItemsAreRequiredShowsTheEditOrderDialog() throws Exception {
        login();
        address("Home", 30.0444, 31.2357);
        fillCart(product("103", "Ibuprex 400mg", 41, 1));
        // Requiring all items makes limited stock stop the order instead of sending a partial one.
        Intent sendIntent = checkout(s -> ((Switch) s.findViewById(R.id.offer_must_have_switch)).setChecked(true));

        SendRequestActivity send = placeOrder(sendIntent, 1);
        ProceedOrCancelDialog dialog = waitShown(ProceedOrCancelDialog.class);
        // The dialog header names the product with limited stock.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_header).contains("Ibuprex 400mg"));
        Button edit = dialog.findViewById(R.id.btn_proceed);
        assertEquals(app().getString(R.string.edit_order), edit.getText().toString());
        // The cart is still intact while the dialog is open.
        assertEquals(1, cart().size());
        edit.performClick();
        // Editing the order finishes the send screen and opens nothing, returning the user to the
        // cart.
        assertTrue(send.isFinishing());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void noPharmacyCoveringTheAddressShowsItsMessageAndKeepsTheCart() throws Exception {
        login();
        // An address far from the others, used to get the backend's no-coverage answer.
        address("Far away", 26.0, 33.0);
        fillCart(product("101", "Paramol 500mg", 30, 1));
        // Checkout with no extra choices, then place the single-item order.
        SendRequestActivity send = placeOrder(checkout(s -> { }), 1);
        assertEquals("No pharmacy covers your area right now, please try again later", errorShown());
        assertNull(shadowOf(send).getNextStartedActivity());
        // The failed send leaves the cart untouched.
        assertEquals(1, cart().size());
    }
}
