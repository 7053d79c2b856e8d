/*
 * Each public method only assembles an HTTP method, a URL made of an ApiEndPoints path plus an
 * encoded query, an optional token and an optional JSON body, and hands them to request with a
 * wrapped listener. request runs on a shared cached thread pool: it opens an HttpURLConnection,
 * writes the body, reads either the normal or the error stream, parses the text and posts exactly
 * one callback to the main thread. forward passes results on unchanged, while storingUser first
 * copies the answer's user object into SessionManager. The executor and handler are shared by all
 * calls, so callbacks can arrive in a different order from the calls.
 */
package com.cytafen.ios.managers.api;

import android.os.Handler;
import android.os.Looper;

import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.managers.network.HandleResponseListener;
import com.cytafen.ios.models.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * REST client of the app. Every call runs on a background thread and reports on the main thread:
 * onSuccess gets the answer as a JSONObject (empty for an empty body), onFailure the server's
 * "message" (or "error") and the HTTP status code, or code 0 when the server could not be reached.
 * Methods without a token argument send the session token when the user is logged in.
 */
public class UserManager {

    /**
     * Used when a failed answer has no non-empty message or error text, which includes answers
     * that are not JSON.
     */
    private static final String GENERIC_ERROR = "Something went wrong, please try again later";
    /**
     * Used for any IOException; the code is 0 if the failure came before a status was read, and
     * otherwise it is the status already received.
     */
    private static final String NETWORK_ERROR = "Could not reach the server, please check your internet connection";

