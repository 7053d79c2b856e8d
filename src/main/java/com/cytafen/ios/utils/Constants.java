/*
 * Collects fixed strings shared across the app in one place, plus one method that builds the
 * product-details web address. Each field is a public static final String set from a literal, so
 * Java treats it as a constant expression. Classes that read a field take its value in when they
 * are built, and they must be rebuilt to pick up a changed value. Most values are lowercase
 * snake_case, but some use camelCase, upper case, spaces or wording that differs from the field
 * name. Java string equality is case-sensitive, so code matching these strings must use the exact
 * value shown, not one inferred from the name.
 */
package com.cytafen.ios.utils;

public class Constants {

    public static final String LOCATION_ENABLED = "location_enabled";
    public static final String PHARMACY_ID = "pharmacy_id";
    public static final String PHARMACY_IDS = "pharmacy_ids";
    public static final String CURRENT_TAB = "current_tab";
    public static final String DOCTOR = "doctor";
    public static final String PROGRAM = "program";
    public static final String PROGRAMS = "programs";
    public static final String DOCTORS = "doctors";
    public static final String KEY_PACKAGE = "package";
    public static final String KEY_LOGO_URL = "logo_url";
    public static final String KEY_COLLAPSED = "collapsed";
    public static final String KEY_EXPANDED = "expanded";
    public static final String ACCEPT_ALTERNATIVE = "accept_alternative";
    public static final String FROM_CHEAPER = "from_cheaper";
    public static final String KEY_PRESCRIPTION = "prescription";
    public static final String KEY_STATUS = "status";
    public static final String KEY_NAME = "name";
    public static final String KEY_PROGRAM_ID = "program_id";
    public static final String KEY_PHONE_NUMBER = "phone_number";
    public static final String KEY_ACTIVATION_CODE = "activation_code";
    public static final String KEY_ACTIVATED = "activated";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_NOTES = "notes";
    public static final String KEY_TOTAL_COUNT = "total_count";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_AUTO_ACCEPT = "auto_accept";
    public static final String KEY_CART = "cart";
    /**
     * The value is "discounted", which is a different string from KEY_DISCOUNT's "discount"
     * further down, so the two never match each other.
     */
    public static final String KEY_DISCOUNT_PLAN = "discounted";
    /**
     * This value is the upper-case "EGP", unlike the lowercase values around it, so a lowercase
     * "egp" would not equal it.
     */
    public static final String KEY_EGP = "EGP";
    public static final String KEY_MANUAL = "manual";
    public static final String KEY_SHORTAGE = "shortage";
    public static final String KEY_READY = "ready";
    public static final String KEY_PROVIDER = "provider";
    public static final String KEY_ID = "id";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_OLD_PASSWORD = "old_password";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_AUTH_TOKEN = "auth_token";
    /**
     * This is written as the single word "inprogress", with no underscore between the parts as
     * most values here have.
     */
    public static final String KEY_INPROGRESS = "inprogress";
    /**
     * This value is camelCase "allClosed", so code that writes or reads it must keep the capital
     * C.
     */
    public static final String KEY_ALL_CLOSED = "allClosed";
    public static final String KEY_QUANTITY = "quantity";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_ORDERS = "orders";
    public static final String KEY_ORDER = "order";
    public static final String KEY_REQUEST = "request";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_REQUEST_CODE = "request_code";
    public static final String KEY_REQUEST_CREATED_AT = "request_created_at";
    /**
     * This holds exactly the same string as KEY_REQUEST_CREATED_AT, so the two constants compare
     * equal and either one matches a value written with the other.
     */
    public static final String KEY_ORDER_CREATED_AT = "request_created_at";
    public static final String KEY_REQUESTS = "requests";
    public static final String KEY_PRODUCTS = "products";
    public static final String KEY_MATCHED = "matched";
    public static final String KEY_USER = "user";
    public static final String KEY_PRODUCT_NAME = "product_name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TOTAL_POINTS = "total_points";
    public static final String KEY_REORDER = "reorder";
    public static final String KEY_CURRENT = "current";
    public static final String KEY_LOAD = "load";
    public static final String KEY_BUNDLE = "bundle";
    public static final String KEY_OPEN_DIALOG = "open_dialog";
    public static final String FROM_SEARCH = "from_search";
    public static final String FROM_SUGGESTIONS = "from_suggestions";
    public static final String KEY_PICKUP = "pickup";
    public static final String KEY_DELIVERED = "delivered";
    public static final String KEY_DETAILS = "details";
    public static final String PROGRAM_ORGANIZATION = "program_organization";
    public static final String KEY_TOTALLY_FULFILLED = "totally_fulfilled";
    public static final String KEY_TEXT = "text";
    public static final String KEY_OFFER_ITEMS = "offer_items";
    public static final String KEY_ORDER_CODE = "order_code";
    public static final String KEY_HISTORY = "history";
    public static final String KEY_PENDING_STEP = "pending_step";
    public static final String KEY_ADDRESSES = "addresses";
    public static final String KEY_ADDRESS = "address";
    /**
     * The value is "is_edit", and its wording differs from the field name.
     */
    public static final String KEY_ADDRESS_EDIT = "is_edit";
    public static final String KEY_ADDRESS_ID = "address_id";
    public static final String KEY_FREE_PLAN = "free";
    public static final String KEY_PROGRAM_PROFILE = "program_profile";
    public static final String KEY_PATIENT_PROGRAMS = "patient_programs";
    public static final String KEY_GENERAL_NOTES = "general_notes";
    public static final String FROM_DEEP_LINK = "from_deep_link";
    public static final String KEY_PATIENT_PROGRAM_ID = "patient_program_id";
    public static final String KEY_TOTAL_ORDERS = "total_orders";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_ORDER_ITEMS = "order_items";
    public static final String KEY_PROMO_CODE = "promo_code";
    public static final String KEY_SETTINGS = "settings";
    public static final String KEY_VALUE = "value";
    public static final String KEY_SEEN = "seen";
    public static final String KEY_NEW_NOTIFICATION = "new_notification";
    public static final String KEY_UNSEEN_NOTIFICATIONS_COUNT = "unseen_notifications_count";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_PRICE = "price";
    public static final String KEY_DISCOUNT = "discount";
    public static final String KEY_TOTAL_PRICE = "total_price";
    /**
     * The value contains spaces: the full string is "out for delivery", so any comparison must
     * match the words and spaces exactly.
     */
    public static final String KEY_OUT_FOT_DELIVERY = "out for delivery";
    public static final String KEY_SUB_CATEGORIES = "subcategories";
    public static final String KEY_CREATED_AT = "created_at";
    public static final String KEY_NOTIFICATIONS = "notifications";
    public static final String KEY_REQUEST_ITEMS = "request_items";
    public static final String KEY_IS_ALTERNATIVE = "is_alternative";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_CATEGORIES = "categories";
    public static final String KEY_SCIENTIFIC_NAME = "scientific_name";
    public static final String KEY_RATE = "rate";
    /**
     * The value "patient_ID" ends in an upper-case ID, so it does not equal "patient_id".
     */
    public static final String KEY_PATIENT = "patient_ID";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String KEY_PLAN_ID = "plan_id";
    /**
     * The value is "promocode" with no underscore, which is a different string from
     * KEY_PROMO_CODE's "promo_code", so the two cannot stand in for each other.
     */
    public static final String KEY_PROMOCODE = "promocode";
    /**
     * These are short forms: longitude is the bare "long" and latitude, on the next line, is
     * "lat".
     */
    public static final String KEY_LONGITUDE = "long";
    public static final String KEY_LATITUDE = "lat";
    public static final String KEY_PROVIDER_ID = "provider_id";
    public static final String KEY_GOOGLE_ADDRESS = "google_address";
    public static final String KEY_NOTIFICATION_ID = "notification_id";
    public static final String KEY_PENDING = "pending";
    public static final String KEY_VERIFY_BY = "verify_by";
    /**
     * This is not a key name but the prefix of a data URI for JPEG images. Appending
     * base64-encoded image bytes after the comma gives a single text string that carries the image
     * inline, in the form data:image/jpeg;base64,<encoded bytes>.
     */
    public static final String KEY_BASE64_START = "data:image/jpeg;base64,";
    public static final String KEY_POINTS = "points";
    public static final String KEY_MEMBERSHIPS = "memberships";
    public static final String KEY_SUCCESSFUL_ORDER = "successful_order";
    public static final String KEY_REWARDS = "rewards";
    public static final String KEY_CANCELLED = "cancelled";
    public static final String KEY_ROCHE = "roche_care";
    public static final String KEY_QUANTITY_TYPE = "quantity_type";
    /**
     * The value "shipping_Info" has an upper-case I, so it does not equal "shipping_info".
     */
    public static final String KEY_SHIPPING_INFO = "shipping_Info";
    public static final String KEY_REQUEST_DETAILS = "request_details";
    public static final String KEY_ORDER_STATUS = "order_status";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_TIMER = "timer";
    public static final String KEY_PAYMENT_METHOD = "payment_method";
    public static final String KEY_DELIVERY_FEES = "delivery_fees";
    public static final String KEY_STATE = "state";
    public static final String KEY_WITHOUT_OFFERS = "without_offers";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_SEND_REQUEST = "send_request";
    public static final String KEY_STRIPE = "stripe";
    public static final String KEY_OFFER_ID = "offer_id";
    public static final String KEY_DONATION = "donation";
    public static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String KEY_DOCTOR_CODE = "doctor_code";
    /**
     * The value is the plural "offers_count", although the field name is singular.
     */
    public static final String KEY_OFFER_COUNT = "offers_count";
    /**
     * This value and the next are camelCase, as are KEY_IS_SOCIAL_LOGIN and
     * KEY_IS_ADD_PRODUCT_MANUALLY below, unlike the snake_case values around them.
     */
    public static final String KEY_IS_REGISTER_ACTIVITY = "isRegisterActivity";
    public static final String KEY_IS_MAZAIA_ACTIVITY = "isMazaiaActivity";
    public static final String KEY_OFFERS = "offers";
    public static final String MEMBERSHIP_ID = "membership_id";
    public static final String KEY_IS_PROGRAM_ORDER = "is_program";
    public static final String KEY_PATIENT_PROGRAM = "patient_program";
    public static final String KEY_IS_SOCIAL_LOGIN = "isSocialLogin";
    public static final String KEY_IS_ADD_PRODUCT_MANUALLY = "isAddProductManually";
    public static final String KEY_DOSE_ITEMS = "dose_items";
    public static final String KEY_FROM_OFFER = "from_offer";
    public static final String KEY_FROM_HOME = "from_home";
    public static final String PRODUCTION_PRODUCT_DETAILS_URL = "links.example";
    public static final String STAGING_PRODUCT_DETAILS_URL = "staging-links.example";
    public static final String CHECK_DOCTOR_SEARCH = "is_doctor";
    /**
     * The value is the singular "contact_option", although the field name is plural.
     */
    public static final String CONTACT_OPTIONS = "contact_option";
    public static final String KEY_FROM_SUBSCRIBE_TO_PROGRAM = "is_from_subscribe_to_program";
    public static final String KEY_IS_REGISTERED = "is_registered";
    public static final String REASON_TO_CANCEL = "reason_to_cancel";
    public static final String MUST_HAVE_ALL_ITEMS = "must_have_all_items";
    public static final String MEMBERSHIP_OBJECT = "membership_object";
    public static final String MEMBERSHIP_VERIFICATION_IMAGE = "membership_verification_image";
    public static final String KEY_CREATE_ADDRESS = "create_address";
    public static final String KEY_FROM_POINTS = "from_points";
    public static final String CUSTOMER_DELIVERY_COMMENT = "customer_delivery_comment";
    /**
     * The phone number is kept as text in international form with a leading plus. A numeric type
     * would drop the plus sign.
     */
    public static final String CONTACT_SUPPORT_NUMBER = "+201000000000";
    /**
     * The value "secondBanner" is camelCase, while FIRST_BANNER two lines below holds
     * "first_banner", so the pair does not follow one pattern.
     */
    public static final String SECOND_BANNER = "secondBanner";
    public static final String KEY_PHARMACIES = "pharmacies";
    public static final String FIRST_BANNER = "first_banner";
    public static final String CARTS = "carts";
    public static final String KEY_ACCEPTED = "accepted";
    public static final String KEY_BODY = "body";
    public static final String KEY_DOCTOR_ID = "doctor_id";
    public static final String KEY_IDLE = "idle";
    public static final String KEY_LOGIN_DIALOG = "login_dialog";
    public static final String KEY_OFFER = "offer";
    public static final String KEY_PHARMACY = "pharmacy";
    public static final String KEY_STANDARD_DELIVERY_CHARGE = "standard_delivery_charge";
    public static final String KEY_SUPPORT = "support";
    public static final String KEY_TITLE = "title";


    public static final String KEY_TERMS_AND_CONDITIONS = "terms_and_conditions";

    public static String getProductDetailsUrl(){
        return "https://" + "links.example";
    }
}
