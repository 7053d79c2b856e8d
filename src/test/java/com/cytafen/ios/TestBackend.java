/*
 * Runs one in-process backend for the whole test JVM and gives tests what they need around it. It
 * hands the base URL to the app through a system property, waits on the looper for asynchronous
 * answers, and makes raw HTTP calls to set up data. It can also stall the server's answers and
 * reset process-wide singletons between tests. url must run before the app reads its endpoints,
 * and the other helpers call it or rely on it having run.
 */
package com.cytafen.ios;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytafen.backend.BackendServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The backend replacement (stubs/backend) started in-process once per test JVM, with the app's
 * base URL pointed at it before ApiEndPoints builds its constants; plus the calls that a test makes
 * as the backend's other users would (a new customer, a pharmacy).
 */
public final class TestBackend {
    /**
     * Created on the first url call and never replaced, so every test class shares one server and
     * all of its data.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /** Call from a static initializer of the test class, before the app loads ApiEndPoints. */
    public static synchronized String url() {
        // Together with synchronized, this check makes concurrent first calls start only one
        // server.
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Set only when the server starts, so the property never changes afterwards and always
            // matches what the app read.
            System.setProperty("cytafen.api.base_url", server.url());
        }
        return server.url();
    }

    /** Runs the main looper until the condition holds; the app's HTTP answers arrive meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15-second deadline counts from the first check. The condition is tested before each
        // idle, so a condition that is already true costs only the final idle.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Runs everything posted to the main thread so far, including answers the app's
            // background work has handed back.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause lets the server and HTTP threads make progress before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the condition holds runs whatever was posted alongside the awaited
        // answer, such as a screen start that follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One HTTP call to the backend; answers the JSON body, or throws with the status. */
    public static JSONObject call(String method, String path, String token, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            // The token is sent as the whole header value, with no scheme prefix.
            connection.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // HttpURLConnection gives the body of an error status only through getErrorStream, which
        // can be null; that case reads as empty text.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8);
        if (status >= 400) {
            // Every status from 400 up throws, with the status and body in the message, so a
            // failed setup step stops the test at once.
            throw new IllegalStateException(status + " " + text);
        }
        // An empty success body becomes an empty object rather than a JSON parse error.
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /** Registers a customer (and activates it when asked); answers the server's user object. */
    public static JSONObject newUser(boolean activated) throws Exception {
        // Eight hex characters of a random UUID keep each new user's name, email and phone apart
        // from the users that earlier tests left in the shared server.
        String tag = UUID.randomUUID().toString().substring(0, 8);
        // The phone number is 010 followed by eight digits from the tag's hash. The remainder is
        // taken before Math.abs, so it stays under 100000000 in size and abs cannot overflow, e.g.
        // a remainder of -12345 gives 01000012345. secret1 is the password that the login tests
        // use.
        JSONObject user = call("POST", "/users", null, new JSONObject()
                .put("username", "Test " + tag).put("email", tag + "@example.com")
                .put("phone_number", String.format("010%08d", Math.abs(tag.hashCode() % 100000000)))
                .put("password", "secret1").put("gender", "male").put("locale", "en").put("image", ""))
                .getJSONObject("user");
        if (activated) {
            String token = user.getString("auth_token");
            // Activation uses the code the server returned at registration. The user is then
            // fetched again so that the returned object shows the activated state.
            call("POST", "/users/" + user.getString("id") + "/activate", token,
                    new JSONObject().put("activation_code", user.getString("activation_code")));
            user = call("GET", "/users/" + user.getString("id"), token, null).getJSONObject("user");
        }
        return user;
    }

    /**
     * Runs the action while the backend holds its answers back (it answers under its store's lock), as a slow
     * network would; the held answers go out after it. The action must not call the backend itself.
     */
    public static void whileAnswersWait(Runnable action) throws Exception {
        // Makes sure the server exists before its private field is read by reflection.
        url();
        java.lang.reflect.Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        // The test thread holds the store's lock for the whole action, so server threads that
        // answer requests wait on it until the action ends.
        synchronized (store.get(server)) {
            action.run();
        }
    }

    /**
     * Each test gets a new application, but some singletons live for the whole process here (Room's
     * database, the local broadcast manager with the receivers of earlier tests' screens): every test
     * starts without them, as a new process would. Robolectric leaves the manifest's content providers
     * out, so Picasso's is installed as a device installs it.
     */
    public static void freshProcess() throws Exception {
        // Registers Picasso's provider under this authority, so Picasso can initialise from it as
        // it does on a device.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.cytafen.ios.com.squareup.picasso");
        for (java.lang.reflect.Field field : new java.lang.reflect.Field[]{
                com.cytafen.ios.database.CartRoomDatabase.class.getDeclaredField("INSTANCE"),
                androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            field.setAccessible(true);
            // Nulling the static fields makes the next lookup build a new database and a new
            // broadcast manager, so the receivers registered by earlier tests' screens are gone.
            field.set(null, null);
        }
    }
}