    /**
     * A cached pool starts threads as needed and reuses idle ones, so requests do not queue behind
     * each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // Account / session

    public static void login(String email, String phoneNumber, String password, String locale, ResponseListener listener) {
        // locale is sent in both the query and the body; email or phone_number may be null, and
        // null ones are left out of the body.
        request("POST", ApiEndPoints.SESSIONS + query("locale", locale), null,
                body("email", email, "phone_number", phoneNumber, "password", password, "locale", locale),
                storingUser(listener));
    }

    public static void socialLogin(String provider, String providerId, String username, String phoneNumber, String email,
                                   String gender, String image, String locale, ResponseListener listener) {
        // Uses the same sessions endpoint as login, with provider fields instead of a password;
        // the reply's user is stored as the session user.
        request("POST", ApiEndPoints.SESSIONS + query("locale", locale), null,
                body("provider", provider, "provider_id", providerId, "username", username, "phone_number", phoneNumber,
                        "email", email, "gender", gender, "image", image, "locale", locale),
                storingUser(listener));
    }

    public static void register(String username, String phoneNumber, String email, String password, String gender,
                                String locale, String image, ResponseListener listener) {
        // Registration is a POST to USERS, and the user in the reply is stored exactly as after a
        // login.
        request("POST", ApiEndPoints.USERS + query("locale", locale), null,
                body("username", username, "phone_number", phoneNumber, "email", email, "password", password,
                        "gender", gender, "locale", locale, "image", image),
                storingUser(listener));
    }

    public static void getUserProfile(String userId, String token, ResponseListener listener) {
        // userId is appended without URL encoding, so it must be a plain path segment.
        request("GET", ApiEndPoints.USERS + "/" + userId, token, null, storingUser(listener));
    }

    public static void editUser(String token, String userId, JSONObject body, ResponseListener listener) {
        // The user in the reply replaces the stored session user before the listener runs.
        request("PUT", ApiEndPoints.USERS + "/" + userId, token, body, storingUser(listener));
    }

    public static void activateUser(String code, String token, String userId, ResponseListener listener) {
        // Only the reply is forwarded; the stored activated flag is not changed here.
        request("POST", ApiEndPoints.USERS + "/" + userId + "/activate", token, body("activation_code", code),
                forward(listener));
    }

    public static void resendActivation(String token, String userId, String email, ResponseListener listener) {
        // Example: a null email gives verify_by "sms" and no email key; "" also gives "sms" but
        // sends email as ""; any other value gives "email".
        String verifyBy = email == null || email.isEmpty() ? "sms" : "email";
        request("POST", ApiEndPoints.USERS + "/" + userId + "/resend_activation", token,
                body("email", email, "verify_by", verifyBy), forward(listener));
    }

    public static void forgetPasswordEmail(String email, String locale, ResponseListener listener) {
        // The token is null, so no Authorization header is sent.
        request("POST", ApiEndPoints.USERS + "/forgot_password" + query("locale", locale), null,
                body("email", email, "locale", locale), forward(listener));
    }

    public static void changePassword(String token, String userId, String oldPassword, String newPassword,
                                      ResponseListener listener) {
        // Same PUT on the user resource as editUser, but the user in the reply is not stored in
        // the session.
        request("PUT", ApiEndPoints.USERS + "/" + userId, token,
                body("old_password", oldPassword, "password", newPassword), forward(listener));
    }

    public static void changeLocale(String token, String userId, JSONObject body, ResponseListener listener) {
        // The reply is only forwarded, so a changed locale in it does not reach the stored session
        // user.
        request("PUT", ApiEndPoints.USERS + "/" + userId, token, body, forward(listener));
    }

    public static void sendDeviceIdAndToken(String token, String userId, JSONObject body, ResponseListener listener) {
        request("POST", ApiEndPoints.USERS + "/" + userId + "/devices", token, body, forward(listener));
    }

    public static void deleteFCMToken(String token, String userId, JSONObject body, ResponseListener listener) {
        // The body is written even for DELETE, because request only checks that the body is not
        // null.
        request("DELETE", ApiEndPoints.USERS + "/" + userId + "/devices", token, body, forward(listener));
    }

    public static void sendFeedBack(String token, String userId, JSONObject body, ResponseListener listener) {
        // FEEDBACKS is appended under the user's path, after userId.
        request("POST", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.FEEDBACKS, token, body, forward(listener));
    }

    // Addresses

    public static void getAddresses(String token, String userId, ResponseListener listener) {
        // All address calls share the path USERS/userId plus ADDRESS; edit and delete append
        // addressId without encoding.
        request("GET", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.ADDRESS, token, null, forward(listener));
    }

    public static void addNewAddress(String token, String userId, JSONObject address, ResponseListener listener) {
        request("POST", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.ADDRESS, token, address, forward(listener));
    }

    public static void editAddress(String token, String userId, String addressId, JSONObject address,
                                   ResponseListener listener) {
        request("PUT", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.ADDRESS + "/" + addressId, token, address,
                forward(listener));
    }

    public static void deleteAddress(String token, String userId, String addressId, ResponseListener listener) {
        request("DELETE", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.ADDRESS + "/" + addressId, token, null,
                forward(listener));
    }

    // Catalogue

    public static void getCategories(String locale, ResponseListener listener) {
        // sessionToken returns null for a signed-out user, so catalogue calls then go out with no
        // Authorization header.
        request("GET", ApiEndPoints.CATEGORIES + query("locale", locale), sessionToken(), null, forward(listener));
    }

    public static void getProducts(String locale, int page, String categoryId, String subCategoryId, String search,
                                   boolean isSearch, boolean isSuggestion, ResponseListener listener) {
        // Every parameter is always sent. Example: locale en, page 2, null ids and search, false
        // flags gives
        // ?locale=en&page=2&category_id=&subcategory_id=&search=&is_search=false&is_suggestion=false.
        request("GET", ApiEndPoints.PRODUCTS + query("locale", locale, "page", page, "category_id", categoryId,
                "subcategory_id", subCategoryId, "search", search, "is_search", isSearch, "is_suggestion", isSuggestion),
                sessionToken(), null, forward(listener));
    }

    public static void getProductDetails(String productId, ResponseListener listener) {
        request("GET", ApiEndPoints.PRODUCTS + "/" + productId, sessionToken(), null, forward(listener));
    }

    public static void getCheaperOptions(String productId, int page, ResponseListener listener) {
        // Unlike the ids used in paths elsewhere, productId goes into the query here and is
        // URL-encoded.
        request("GET", ApiEndPoints.CHEAPER_OPTIONS + query("product_id", productId, "page", page), sessionToken(), null,
                forward(listener));
    }

    public static void getPharmacies(String lat, String lng, int page, String locale, String search,
                                     ResponseListener listener) {
        // The coordinates arrive as strings and are sent as given, under the keys lat and long.
        request("GET", ApiEndPoints.PHARMACIES + query("lat", lat, "long", lng, "page", page, "locale", locale,
                "search", search), sessionToken(), null, forward(listener));
    }

    // Requests, offers, orders

    public static void sendRequest(String token, JSONObject body, ResponseListener listener) {
        // Posts a body built by the caller to REQUESTS; createPSPRequest uses the same endpoint
        // with a body built here.
        request("POST", ApiEndPoints.REQUESTS, token, body, forward(listener));
    }

    public static void createPSPRequest(String addressId, boolean pickup, boolean autoAccept, String pharmacyId,
                                        boolean isProgram, String generalNotes, String patientProgramId, int pendingStep,
                                        String token, ResponseListener listener) {
        // The booleans and pendingStep go in as JSON values; a null addressId, pharmacyId,
        // generalNotes or patientProgramId drops that key.
        request("POST", ApiEndPoints.REQUESTS, token,
                body("address_id", addressId, "pickup", pickup, "auto_accept", autoAccept, "pharmacy_id", pharmacyId,
                        "program", isProgram, "general_notes", generalNotes, "patient_program_id", patientProgramId,
                        "pending_step", pendingStep),
                forward(listener));
    }

    public static void getRequestsList(String token, String type, ResponseListener listener) {
        request("GET", ApiEndPoints.REQUESTS + query("type", type), token, null, forward(listener));
    }

    public static void getRequestDetails(String token, String requestId, String locale, ResponseListener listener) {
        request("GET", ApiEndPoints.REQUESTS + "/" + requestId + query("locale", locale), token, null, forward(listener));
    }

    public static void getOffers(String token, String requestId, ResponseListener listener) {
        request("GET", ApiEndPoints.REQUESTS + "/" + requestId + ApiEndPoints.OFFERS, token, null, forward(listener));
    }

    public static void cancelRequest(String token, String requestId, JSONObject body, ResponseListener listener) {
        // Cancelling is a PUT on the request resource, and the caller decides what the body holds.
        request("PUT", ApiEndPoints.REQUESTS + "/" + requestId, token, body, forward(listener));
    }

    public static void sendNewOrder(String token, JSONObject body, ResponseListener listener) {
        request("POST", ApiEndPoints.ORDERS, token, body, forward(listener));
    }

    public static void getOrderDetails(String token, String orderId, ResponseListener listener) {
        request("GET", ApiEndPoints.ORDERS + "/" + orderId, token, null, forward(listener));
    }

    public static void rateOrder(String token, String orderId, JSONObject body, ResponseListener listener) {
        // Rating and delivery confirmation both PUT to the same order resource, with different
        // bodies.
        request("PUT", ApiEndPoints.ORDERS + "/" + orderId, token, body, forward(listener));
    }

    public static void putOrderDeliveryConfirmationFeedback(String orderId, boolean received, String feedback,
                                                            ResponseListener listener) {
        // Uses the session token rather than taking one as an argument, so it sends none when the
        // user is not logged in.
        request("PUT", ApiEndPoints.ORDERS + "/" + orderId, sessionToken(),
                body("delivered", received, "customer_delivery_comment", feedback), forward(listener));
    }

    // Rewards, notifications, memberships, donations

    public static void getRewards(String token, String userId, ResponseListener listener) {
        request("GET", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.REWARDS, token, null, forward(listener));
    }

    public static void getNotifications(String token, String userId, ResponseListener listener) {
        request("GET", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.NOTIFICATIONS, token, null, forward(listener));
    }

    public static void setNotificationSeen(String token, String userId, String notificationId, JSONObject body,
                                           ResponseListener listener) {
        request("PUT", ApiEndPoints.USERS + "/" + userId + ApiEndPoints.NOTIFICATIONS + "/" + notificationId, token,
                body, forward(listener));
    }

    public static void getMemberShips(ResponseListener listener) {
        request("GET", ApiEndPoints.MEMBERSHIPS, sessionToken(), null, forward(listener));
    }

    public static void joinMembership(JSONObject body, ResponseListener listener) {
        request("POST", ApiEndPoints.JOIN_MEMBERSHIPS, sessionToken(), body, forward(listener));
    }

    public static void disassociateFromMemberShip(ResponseListener listener) {
        // Joining and leaving share JOIN_MEMBERSHIPS and differ only in POST versus DELETE.
        request("DELETE", ApiEndPoints.JOIN_MEMBERSHIPS, sessionToken(), null, forward(listener));
    }

    public static void sendDonations(String token, JSONObject body, ResponseListener listener) {
        request("POST", ApiEndPoints.DONATIONS, token, body, forward(listener));
    }

    // Patient-support programs

    public static void getProgramOrganizations(String token, ResponseListener listener) {
        request("GET", ApiEndPoints.PROGRAM_ORGANIZATIONS, token, null, forward(listener));
    }

    public static void getPrograms(String token, String programOrganizationId, ResponseListener listener) {
        // programOrganizationId is URL-encoded into the query; a null id is sent as an empty
        // value.
        request("GET", ApiEndPoints.PROGRAMS + query("program_organization_id", programOrganizationId), token, null,
                forward(listener));
    }

    public static void getListPatientProgram(String token, String programId, ResponseListener listener) {
        request("GET", ApiEndPoints.PATIENT_PROGRAMS + query("program_id", programId), token, null, forward(listener));
    }

    public static void getProgramDoctors(String token, String search, int page, ResponseListener listener) {
        // A null search is sent as an empty search parameter.
        request("GET", ApiEndPoints.DOCTORS + query("search", search, "page", page), token, null, forward(listener));
    }

    public static void getProgramPharmacies(String token, String search, int page, ResponseListener listener) {
        request("GET", ApiEndPoints.PROGRAM_PHARMACIES + query("search", search, "page", page), token, null,
                forward(listener));
    }

    public static void verifyDoctorCode(String doctorCode, String doctorId, String locale, String token,
                                        ResponseListener listener) {
        // locale goes in both the query and the body, as in login.
        request("POST", ApiEndPoints.VALIDATE_DOCTOR_CODE + query("locale", locale), token,
                body("doctor_code", doctorCode, "doctor_id", doctorId, "locale", locale), forward(listener));
    }

    /**
     * Either programProfileId (a known program profile) or the patient fields are given; null ones are
     * left out of the body.
     */
    public static void registerInPSPAndOpenCycle(String programId, String planId, String doctorId, String pharmacyId,
                                                 String patientId, String patientName, String phoneNumber,
                                                 String programProfileId, String token, ResponseListener listener) {
        // Key spellings such as patient_ID are sent exactly as written here.
        request("POST", ApiEndPoints.PATIENT_PROGRAMS, token,
                body("program_id", programId, "plan_id", planId, "doctor_id", doctorId, "pharmacy_id", pharmacyId,
                        "program_profile_id", programProfileId, "patient_ID", patientId, "name", patientName,
                        "phone_number", phoneNumber),
                forward(listener));
    }

