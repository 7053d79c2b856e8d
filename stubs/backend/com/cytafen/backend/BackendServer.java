package com.cytafen.backend;

// Replaces the app's remote REST backend (ApiEndPoints.BASE_URL() = <host>/v1), which can't be had here:
// one in-memory server on 127.0.0.1 under "/v1" with the routes of /work/dev/routes.md, plus the
// "/v1/pharmacy/..." routes through which a pharmacy makes offers and moves orders on, as in the real system.
// Start: java -cp <classes>:gson-2.8.6.jar com.cytafen.backend.BackendServer [port]  (or -Dport=; 0 = any free port)

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One call: path parameters, query, JSON body, token and the base URL the client used. */
    public static class Req {
        final String method, base, token, acceptLanguage;
        final List<String> params;
        final Map<String, String> query;
        final JsonObject body;

        Req(String method, String base, String token, String acceptLanguage, List<String> params, Map<String, String> query, JsonObject body) {
            this.method = method;
            this.base = base;
            this.token = token;
            this.acceptLanguage = acceptLanguage;
            this.params = params;
            this.query = query;
            this.body = body;
        }

        String p(int i) {
            return params.get(i);
        }

        boolean has(String k) {
            return body.has(k) && !body.get(k).isJsonNull();
        }

        /** A body value, else the query value of that name. */
        String str(String k) {
            return has(k) ? Store.s(body, k) : query.get(k);
        }

        boolean flag(String k) {
            return Store.truthy(has(k) ? body.get(k) : query.containsKey(k) ? new JsonPrimitive(query.get(k)) : null);
        }

        String locale() {
            String l = str("locale");
            if (Store.blank(l) && acceptLanguage != null) l = acceptLanguage;
            return l != null && l.trim().startsWith("ar") ? "ar" : "en";
        }
    }

    record Route(String method, Pattern path, Function<Req, JsonObject> handler) {
    }

    final Store store;
    final HttpServer http;
    final ExecutorService executor = Executors.newFixedThreadPool(4);
    final List<Route> routes = new ArrayList<>();

    BackendServer(Store store, int port) throws IOException {
        this.store = store;
        Store s = store;
        route("POST", "/sessions", s::login);
        route("POST", "/users", s::register);
        route("POST", "/users/forgot_password", s::forgotPassword);
        route("POST", "/users/join_membership", s::joinMembership);
        route("DELETE", "/users/join_membership", s::leaveMembership);
        route("GET", "/users/{}", s::profile);
        route("PUT", "/users/{}", s::editUser);
        route("POST", "/users/{}/activate", s::activate);
        route("POST", "/users/{}/resend_activation", s::resendActivation);
        route("POST", "/users/{}/devices", s::addDevice);
        route("DELETE", "/users/{}/devices", s::removeDevice);
        route("POST", "/users/{}/feedbacks", s::feedback);
        route("GET", "/users/{}/addresses", s::addresses);
        route("POST", "/users/{}/addresses", s::addAddress);
        route("PUT", "/users/{}/addresses/{}", s::editAddress);
        route("DELETE", "/users/{}/addresses/{}", s::deleteAddress);
        route("GET", "/users/{}/rewards", s::rewards);
        route("GET", "/users/{}/notifications", s::notifications);
        route("PUT", "/users/{}/notifications/{}", s::notificationSeen);
        route("GET", "/categories", s::categories);
        route("GET", "/products", s::products);
        route("GET", "/products/alternatives", s::cheaperOptions);
        route("GET", "/products/{}", s::productDetails);
        route("GET", "/pharmacies", s::pharmacies);
        route("GET", "/pharmacies/program_pharmacies", s::programPharmacies);
        route("POST", "/requests", s::sendRequest);
        route("GET", "/requests", s::requests);
        route("GET", "/requests/{}", s::requestDetails);
        route("PUT", "/requests/{}", s::cancelRequest);
        route("GET", "/requests/{}/offers", s::offers);
        route("POST", "/orders", s::newOrder);
        route("GET", "/orders/{}", s::orderDetails);
        route("PUT", "/orders/{}", s::updateOrder);
        route("GET", "/memberships", s::memberships);
        route("POST", "/donations", s::donation);
        route("GET", "/program_organizations", s::programOrganizations);
        route("GET", "/programs", s::programs);
        route("GET", "/patient_programs", s::patientPrograms);
        route("POST", "/patient_programs", s::registerPatientProgram);
        route("GET", "/doctors", s::doctors);
        route("POST", "/doctors/validate_code", s::validateDoctorCode);
        route("POST", "/pharmacy/requests/{}/offers", s::pharmacyOffer);
        route("PUT", "/pharmacy/orders/{}/status", s::pharmacyOrderStatus);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    void route(String method, String path, Function<Req, JsonObject> handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), handler));
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh store from seed.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(Store.load(), port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes as ApiEndPoints.BASE_URL(). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/v1";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            int status = 200;
            JsonObject answer;
            try {
                answer = dispatch(ex);
                if (answer == null) return;
            } catch (Store.ApiError e) {
                status = e.status;
                answer = Store.message(e.getMessage());
            } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
                status = 422;
                answer = Store.message("Malformed request: " + e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer = Store.message("Server error: " + e);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        Store.check(path.startsWith("/v1/"), 404, "Not found");
        path = path.substring(3).replaceAll("/+$", "");
        Matcher image = Pattern.compile("/images/(\\d+)").matcher(path);
        if (method.equals("GET") && image.matches()) {
            byte[] bytes;
            String type;
            synchronized (store) {
                bytes = store.images.get(image.group(1));
                type = store.imageTypes.get(image.group(1));
            }
            Store.check(bytes != null, 404, "Image not found");
            send(ex, 200, type, bytes);
            return null;
        }
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        Store.check(body.isJsonObject(), 422, "The request body must be a JSON object");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            token = token.trim().replaceFirst("(?i)^(token|bearer)\\s+", "").replaceFirst("^token=\"?([^\"]*)\"?$", "$1").trim();
            if (token.isEmpty()) token = null;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(method)) continue;
            List<String> params = new ArrayList<>();
            for (int i = 1; i <= m.groupCount(); i++) params.add(decode(m.group(i)));
            Req req = new Req(method, base, token, ex.getRequestHeaders().getFirst("Accept-Language"), params, query, body.getAsJsonObject());
            synchronized (store) {
                return r.handler().apply(req);
            }
        }
        throw new Store.ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "0"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening at " + server.url());
    }
}
