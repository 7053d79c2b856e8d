/*
 * Sends the app's analytics events to two services, the Facebook App Events logger and Mixpanel,
 * through static methods that each build an Android Bundle of event parameters. Both clients are
 * created once, in static fields, when the class is first loaded, using the App singleton's
 * context, so App.getInstance() must already return an instance by then. Every method from
 * logAppInstalledEvent through logChoose_subcategoryEvent hands its bundle to the Facebook logger
 * first and then, converted by getJsonFromBundle, to Mixpanel. That conversion removes the
 * userName, phoneNumber and email keys, so Mixpanel gets those events without them. The methods
 * after logChoose_subcategoryEvent log to Facebook only. initUser ties later Mixpanel events to
 * the signed-in user, resetMixPanel drops that identity and flushMixPanel pushes queued Mixpanel
 * events.
 */
package com.cytafen.ios.managers.Events;

import android.os.Bundle;

import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.User;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsLogger {

    /**
     * Facebook logger shared by every method here, built from the application's base context when
     * the class loads, so the first call into this class needs App.getInstance() to be ready.
     */
    private static final AppEventsLogger logger = AppEventsLogger.newLogger(App.getInstance().getBaseContext());

    private static final String MIX_PANEL_KEY_STAGING = "YOUR_MIXPANEL_STAGING_TOKEN";
    private static final String MIX_PANEL_KEY_PRODUCTION = "YOUR_MIXPANEL_PRODUCTION_TOKEN";
    /**
     * Mixpanel client for the token returned by getMixPanelKey. The two token strings are
     * compile-time constants, so they are already set when this initializer calls getMixPanelKey.
     */
    private static MixpanelAPI mixpanel = MixpanelAPI.getInstance(App.getInstance().getApplicationContext(), getMixPanelKey());


    public static void resetMixPanel(){
        // Mixpanel's reset drops the identity set by initUser, so later events are no longer tied
        // to that user until initUser runs again.
        mixpanel.reset();
    }

    public static void flushMixPanel(){
        // Sends Mixpanel's queued events now instead of waiting for the library's own upload
        // timing.
        mixpanel.flush();
    }

    /**
     * User
     */

    public static void initUser(){

        // Reads the signed-in user from the session. With no user or a null id, nothing is sent
        // and Mixpanel keeps its current identity.
        User user = SessionManager.getInstance().getUserGson();

        if (user != null && user.id != null) {
            // Passing null as the original id links user.id to the current distinct id, and
            // identify then switches events and the People profile to user.id. The profile
            // properties below come after identify so that they land on that user's profile.
            mixpanel.alias(user.id, null);
            mixpanel.identify(user.id);
            mixpanel.getPeople().identify(user.id);

            // $name and $email are Mixpanel's reserved profile keys, while phoneNumber and source
            // are custom ones. These go to the People profile directly, so getJsonFromBundle's
            // stripping does not apply to them.
            mixpanel.getPeople().set("$name", user.username);
            mixpanel.getPeople().set("phoneNumber", user.phoneNumber);
            mixpanel.getPeople().set("$email", user.email);
            mixpanel.getPeople().set("source", "mobile");
        }

    }

    // Strips personal data from the bundle before it is sent to Mixpanel
    private static JSONObject getJsonFromBundle(Bundle bundle) {
        // The bundle is changed in place. Each caller passes it here only after the Facebook
        // logEvent call, so Facebook is handed the bundle with these keys still present and only
        // the Mixpanel JSON lacks them.
        String[] toExclude = {"userName", "phoneNumber", "email"};
        for (String tex : toExclude) {
            if (bundle.containsKey(tex)) {
                bundle.remove(tex);
            }
        }
        JSONObject json = new JSONObject();
        // Copies every key that is left. JSONObject.wrap turns strings, numbers and collections
        // into JSON values and returns null for values it cannot convert, and putting null leaves
        // the key out. Example: itemName "Aspirin" and price 12.5 become
        // {"itemName":"Aspirin","price":12.5}.
        Iterator<String> iter = bundle.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                // put throws JSONException for a NaN or infinite double, such as a price of
                // Double.NaN. The catch leaves only that key out and keeps the rest of the event.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // values that cannot be stored are skipped
            }
        }
        return json;
    }

    /**
     * Neither parameter is stripped, so Mixpanel receives the same downloadedAt and deviceModel
     * keys as Facebook.
     */
    public static void logAppInstalledEvent(String dateDownloaded, String deviceName) {
        Bundle parameters = new Bundle();
        parameters.putString("downloadedAt", dateDownloaded);
        parameters.putString("deviceModel", deviceName);
        logger.logEvent("App installation", parameters);
        mixpanel.track("App installation", getJsonFromBundle(parameters));
    }

    // AddProductToCartEvent
    public static void logAddedToCartEvent(final String productName, final String productId, final String itemType, final String currency, final double price, final String userLoggedIn, final String userName, final String phoneNumber, final String email) {
        // Facebook gets the standard name fb_mobile_add_to_cart while Mixpanel gets "Add to cart".
        // userName, phoneNumber and email reach Facebook only, because getJsonFromBundle strips
        // them before the Mixpanel call.
        Bundle parameters = new Bundle();
        parameters.putString("itemName", productName);
        parameters.putString("itemId", productId);
        parameters.putString("itemType", itemType);
        parameters.putDouble("price", price);
        parameters.putString("fb_currency", currency);
        parameters.putString("userLoggedIn", userLoggedIn);
        //USER DATA
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        //Log events
        logger.logEvent("fb_mobile_add_to_cart", parameters);
        // Must stay after the Facebook call, because getJsonFromBundle removes the personal keys
        // from this same bundle object.
        mixpanel.track("Add to cart", getJsonFromBundle(parameters));
    }

    // RemoveProductFromCartEvent
    public static void logRemoveFromCartEvent(final String productName, final String productId, final String itemType, final String currency, final double price, final String userLoggedIn, final String userName, final String phoneNumber, final String email) {
        // Same keys as logAddedToCartEvent, but the Facebook event name is the plain "Remove from
        // cart", matching the Mixpanel name.
        Bundle parameters = new Bundle();
        parameters.putString("itemName", productName);
        parameters.putString("itemId", productId);
        parameters.putString("itemType", itemType);
        parameters.putDouble("price", price);
        parameters.putString("fb_currency", currency);
        parameters.putString("userLoggedIn", userLoggedIn);
        //USER DATA
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        //Log events
        logger.logEvent("Remove from cart", parameters);
        mixpanel.track("Remove from cart", getJsonFromBundle(parameters));
    }

    // SignUpEvent
    public static void logCompletedRegistrationEvent(final String registrationMethod, final String userName, final String phoneNumber, final String email, final String createdAt) {
        // After stripping, the Mixpanel event carries only fb_registration_method and createdAt.
        Bundle parameters = new Bundle();
        parameters.putString("fb_registration_method", registrationMethod);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        parameters.putString("createdAt", createdAt);
        logger.logEvent("fb_mobile_complete_registration", parameters);
        mixpanel.track("Complete registration", getJsonFromBundle(parameters));
    }

    // SignInEvent
    public static void logLoginEvent(final String userName, final String phoneNumber, final String email, final String authenticationType) {
        // Mixpanel receives only authenticationType. The three user fields go to Facebook alone.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        parameters.putString("authenticationType", authenticationType);
        logger.logEvent("Login", parameters);
        mixpanel.track("Login", getJsonFromBundle(parameters));
    }

    // initiate checkout Or Send Request - Checkout
    public static void logInitiatedCheckoutEvent(String userLoggedIn, final String userName, final String phoneNumber, final String email, String productNames, String itemsType, final int numItems, final String currency, double totalPrice) {
        // Product names and types arrive as single strings. The count goes under fb_num_items as
        // an int and the total under estimatedPrice, so numItems 3 and totalPrice 240.0 give
        // fb_num_items=3 and estimatedPrice=240.0.
        Bundle parameters = new Bundle();
        parameters.putString("userLoggedIn", userLoggedIn);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        parameters.putString("itemsName", productNames);
        parameters.putString("itemsType", itemsType);
        parameters.putInt("fb_num_items", numItems);
        parameters.putString("fb_currency", currency);
        parameters.putDouble("estimatedPrice", totalPrice);
        // Log Events
        logger.logEvent("fb_mobile_initiated_checkout", parameters);
        mixpanel.track("Initiated checkout", getJsonFromBundle(parameters));
    }

    // View Details Event
    public static void logDetailsPageClicked(final String userLoggedIn, String userName, String phoneNumber, String email, String productName, String productId, String scientificName, double price) {
        // The currency is fixed to EGP here whatever the product, whereas the cart and checkout
        // methods take it as an argument.
        Bundle parameters = new Bundle();
        parameters.putString("userLoggedIn", userLoggedIn);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        parameters.putString("productId", productId);
        parameters.putString("productName", productName);
        parameters.putString("scientificName", scientificName);
        parameters.putDouble("price", price);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "EGP");
        // Log Events
        logger.logEvent("Details page clicked", parameters);
        mixpanel.track("Details page clicked", getJsonFromBundle(parameters));
    }

    // SEARCH EVENT
    public static void logSearchProductEvent(String userLoggedIn, String userName, String phoneNumber, String email, String keywords) {
        Bundle parameters = new Bundle();
        parameters.putString("userLoggedIn", userLoggedIn);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        // The search keywords are stored under the productName key, so both services see the
        // search text under that key.
        parameters.putString("productName", keywords);
        //Log Event
        logger.logEvent("Search product", parameters);
        mixpanel.track("Search product", getJsonFromBundle(parameters));
    }

    // OPEN_MAIN_SCREEN_EVENT ACTIVATE APP
    public static void logOpenAppEvent(String userLoggedIn, final String userName, final String phoneNumber, final String email) {
        // After stripping, the Mixpanel event carries only userLoggedIn.
        Bundle parameters = new Bundle();
        parameters.putString("userLoggedIn", userLoggedIn);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);
        //Log Event
        logger.logEvent("Open app", parameters);
        mixpanel.track("Open app", getJsonFromBundle(parameters));
    }

    public static void logEditCartEvent(String userLoggedIn, String userName, String phoneNumber, String email, String itemsName, String itemsType) {
        // Mixpanel receives userLoggedIn, itemsName and itemsType. The user fields go to Facebook
        // only.
        Bundle parameters = new Bundle();
        parameters.putString("userLoggedIn", userLoggedIn);
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("itemsName", itemsName);
        parameters.putString("itemsType", itemsType);
        //Log Event
        logger.logEvent("Edit cart", parameters);
        mixpanel.track("Edit cart", getJsonFromBundle(parameters));
    }

    public static void logDeliveryInfoScreenEvent(String userName, String phoneNumber, String email, String addressId, String addressName, String deliveryType, String paymentType, String instructions, String promoCodeApplied) {
        // The address, delivery type, payment type, note and promo code are sent to both services.
        // Only the three user fields are withheld from Mixpanel.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("selectedAddressId", addressId);
        parameters.putString("address", addressName);
        parameters.putString("deliveryType", deliveryType);
        parameters.putString("paymentType", paymentType);
        parameters.putString("note", instructions);
        parameters.putString("promoCode", promoCodeApplied);
        //Log Event
        logger.logEvent("Delivery info screen", parameters);
        mixpanel.track("Delivery info screen", getJsonFromBundle(parameters));
    }

    // send request
    // Get offers
    public static void logGetOffersCheckOutEvent(String userName, String phoneNumber, String email, String requestId, String requestCode, int numItems, String currency, double totalPrice) {
        // Builds the same bundle as logOrderAutomaticallyCheckoutEvent, but with a different event
        // name and without passing a value to sum to Facebook.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("requestId", requestId);
        parameters.putString("requestCode", requestCode);
        parameters.putInt("fb_num_items", numItems);
        parameters.putString("fb_currency", currency);
        parameters.putDouble("estimatedTotalPrice", totalPrice);
        //Log Event
        logger.logEvent("Send request - Get offers", parameters);
        mixpanel.track("Send request - Get offers", getJsonFromBundle(parameters));
    }


    // send request
    // Order automatically
    public static void logOrderAutomaticallyCheckoutEvent(String userName, String phoneNumber, String email, String requestId, String requestCode, int numItems, String currency, double totalPrice) {
        // This variant also passes totalPrice to Facebook as the event's value to sum. A total of
        // 150.0 is then both the event value and the estimatedTotalPrice parameter.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("requestId", requestId);
        parameters.putString("requestCode", requestCode);
        parameters.putInt("fb_num_items", numItems);
        parameters.putString("fb_currency", currency);
        parameters.putDouble("estimatedTotalPrice", totalPrice);
        //Log Event
        logger.logEvent("Send request - Place order", totalPrice, parameters);
        mixpanel.track("Send request - Place order", getJsonFromBundle(parameters));
    }

    // PURCHASE EVENT
    public static void logAcceptOfferEvent(String userName, String phoneNumber, String email, String offerId, String pharmacyName, int numItems, String currency, double totalPrice) {
        // totalPrice is passed as Facebook's value to sum, so the totals of accepted offers can be
        // added up on this event.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("offerId", offerId);
        parameters.putString("pharmacyName", pharmacyName);
        parameters.putInt("fb_num_items", numItems);
        parameters.putString("fb_currency", currency);
        parameters.putDouble("estimatedTotalPrice", totalPrice);
        //Log Event
        logger.logEvent("Accept offer", totalPrice, parameters);
        mixpanel.track("Accept offer", getJsonFromBundle(parameters));
    }

    // REORDER
    public static void logReorderEvent(String userName, String phoneNumber, String email, String itemsName, String itemsType, int numItems, String currency, double totalPrice) {
        // The total goes under estimatedPrice, matching logInitiatedCheckoutEvent rather than the
        // estimatedTotalPrice key of the request events, and no value to sum is passed.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("itemsName", itemsName);
        parameters.putString("itemsType", itemsType);
        parameters.putInt("fb_num_items", numItems);
        parameters.putString("fb_currency", currency);
        parameters.putDouble("estimatedPrice", totalPrice);
        //Log Event
        logger.logEvent("Reorder", parameters);
        mixpanel.track("Reorder", getJsonFromBundle(parameters));

    }

    public static void logCancelRequestEvent(String userName, String phoneNumber, String email, String requestId) {
        // After stripping, Mixpanel gets only requestId.
        Bundle parameters = new Bundle();
        parameters.putString("userName", userName);
        parameters.putString("phoneNumber", phoneNumber);
        parameters.putString("email", email);

        parameters.putString("requestId", requestId);
        //Log Event
        logger.logEvent("Cancel request", parameters);
        mixpanel.track("Cancel request", getJsonFromBundle(parameters));
    }


    /**
     * Events For App
     */

    public static void logChoose_subcategoryEvent(String categoryId, String subCategoryId, String subCategoryName){
        // This is the last method in the file that also tracks in Mixpanel. None of its keys are
        // in the stripped set, so both services receive all three.
        Bundle parameters = new Bundle();
        parameters.putString("categoryId", categoryId);
        parameters.putString("subCategoryId", subCategoryId);
        parameters.putString("subCategoryName", subCategoryName);

        logger.logEvent("Choose subcategory", parameters);
        mixpanel.track("Choose subcategory", getJsonFromBundle(parameters));
    }

    // Profile
    public static void logAddFeedbackEvent(String userId){
        // From here on, methods log to Facebook only, so getJsonFromBundle is never applied and
        // every key is sent as given.
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("add feedback", parameters);
    }

    public static void logContactCustomerServiceEvent(String userId, String userName){
        // The userName key here reaches Facebook. There is no Mixpanel call for it to be stripped
        // from.
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);
        parameters.putString("userName", userName);

        logger.logEvent("Contact_Customer_Service", parameters);
    }

    public static void logOpen_settingsEvent(String userId){
        // This and the other settings and screen events below that take a userId send that single
        // key as their only parameter.
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("open_settings", parameters);
    }

    public static void logChangeLanguageEvent(String userId){
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("change language", parameters);
    }

    public static void logChangePasswordEvent(String userId){
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("change password", parameters);
    }



    public static void logLogoutEvent(String userId){
        // Logs only to Facebook. Clearing the Mixpanel identity is done separately by
        // resetMixPanel.
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("logout", parameters);
    }

    public static void logShareAppEvent(String userId){
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("share app", parameters);
    }

    public static void logRateAppEvent(String userId){
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("rate app", parameters);
    }
    public static void logOpen_request_detailsEvent(String requestId){
        Bundle parameters = new Bundle();
        parameters.putString("requestId", requestId);

        logger.logEvent("open_request_details", parameters);
    }

    public static void logChoose_categoryEvent(String categoryId, String categoryName){
        // Facebook only, unlike logChoose_subcategoryEvent, which also tracks in Mixpanel.
        Bundle parameters = new Bundle();
        parameters.putString("categoryId", categoryId);
        parameters.putString("categoryName", categoryName);

        logger.logEvent("choose_category", parameters);
    }

    public static void logChooseDeliveryMethodEvent(String userId, String type){
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);
        parameters.putString("type", type);

        logger.logEvent("choose delivery method", parameters);
    }

    public static void logClick_on_notificationEvent(String notificationId, String notificationType){
        Bundle parameters = new Bundle();
        parameters.putString("notificationId", notificationId);
        parameters.putString("notificationType", notificationType);

        logger.logEvent("click_on_notification", parameters);
    }

    public static void logOpen_home_tabEvent() {
        // The tab and camera events pass an empty bundle, so Facebook records only the event name.
        Bundle parameters = new Bundle();

        logger.logEvent("open_home_tab", parameters);
    }

    public static void logOpen_request_tabEvent() {
        Bundle parameters = new Bundle();

        logger.logEvent("open_request_tab", parameters);
    }

    public static void logOpen_cameraEvent() {
        Bundle parameters = new Bundle();

        logger.logEvent("open_camera", parameters);
    }

    public static void logOpen_notification_tabEvent() {
        Bundle parameters = new Bundle();

        logger.logEvent("open_notification_tab", parameters);
    }

    public static void logOpen_profileEvent(String profileId) {
        Bundle parameters = new Bundle();
        // The profileId argument is stored under the userId key, so it matches the key the other
        // profile events use.
        parameters.putString("userId", profileId);

        logger.logEvent("open_profile", parameters);
    }

    public static void logEditProfileEvent(String profileId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", profileId);

        logger.logEvent("edit profile", parameters);
    }

    public static void logOpenOrderDetailsEvent(String orderId) {
        Bundle parameters = new Bundle();
        parameters.putString("orderId", orderId);

        logger.logEvent("open_order_details", parameters);
    }

    public static void logOpen_pointsEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("open_points", parameters);
    }

    public static void logVerifyAccountEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("verify account", parameters);
    }

    public static void logRatedEvent(String type, String ratedData, String ratedDataId, int maxRating, double rate) {
        Bundle parameters = new Bundle();
        // Uses the SDK's standard rated event and parameter constants. rate is passed as the value
        // to sum and maxRating as the scale, so rate 4.0 with maxRating 5 records a rating of 4
        // out of 5 for ratedDataId.
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, ratedData);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, ratedDataId);
        parameters.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, maxRating);

        logger.logEvent(AppEventsConstants.EVENT_NAME_RATED, rate, parameters);
    }

    public static void logUserGuideEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("user guide", parameters);
    }

    public static void logOpenMapsScreenEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("open maps screen", parameters);
    }

    public static void logOpenPrivacyAndPolicyEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("open privacy and policy", parameters);
    }

    public static void logOpenTermsAndConditionsEvent(String userId) {
        Bundle parameters = new Bundle();
        parameters.putString("userId", userId);

        logger.logEvent("open terms and conditions", parameters);
    }

    public static void logPurchases(Order order){
        // BigDecimal.valueOf goes through Double.toString, so a totalPrice of 199.99 becomes
        // exactly 199.99 rather than its binary expansion. The currency is always EGP and no extra
        // parameters are attached.
        logger.logPurchase(BigDecimal.valueOf(order.totalPrice), Currency.getInstance("EGP"), new Bundle());
    }

    public static void logPurchases(Request request){
        // Request purchases log an amount of zero in EGP, with the request's toString as the only
        // parameter.
        Bundle bundle = new Bundle();
        bundle.putString("request", request.toString());
        logger.logPurchase(BigDecimal.valueOf(0), Currency.getInstance("EGP"), bundle);
    }

    private static String getMixPanelKey() {
        // Returns the production token, which the mixpanel field reads once when the class loads.
        return MIX_PANEL_KEY_PRODUCTION;
    }
}