    // Transport

    private static String sessionToken() {
        // The stored session is read on every call, so a logout takes effect from the next
        // request.
        SessionManager session = SessionManager.getInstance();
        // Returns null for a signed-out user; request then sends no Authorization header, and it
        // sends none for an empty stored token either.
        return session.isLoggedIn() ? session.getKeyAuthToken() : null;
    }

    /**
     * Adapts a ResponseListener without changing the data; a null listener makes the callback
     * throw on the main thread.
     */
    private static HandleResponseListener forward(final ResponseListener listener) {
        return new HandleResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onFailure(error, errorCode);
            }
        };
    }

    /**
     * Stores the answer's "user" as the session user before the caller is told, since callers read
     * fields of the session user (membership, program_profile, orders_not_delivered...) afterwards.
     */
    private static HandleResponseListener storingUser(final ResponseListener listener) {
        return new HandleResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // optJSONObject returns null when user is missing or is not an object, and the
                // stored session user is then left as it was.
                JSONObject user = response.optJSONObject("user");
                if (user != null) {
                    // The user is passed through a string, so User.create parses the same form
                    // that SessionManager stores.
                    SessionManager.getInstance().setUser(User.create(user.toString()));
                }
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onFailure(error, errorCode);
            }
        };
    }

    /** Builds a JSON body from key/value pairs; null values are left out. */
    private static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            // Pairs are read two at a time: an odd count throws ArrayIndexOutOfBoundsException,
            // and a key that is not a String throws ClassCastException.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // JSONObject.put with a null value removes the key, and that is how optional
                // fields are dropped.
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException here means an invalid value, such as a NaN double; it is rethrown
            // unchecked on the caller's thread, before any request starts.
            throw new IllegalArgumentException(e);
        }
        return body;
    }

    /** Builds "?k=v&k=v" with URL-encoded values; a null value is sent empty. */
    private static String query(Object... keysAndValues) {
        StringBuilder query = new StringBuilder();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                // Keys are appended unencoded and only values pass through URLEncoder, which turns
                // a space into +: search "a b" becomes search=a+b.
                query.append(i == 0 ? '?' : '&').append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch should not be reached.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static void request(final String method, final String url, final String token, final JSONObject body,
                                final HandleResponseListener listener) {
        // Everything below runs on a pool thread, and only the posted runnables touch the
        // listener.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Stays 0 if the connection fails before getResponseCode, and that 0 is the code
                // reported when the server cannot be reached.
                int code = 0;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    // Allows 30 s to connect and 60 s per read; exceeding either raises an
                    // IOException, which is reported as NETWORK_ERROR.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(60000);
                    connection.setRequestProperty("Accept", "application/json");
                    if (token != null && !token.isEmpty()) {
                        // The token is sent as the whole header value, with no scheme prefix
                        // added.
                        connection.setRequestProperty("Authorization", token);
                    }
                    if (body != null) {
                        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                        // setDoOutput must come before getOutputStream; try-with-resources closes
                        // the stream before the status is read.
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(bytes);
                        }
                    }
                    // getResponseCode sends the request if it has not gone yet, then returns the
                    // status.
                    code = connection.getResponseCode();
                    // For statuses of 400 and up the body is on the error stream; getErrorStream
                    // can return null, and read turns that into an empty string.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    text = read(in);
                    connection.disconnect();
                } catch (IOException e) {
                    deliverFailure(listener, NETWORK_ERROR, code);
                    return;
                }
                JSONObject json = null;
                try {
                    // Example: an empty or whitespace-only body becomes {}, so a 204 still reaches
                    // onSuccess; a JSON array or an HTML page leaves json null.
                    json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    // not a JSON object: a success without usable payload, or an error page
                }
                // Success needs both a 2xx status and an object body; a 2xx with non-object text
                // falls through to failure, with GENERIC_ERROR and that 2xx code.
                if (code >= 200 && code < 300 && json != null) {
                    // Copied to a final local so the anonymous Runnable can capture it.
                    final JSONObject response = json;
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(response);
                        }
                    });
                    // Returning here means exactly one callback is posted for each request.
                    return;
                }
                // message takes precedence over error: {"error":"x"} gives x, but
                // {"message":"","error":"x"} gives an empty string and therefore GENERIC_ERROR.
                String message = json == null ? "" : json.optString("message", json.optString("error", ""));
                deliverFailure(listener, message.isEmpty() ? GENERIC_ERROR : message, code);
            }
        });
    }

    private static void deliverFailure(final HandleResponseListener listener, final String message, final int code) {
        // Posted so that onFailure always runs on the main thread, whichever thread found the
        // error.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(message, code);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        // A null stream, such as getErrorStream returns when there is no body, reads as an empty
        // string.
        if (in == null) {
            return "";
        }
        // try-with-resources closes the stream even when a read fails, and the IOException still
        // propagates to request.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
