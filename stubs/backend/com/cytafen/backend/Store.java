package com.cytafen.backend;

// Part of the local replacement for the app's remote REST backend (see BackendServer): the in-memory
// data and the rules that compute every answer. Seed data (catalogue, pharmacies, memberships,
// programs, doctors) comes from seed.json; keys starting with "_" are internal and never sent.

import com.google.gson.*;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {
    static final int PAGE_SIZE = 4, OFFER_WINDOW_MINUTES = 45;
    static final List<String> ORDER_STATUSES = List.of("preparing", "out for delivery", "delivered", "cancelled");
    static final String[] ADDRESS_KEYS = {"title", "details", "google_address", "area", "street_name",
            "building_villa_number", "floor_number", "apartment_number", "landmark", "lat", "long", "location_enabled"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final JsonObject seed;
    final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> imageTypes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    long seq = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    /** Seed from -Dbackend.seed, the class path (the build copies it there), or stubs/backend under the working folder. */
    public static Store load() throws IOException {
        String prop = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null && System.getProperty("backend.seed") == null)
                return new Store(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        return new Store(parse(Files.readString(Paths.get(prop))));
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    // ---------------------------------------------------------------- helpers

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static void check(boolean ok, int status, String message) {
        if (!ok) throw new ApiError(status, message);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        return p.getAsString().equalsIgnoreCase("true") || p.getAsString().equals("1");
    }

    static Double dbl(String v) {
        try {
            return blank(v) ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double num(JsonObject o, String k, double def) {
        Double d = dbl(s(o, k));
        return d == null ? def : d;
    }

    static String money(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    /** Puts key/value pairs (JSON elements, strings, numbers, booleans or null) into o. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        return set(new JsonObject(), kv);
    }

    static JsonObject message(String text) {
        return obj("message", text);
    }

    static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Copy without internal "_" keys; for "ar" a key's "<key>_ar" value replaces it; "*_ar" keys are dropped. */
    static JsonElement out(JsonElement e, String locale) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(out(x, locale)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject(), r = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            String k = en.getKey();
            if (k.startsWith("_") || k.endsWith("_ar")) continue;
            JsonElement v = "ar".equals(locale) && o.has(k + "_ar") && !o.get(k + "_ar").isJsonNull() ? o.get(k + "_ar") : en.getValue();
            r.add(k, out(v, locale));
        }
        return r;
    }

    static JsonObject pub(JsonObject o, String locale) {
        return o == null ? null : out(o, locale).getAsJsonObject();
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    Map<String, JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    JsonObject add(String table, JsonObject o) {
        set(o, "id", ++seq, "created_at", now(), "_created_ms", System.currentTimeMillis());
        t(table).put(String.valueOf(seq), o);
        return o;
    }

    Stream<JsonObject> of(String table, String userId) {
        return t(table).values().stream().filter(x -> userId.equals(s(x, "_user")));
    }

    static <T> Stream<T> newestFirst(Stream<T> st) {
        List<T> l = st.collect(Collectors.toList());
        Collections.reverse(l);
        return l.stream();
    }

    List<JsonObject> seedList(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonObject seedGet(String key, String id) {
        return id == null ? null : seedList(key).stream().filter(x -> id.equals(s(x, "id"))).findFirst().orElse(null);
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Keeps a URL as is; decodes a base64 image (data URI or bare) and returns the URL it is served at. */
    String image(String value, BackendServer.Req r) {
        if (blank(value)) return null;
        if (value.startsWith("http://") || value.startsWith("https://")) return value;
        String type = "image/jpeg", data = value;
        if (value.startsWith("data:")) {
            int comma = value.indexOf(',');
            check(comma > 0 && value.substring(0, comma).endsWith(";base64"), 422, "The image must be base64 encoded");
            type = value.substring(5, value.indexOf(';'));
            data = value.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            check(bytes.length > 0, 422, "The image is empty");
            String id = String.valueOf(++seq);
            images.put(id, bytes);
            imageTypes.put(id, type);
            return r.base + "/v1/images/" + id;
        } catch (IllegalArgumentException e) {
            throw new ApiError(422, "The image is not valid base64");
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject page(String key, List<JsonObject> all, BackendServer.Req r) {
        return page(key, all, r, PAGE_SIZE);
    }

    static JsonObject page(String key, List<JsonObject> all, BackendServer.Req r, int size) {
        Double p = dbl(r.str("page"));
        int page = p == null ? 1 : Math.max(1, p.intValue()), from = Math.min(all.size(), (page - 1) * size);
        return obj(key, array(all.subList(from, Math.min(all.size(), from + size)).stream()), "total_count", all.size());
    }

    // ---------------------------------------------------------------- users

    JsonObject auth(BackendServer.Req r) {
        check(r.token != null, 401, "Please log in first");
        return t("users").values().stream().filter(u -> r.token.equals(s(u, "auth_token"))).findFirst()
                .orElseThrow(() -> new ApiError(401, "Your session has expired, please log in again"));
    }

    /** The logged-in user, who must be the one named in the path. */
    JsonObject self(BackendServer.Req r) {
        JsonObject u = auth(r);
        check(r.p(0).equals(s(u, "id")), 403, "You can only access your own account");
        return u;
    }

    JsonObject userJson(JsonObject u) {
        String id = s(u, "id");
        JsonObject m = seedGet("memberships", s(u, "_membership_id"));
        return set(pub(u, "en"), "membership", pub(m, "en"), "vip", m != null, "program_profile", pub(t("profiles").get(s(u, "_profile_id")), "en"),
                "total_points", of("rewards", id).mapToLong(x -> x.get("points").getAsLong()).sum(),
                "total_orders", of("orders", id).filter(x -> "delivered".equals(s(x, "status"))).count(),
                "unseen_notifications_count", of("notifications", id).filter(n -> !truthy(n.get("seen"))).count(),
                "orders_not_delivered", array(of("orders", id).filter(x -> "delivered".equals(s(x, "status")) && !x.has("_confirmed"))
                        .map(x -> obj("order_id", x.get("id"), "order_code", x.get("order_code")))));
    }

    JsonObject userAnswer(JsonObject u) {
        return obj("user", userJson(u));
    }

    JsonObject findUser(String email, String phone) {
        return t("users").values().stream().filter(u -> !blank(email) ? email.trim().equalsIgnoreCase(s(u, "email"))
                : !blank(phone) && phone.trim().equals(s(u, "phone_number"))).findFirst().orElse(null);
    }

    void checkContact(JsonObject self, String email, String phone) {
        check(blank(email) || email.contains("@"), 422, "Please enter a valid email");
        for (JsonObject o : t("users").values()) {
            if (o == self) continue;
            check(blank(email) || !email.trim().equalsIgnoreCase(s(o, "email")), 422, "This email is already registered");
            check(blank(phone) || !phone.trim().equals(s(o, "phone_number")), 422, "This phone number is already registered");
        }
    }

    JsonObject newUser(BackendServer.Req r, String name, String phone, String email) {
        check(!blank(name), 422, "Please enter your name");
        check(!blank(phone), 422, "Please enter your phone number");
        checkContact(null, email, phone);
        JsonObject u = add("users", obj("username", name.trim(), "email", blank(email) ? "" : email.trim(), "phone_number", phone.trim(),
                "gender", r.str("gender"), "image", image(r.str("image"), r), "locale", r.locale(), "auth_token", token(),
                "activated", false, "activation_code", code(4), "notification_enabled", true));
        u.addProperty("promocode", "CY" + s(u, "id") + code(3));
        return u;
    }

    JsonObject register(BackendServer.Req r) {
        String password = r.str("password");
        check(password != null && password.length() >= 6, 422, "The password must be at least 6 characters");
        JsonObject u = newUser(r, r.str("username"), r.str("phone_number"), r.str("email"));
        u.addProperty("_password", password);
        return userAnswer(u);
    }

    JsonObject login(BackendServer.Req r) {
        if (!blank(r.str("provider"))) return socialLogin(r);
        String email = r.str("email"), phone = r.str("phone_number");
        check(!blank(email) || !blank(phone), 422, "Please enter your email or phone number");
        JsonObject u = findUser(email, phone);
        check(u != null && Objects.equals(r.str("password"), s(u, "_password")), 422, "Wrong email, phone number or password");
        u.addProperty("locale", r.locale());
        return userAnswer(u);
    }

    JsonObject socialLogin(BackendServer.Req r) {
        String provider = r.str("provider"), providerId = r.str("provider_id"), email = r.str("email"), phone = r.str("phone_number");
        check(!blank(providerId), 422, "The " + provider + " account id is missing");
        JsonObject u = t("users").values().stream().filter(x -> provider.equals(s(x, "_provider")) && providerId.equals(s(x, "_provider_id")))
                .findFirst().orElse(blank(email) ? null : findUser(email, null));
        if (u == null) {
            check(!blank(phone), 422, "Please complete your data to finish signing up");
            String name = r.str("username");
            u = newUser(r, blank(name) ? email : name, phone, email);
        }
        return userAnswer(set(u, "_provider", provider, "_provider_id", providerId, "locale", r.locale()));
    }

    JsonObject profile(BackendServer.Req r) {
        return userAnswer(self(r));
    }

    JsonObject editUser(BackendServer.Req r) {
        JsonObject u = self(r);
        String email = r.str("email"), phone = r.str("phone_number"), password = r.str("password");
        checkContact(u, email, phone);
        if (r.has("username")) {
            check(!blank(r.str("username")), 422, "Please enter your name");
            u.addProperty("username", r.str("username").trim());
        }
        if (r.has("email")) u.addProperty("email", email.trim());
        if (r.has("gender")) u.addProperty("gender", r.str("gender"));
        if (r.has("image")) u.addProperty("image", image(r.str("image"), r));
        if (!blank(phone) && !phone.trim().equals(s(u, "phone_number")))
            set(u, "phone_number", phone.trim(), "activated", false, "activation_code", code(4));
        if (r.has("locale")) {
            check(List.of("en", "ar").contains(r.str("locale")), 422, "Unsupported language");
            u.addProperty("locale", r.str("locale"));
        }
        if (r.has("notification_enabled")) u.addProperty("notification_enabled", r.flag("notification_enabled"));
        if (password != null) {
            check(Objects.equals(r.str("old_password"), s(u, "_password")), 422, "The old password is not correct");
            check(password.length() >= 6, 422, "The password must be at least 6 characters");
            u.addProperty("_password", password);
        }
        return userAnswer(u);
    }

    JsonObject activate(BackendServer.Req r) {
        JsonObject u = self(r);
        String c = r.str("activation_code");
        check(c != null && c.trim().equals(s(u, "activation_code")), 422, "The activation code is not correct");
        u.addProperty("activated", true);
        return userAnswer(u);
    }

    JsonObject resendActivation(BackendServer.Req r) {
        JsonObject u = self(r);
        // Nothing is delivered here. The new code is only kept on the user record, and the answer
        // just names the email or phone. A live backend has to get the code to the user before
        // activate can succeed.
        u.addProperty("activation_code", code(4));
        String email = blank(r.str("email")) ? s(u, "email") : r.str("email");
        boolean byEmail = "email".equals(r.str("verify_by")) && !blank(email);
        return message("A new activation code was sent to " + (byEmail ? email : s(u, "phone_number")));
    }

    JsonObject forgotPassword(BackendServer.Req r) {
        String email = r.str("email");
        check(!blank(email), 422, "Please enter your email");
        JsonObject u = findUser(email, null);
        check(u != null, 404, "No account is registered with this email");
        // Only the reset token is stored on the user. No email goes out, and none of the routes
        // registered in BackendServer reads this token back.
        u.addProperty("_reset_token", token());
        return message("Instructions to reset your password were sent to " + email.trim());
    }

    JsonObject addDevice(BackendServer.Req r) {
        JsonObject u = self(r);
        String fcm = r.str("fcm_token"), device = r.str("device_id");
        check(!blank(fcm) && !blank(device), 422, "fcm_token and device_id are required");
        if (!u.has("_devices")) u.add("_devices", new JsonArray());
        JsonArray devices = u.getAsJsonArray("_devices");
        for (int i = devices.size() - 1; i >= 0; i--)
            if (device.equals(s(devices.get(i).getAsJsonObject(), "device_id"))) devices.remove(i);
        devices.add(obj("fcm_token", fcm, "device_id", device));
        return obj("message", "Device registered", "devices_count", devices.size());
    }

    JsonObject removeDevice(BackendServer.Req r) {
        JsonObject u = self(r);
        JsonArray devices = u.has("_devices") ? u.getAsJsonArray("_devices") : new JsonArray();
        String fcm = r.str("fcm_token"), device = r.str("device_id");
        int removed = 0;
        for (int i = devices.size() - 1; i >= 0; i--) {
            JsonObject d = devices.get(i).getAsJsonObject();
            if ((!blank(device) && device.equals(s(d, "device_id"))) || (!blank(fcm) && fcm.equals(s(d, "fcm_token")))) {
                devices.remove(i);
                removed++;
            }
        }
        return obj("message", removed > 0 ? "Device removed" : "No such device", "devices_count", devices.size());
    }

    JsonObject feedback(BackendServer.Req r) {
        JsonObject u = self(r);
        check(!blank(r.str("message")), 422, "Please write your feedback");
        return obj("feedback", pub(add("feedbacks", obj("_user", u.get("id"), "message", r.str("message"))), "en"));
    }

    // ---------------------------------------------------------------- addresses

    JsonObject addresses(BackendServer.Req r) {
        return obj("addresses", array(of("addresses", s(self(r), "id")).map(a -> pub(a, "en"))));
    }

    JsonObject address(JsonObject u, String id) {
        JsonObject a = t("addresses").get(id);
        check(a != null && s(u, "id").equals(s(a, "_user")), 404, "Address not found");
        return a;
    }

    void fillAddress(JsonObject a, BackendServer.Req r) {
        for (String k : ADDRESS_KEYS) if (r.body.has(k)) a.add(k, r.body.get(k));
    }

    /** The place's name, as the server's map lookup gives it when the app sent none: its street and area, else its point. */
    static String placeName(JsonObject a) {
        String name = Stream.of("street_name", "area").map(k -> s(a, k)).filter(v -> !blank(v)).collect(Collectors.joining(", "));
        return name.isEmpty() ? s(a, "lat") + ", " + s(a, "long") : name;
    }

    JsonObject addAddress(BackendServer.Req r) {
        JsonObject a = obj("_user", self(r).get("id"));
        fillAddress(a, r);
        check(!blank(s(a, "details")) || !blank(s(a, "google_address")) || !blank(s(a, "title")), 422, "Please enter the address");
        if (blank(s(a, "google_address"))) a.addProperty("google_address", placeName(a));
        return obj("address", pub(add("addresses", a), "en"));
    }

    JsonObject editAddress(BackendServer.Req r) {
        JsonObject a = address(self(r), r.p(1));
        fillAddress(a, r);
        return obj("address", pub(a, "en"));
    }

    JsonObject deleteAddress(BackendServer.Req r) {
        address(self(r), r.p(1));
        t("addresses").remove(r.p(1));
        return message("Address deleted");
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject categories(BackendServer.Req r) {
        return obj("categories", array(seedList("categories").stream().map(c -> pub(c, r.locale()))));
    }

    JsonObject product(String id) {
        JsonObject p = seedGet("products", id);
        check(p != null, 404, "This product is no longer available");
        return p;
    }

    JsonObject products(BackendServer.Req r) {
        String cat = r.str("category_id"), sub = r.str("subcategory_id"), q = r.str("search");
        String ql = blank(q) ? null : q.trim().toLowerCase();
        Stream<JsonObject> st = seedList("products").stream();
        if (r.flag("is_suggestion")) st = st.filter(p -> truthy(p.get("featured")));
        if (!blank(cat)) st = st.filter(p -> cat.equals(s(p, "category_id")));
        if (!blank(sub)) st = st.filter(p -> sub.equals(s(p, "subcategory_id")));
        if (ql != null) st = st.filter(p -> Stream.of("name", "name_ar", "scientific_name", "company")
                .anyMatch(k -> s(p, k) != null && s(p, k).toLowerCase().contains(ql)));
        else if (r.flag("is_search")) st = Stream.empty();
        List<JsonObject> all = st.collect(Collectors.toList());
        JsonObject o = page("products", all.stream().map(p -> pub(p, r.locale())).collect(Collectors.toList()), r);
        o.addProperty("matched", ql == null || all.stream().anyMatch(p -> Stream.of("name", "name_ar")
                .anyMatch(k -> s(p, k) != null && s(p, k).toLowerCase().startsWith(ql))));
        return o;
    }

    JsonObject productDetails(BackendServer.Req r) {
        return obj("product", pub(product(r.p(0)), r.locale()));
    }

    /** Pages of 10: the app's list asks for page round(loaded / 10) + 1. */
    JsonObject cheaperOptions(BackendServer.Req r) {
        JsonObject p = product(r.str("product_id"));
        double price = num(p, "price", 0);
        return page("products", seedList("products").stream()
                .filter(x -> !s(x, "id").equals(s(p, "id")) && s(p, "scientific_name").equalsIgnoreCase(s(x, "scientific_name")) && num(x, "price", 0) < price)
                .sorted(Comparator.comparingDouble(x -> num(x, "price", 0))).map(x -> pub(x, r.locale())).collect(Collectors.toList()), r, 10);
    }

    JsonObject pharmacyJson(String id, String locale) {
        JsonObject p = seedGet("pharmacies", id);
        if (p == null) return null;
        JsonObject o = pub(p, locale);
        OptionalDouble rate = t("orders").values().stream().filter(x -> id.equals(s(x, "_pharmacy")) && num(x, "rate", 0) > 0)
                .mapToDouble(x -> num(x, "rate", 0)).average();
        if (rate.isPresent()) o.addProperty("rate", Math.round(rate.getAsDouble() * 10) / 10.0);
        return o;
    }

    List<JsonObject> pharmacyList(BackendServer.Req r, boolean program) {
        String q = r.str("search");
        Double lat = dbl(r.str("lat")), lng = dbl(r.str("long"));
        Stream<JsonObject> st = seedList("pharmacies").stream().filter(p -> !program || truthy(p.get("_program")));
        if (!blank(q)) st = st.filter(p -> Stream.of("name", "name_ar").anyMatch(k -> s(p, k) != null && s(p, k).toLowerCase().contains(q.trim().toLowerCase())));
        if (lat != null && lng != null) st = st.sorted(Comparator.comparingDouble(p -> km(lat, lng, num(p, "lat", 0), num(p, "long", 0))));
        return st.map(p -> pharmacyJson(s(p, "id"), r.locale())).collect(Collectors.toList());
    }

    JsonObject pharmacies(BackendServer.Req r) {
        return page("pharmacies", pharmacyList(r, false), r);
    }

    JsonObject programPharmacies(BackendServer.Req r) {
        auth(r);
        return page("pharmacies", pharmacyList(r, true), r);
    }

    // ---------------------------------------------------------------- requests, offers, orders

    JsonObject ownRequest(JsonObject u, String id) {
        JsonObject req = t("requests").get(id);
        check(req != null, 404, "Request not found");
        check(s(u, "id").equals(s(req, "_user")), 403, "This request belongs to another user");
        return req;
    }

    JsonObject orderOf(JsonObject req) {
        return t("orders").get(s(req, "_order"));
    }

    JsonObject requestJson(JsonObject req, String locale) {
        JsonObject o = pub(req, locale), order = orderOf(req);
        o.add("request_pharmacies", array(Stream.of(s(req, "_pharmacies").split(",")).map(id -> pharmacyJson(id, locale))));
        o.addProperty("offers_count", t("offers").values().stream().filter(x -> s(req, "id").equals(s(x, "_request"))).count());
        String pharmacy = order != null ? s(order, "_pharmacy") : s(req, "pharmacy_id");
        o.add("pharmacy", blank(pharmacy) ? JsonNull.INSTANCE : pharmacyJson(pharmacy, locale));
        if (order != null) set(o, "order_id", order.get("id"), "order_code", order.get("order_code"), "order_status", order.get("status"), "rate", order.get("rate"));
        long minutes = (System.currentTimeMillis() - req.get("_created_ms").getAsLong()) / 60000;
        o.addProperty("timer", "pending".equals(s(req, "status")) ? Math.max(0, OFFER_WINDOW_MINUTES - minutes) : 0);
        return o;
    }

    boolean isHistory(JsonObject req) {
        JsonObject order = orderOf(req);
        String status = s(req, "status"), orderStatus = order == null ? null : s(order, "status");
        return List.of("cancelled", "delivered").contains(status) || "delivered".equals(orderStatus) || "cancelled".equals(orderStatus);
    }

    Integer promoDiscount(String promo, JsonObject u) {
        for (JsonObject p : seedList("promo_codes")) if (promo.trim().equalsIgnoreCase(s(p, "code"))) return p.get("discount").getAsInt();
        boolean referral = t("users").values().stream().anyMatch(x -> x != u && promo.trim().equalsIgnoreCase(s(x, "promocode")));
        return referral ? seed.get("referral_discount").getAsInt() : null;
    }

    JsonObject sendRequest(BackendServer.Req r) {
        JsonObject u = auth(r), req = new JsonObject();
        String uid = s(u, "id"), pharmacyId = r.str("pharmacy_id"), addressId = r.str("address_id"), locale = r.locale();
        boolean pickup = r.flag("pickup"), program = r.flag("program");
        JsonObject addr = blank(addressId) ? null : t("addresses").get(addressId);
        check(blank(addressId) || (addr != null && uid.equals(s(addr, "_user"))), 422, "Please choose one of your addresses");
        check(pickup || addr != null, 422, "Please choose a delivery address");
        JsonArray items = new JsonArray();
        List<JsonObject> pharmacies;
        JsonObject cycle = null;
        int discount = 0;
        if (program) {
            cycle = t("patient_programs").get(r.str("patient_program_id"));
            check(cycle != null && uid.equals(s(cycle, "_user")), 404, "Program cycle not found");
            check(!truthy(cycle.get("closed")), 422, "This program cycle is closed");
            check(s(cycle, "pending_step") == null, 422, "A request for this cycle is already in progress");
            int step = (int) num(r.body, "pending_step", 0), current = cycle.get("current_step").getAsInt();
            List<JsonObject> doses = doses(plan(s(cycle, "_plan_id")));
            check(step > current && step <= doses.size(), 422, "Please choose the next dose of your plan");
            for (JsonObject d : doses) {
                int ds = d.get("step").getAsInt();
                if (ds <= current || ds > step) continue;
                items.add(obj("item_id", ++seq, "id", d.get("id"), "type", "program", "value", d.get("id"), "name", d.get("name"),
                        "price", d.get("price"), "image_url", d.get("image"), "quantity", "1", "quantity_type", "package"));
            }
            if (blank(pharmacyId)) pharmacyId = s(cycle, "pharmacy_id");
            JsonObject ph = seedGet("pharmacies", pharmacyId);
            check(ph != null && truthy(ph.get("_program")), 422, "Please choose a program pharmacy");
            pharmacies = List.of(ph);
            set(req, "patient_program_id", s(cycle, "id"), "_pending_step", step);
        } else {
            JsonArray in = r.body.has("items") && r.body.get("items").isJsonArray() ? r.body.getAsJsonArray("items") : new JsonArray();
            check(in.size() > 0, 422, "Your cart is empty");
            List<String> limited = new ArrayList<>();
            for (JsonElement e : in) {
                JsonObject it = e.getAsJsonObject(), item;
                String type = blank(s(it, "type")) ? "product" : s(it, "type"), value = s(it, "value");
                if (type.equals("product")) {
                    JsonObject p = seedGet("products", value);
                    check(p != null, 422, "An item in your cart is no longer available");
                    item = pub(p, locale);
                    if (truthy(p.get("shortage"))) limited.add(s(item, "name"));
                } else if (type.equals("text")) {
                    check(!blank(value), 422, "Please write the name of the item");
                    item = obj("name", value);
                } else {
                    check(type.equals("image"), 422, "Unknown item type: " + type);
                    value = image(s(it, "image"), r);
                    check(value != null, 422, "Please attach the prescription image");
                    item = obj("image_url", value);
                }
                items.add(set(item, "item_id", ++seq, "type", type, "value", value, "quantity", blank(s(it, "quantity")) ? "1" : s(it, "quantity"),
                        "quantity_type", blank(s(it, "quantity_type")) ? "package" : s(it, "quantity_type"), "notes", s(it, "notes")));
            }
            check(!r.flag("must_have_all_items") || limited.isEmpty(), 403, "These items are in limited stock: "
                    + String.join(", ", limited) + ". Edit your order or accept offers without them.");
            String promo = r.str("promo_code");
            if (!blank(promo)) {
                Integer d = promoDiscount(promo, u);
                check(d != null, 422, "The promo code is not valid");
                discount = d;
                req.addProperty("promo_code", promo.trim());
            }
            check(blank(pharmacyId) || seedGet("pharmacies", pharmacyId) != null, 422, "This pharmacy is not available");
            String only = pharmacyId;
            Double lat = addr == null ? null : dbl(s(addr, "lat")), lng = addr == null ? null : dbl(s(addr, "long"));
            boolean located = !pickup && lat != null && lng != null && (lat != 0 || lng != 0);
            pharmacies = seedList("pharmacies").stream().filter(p -> blank(only) || only.equals(s(p, "id")))
                    .filter(p -> !located || km(lat, lng, num(p, "lat", 0), num(p, "long", 0)) <= num(p, "_coverage_km", 0))
                    .collect(Collectors.toList());
            if (pharmacies.isEmpty()) return message("No pharmacy covers your area right now, please try again later");
        }
        set(req, "_user", uid, "_pharmacies", pharmacies.stream().map(p -> s(p, "id")).collect(Collectors.joining(",")), "status", "pending",
                "pharmacy_id", blank(pharmacyId) ? null : pharmacyId, "address", pub(addr, "en"), "request_items", items, "program", program,
                "pickup", pickup, "general_notes", r.str("general_notes"), "discount", discount, "rate", 0);
        for (String k : List.of("auto_accept", "must_have_all_items", "accept_alternative", "contact_option")) req.addProperty(k, r.flag(k));
        add("requests", req).addProperty("request_code", String.format("RQ%05d", seq));
        if (cycle != null) cycle.add("pending_step", req.get("_pending_step"));
        return obj("request", requestJson(req, locale));
    }

    JsonObject requests(BackendServer.Req r) {
        String uid = s(auth(r), "id"), type = r.str("type");
        return obj("requests", array(newestFirst(of("requests", uid))
                .filter(x -> blank(type) || isHistory(x) == "history".equals(type)).map(x -> requestJson(x, r.locale()))));
    }

    JsonObject requestDetails(BackendServer.Req r) {
        return obj("request", requestJson(ownRequest(auth(r), r.p(0)), r.locale()));
    }

    JsonObject offerJson(JsonObject off, String locale) {
        JsonObject o = pub(off, locale);
        o.add("pharmacy", pharmacyJson(s(off, "_pharmacy"), locale));
        return o;
    }

    JsonObject offers(BackendServer.Req r) {
        JsonObject req = ownRequest(auth(r), r.p(0));
        return obj("offers", array(t("offers").values().stream().filter(x -> s(req, "id").equals(s(x, "_request")))
                .map(x -> offerJson(x, r.locale()))));
    }

    void releaseCycle(JsonObject req) {
        JsonObject cycle = t("patient_programs").get(s(req, "patient_program_id"));
        if (cycle != null) cycle.add("pending_step", JsonNull.INSTANCE);
    }

    JsonObject cancelRequest(BackendServer.Req r) {
        JsonObject req = ownRequest(auth(r), r.p(0)), order = orderOf(req);
        check("cancelled".equals(r.str("status")), 422, "A request can only be cancelled");
        check(!"cancelled".equals(s(req, "status")), 422, "This request is already cancelled");
        check(order == null || "preparing".equals(s(order, "status")), 422, "This order can no longer be cancelled");
        set(req, "status", "cancelled", "cancellation_reason", r.str("reason_to_cancel"));
        if (order != null) order.addProperty("status", "cancelled");
        releaseCycle(req);
        return obj("request", requestJson(req, r.locale()));
    }

    JsonObject orderJson(JsonObject order, String locale) {
        JsonObject o = pub(order, locale);
        o.add("pharmacy", pharmacyJson(s(order, "_pharmacy"), locale));
        return o;
    }

    JsonObject placeOrder(JsonObject off, JsonObject req) {
        check("pending".equals(s(req, "status")), 422, "This request is no longer waiting for offers");
        JsonObject order = obj("_user", req.get("_user"), "_request", req.get("id"), "_pharmacy", off.get("_pharmacy"), "address", req.get("address"),
                "order_items", off.get("offer_items").deepCopy(), "status", "preparing", "rate", 0, "points", (long) (num(off, "total_price", 0) / 10),
                "pickup", req.get("pickup"), "general_notes", req.get("general_notes"));
        for (String k : List.of("total_price", "discount", "delivery_fees", "delivery_time")) order.add(k, off.get(k));
        add("orders", order).addProperty("order_code", String.format("OR%05d", seq));
        set(req, "status", "accepted", "_order", order.get("id"));
        return order;
    }

    JsonObject newOrder(BackendServer.Req r) {
        JsonObject u = auth(r), off = t("offers").get(r.str("offer_id"));
        check(off != null, 404, "This offer is no longer available");
        JsonObject order = placeOrder(off, ownRequest(u, s(off, "_request")));
        return obj("message", "Your order was sent to " + s(pharmacyJson(s(order, "_pharmacy"), r.locale()), "name"), "order", orderJson(order, r.locale()));
    }

    JsonObject ownOrder(JsonObject u, String id) {
        JsonObject order = t("orders").get(id);
        check(order != null, 404, "Order not found");
        check(s(u, "id").equals(s(order, "_user")), 403, "This order belongs to another user");
        return order;
    }

    JsonObject orderDetails(BackendServer.Req r) {
        JsonObject order = ownOrder(auth(r), r.p(0));
        return obj("message", "Your order " + s(order, "order_code") + " is " + s(order, "status"), "order", orderJson(order, r.locale()));
    }

    /** The order reached the customer: points, and the program cycle moves on to the delivered step (with its patch number). */
    void deliver(JsonObject order, String patchNumber) {
        order.addProperty("status", "delivered");
        JsonObject req = t("requests").get(s(order, "_request"));
        add("rewards", obj("_user", order.get("_user"), "points", order.get("points"), "type", "order", "request_id", req.get("id"), "request_code", req.get("request_code")));
        JsonObject cycle = t("patient_programs").get(s(req, "patient_program_id"));
        if (cycle != null) {
            int step = req.get("_pending_step").getAsInt();
            if (!cycle.has("_delivered")) cycle.add("_delivered", new JsonObject());
            if (!cycle.has("_patch_numbers")) cycle.add("_patch_numbers", new JsonObject());
            for (int i = cycle.get("current_step").getAsInt() + 1; i <= step; i++) {
                cycle.getAsJsonObject("_delivered").addProperty(String.valueOf(i), now());
                cycle.getAsJsonObject("_patch_numbers").addProperty(String.valueOf(i), patchNumber);
            }
            set(cycle, "current_step", step, "pending_step", null, "closed", step >= doses(plan(s(cycle, "_plan_id"))).size(), "updated_at", now());
        }
    }

    JsonObject updateOrder(BackendServer.Req r) {
        JsonObject order = ownOrder(auth(r), r.p(0));
        String status = s(order, "status");
        if (r.has("rate")) {
            Double rate = dbl(r.str("rate"));
            check(rate != null && rate >= 1 && rate <= 5, 422, "The rating must be from 1 to 5");
            check("delivered".equals(status), 422, "You can rate an order once it is delivered");
            order.addProperty("rate", rate);
        } else {
            check(r.has("delivered"), 422, "Nothing to update");
            boolean received = r.flag("delivered");
            set(order, "_confirmed", true, "customer_delivered", received, "customer_delivery_comment", r.str("customer_delivery_comment"));
            if (received && !"delivered".equals(status) && !"cancelled".equals(status)) deliver(order, null);
        }
        return obj("order", orderJson(order, r.locale()));
    }

    // ---------------------------------------------------------------- pharmacy side

    void notifyUser(JsonObject req, JsonObject order, String type, String title, String body) {
        // The notice is only stored for the notifications route. Nothing is pushed to the
        // fcm_token values that addDevice keeps, so the app sees offers and order updates only
        // when it asks for them.
        add("notifications", obj("_user", req.get("_user"), "title", title, "body", body, "type", type, "seen", false, "request_id", req.get("id"),
                "request_code", req.get("request_code"), "request_created_at", req.get("created_at"), "_order", order == null ? null : order.get("id")));
    }

    /** A pharmacy answers a request: items (default: every priced request item), discount, delivery fees and time. */
    JsonObject pharmacyOffer(BackendServer.Req r) {
        JsonObject req = t("requests").get(r.p(0));
        check(req != null, 404, "Request not found");
        String pid = r.str("pharmacy_id"), locale = r.locale();
        check(!blank(pid) && List.of(s(req, "_pharmacies").split(",")).contains(pid), 403, "This request was not sent to this pharmacy");
        check("pending".equals(s(req, "status")), 422, "This request is no longer waiting for offers");
        check(t("offers").values().stream().noneMatch(x -> s(req, "id").equals(s(x, "_request")) && pid.equals(s(x, "_pharmacy"))),
                422, "This pharmacy already made an offer on this request");
        JsonArray asked = req.getAsJsonArray("request_items"), items = new JsonArray(), in = new JsonArray();
        if (r.body.has("items") && r.body.get("items").isJsonArray()) in = r.body.getAsJsonArray("items");
        else for (JsonElement e : asked) if (e.getAsJsonObject().has("price")) in.add(obj("item_id", e.getAsJsonObject().get("item_id")));
        Set<String> covered = new HashSet<>();
        double subtotal = 0;
        for (JsonElement e : in) {
            JsonObject it = e.getAsJsonObject(), asked1 = null;
            String itemId = s(it, "item_id"), productId = s(it, "product_id");
            for (JsonElement a : asked) {
                JsonObject ao = a.getAsJsonObject();
                if ((itemId != null && itemId.equals(s(ao, "item_id"))) || (itemId == null && productId != null
                        && "product".equals(s(ao, "type")) && productId.equals(s(ao, "value")))) asked1 = ao;
            }
            check(itemId == null || asked1 != null, 422, "Unknown request item " + itemId);
            JsonObject item = productId != null ? pub(product(productId), locale) : asked1 != null ? asked1.deepCopy() : null;
            check(item != null, 422, "Each offer item needs an item_id or a product_id");
            boolean alternative = it.has("is_alternative") ? truthy(it.get("is_alternative")) : asked1 == null;
            check(!alternative || truthy(req.get("accept_alternative")), 422, "The customer does not accept alternatives");
            if (it.has("price")) item.add("price", it.get("price"));
            check(item.has("price") && !item.get("price").isJsonNull(), 422, "Please set a price for " + s(item, "name"));
            Map<String, String> defaults = Map.of("quantity", "1", "quantity_type", "package");
            for (String k : List.of("quantity", "quantity_type", "notes"))
                item.addProperty(k, s(it, k) != null ? s(it, k) : asked1 != null ? s(asked1, k) : defaults.get(k));
            set(item, "is_alternative", alternative, "pharmacy_id", pid);
            Double qty = dbl(s(item, "quantity"));
            subtotal += num(item, "price", 0) * (qty == null ? 1 : qty);
            if (asked1 != null) covered.add(s(asked1, "item_id"));
            items.add(item);
        }
        check(items.size() > 0, 422, "The offer has no items");
        boolean complete = covered.size() == asked.size();
        check(complete || !truthy(req.get("must_have_all_items")), 422, "The customer only accepts offers with all items");
        JsonObject pharmacy = seedGet("pharmacies", pid), off = new JsonObject();
        double discount = num(r.body, "discount", 0), fees = truthy(req.get("pickup")) ? 0 : num(r.body, "delivery_fees", num(pharmacy, "standard_delivery_charge", 0));
        add("offers", set(off, "_request", req.get("id"), "_pharmacy", pid, "offer_items", items,
                "total_price", Double.valueOf(money(subtotal * (100 - req.get("discount").getAsInt()) / 100 - discount + fees)),
                "discount", money(discount), "delivery_fees", money(fees), "delivery_time", blank(r.str("delivery_time")) ? "60" : r.str("delivery_time"),
                "totally_fulfilled", complete));
        String name = s(pharmacy, "name");
        notifyUser(req, null, "offer", "New offer", name + " sent an offer for your request " + s(req, "request_code"));
        JsonObject o = obj("offer", offerJson(off, locale));
        if (truthy(req.get("auto_accept")) && complete) {
            JsonObject order = placeOrder(off, req);
            notifyUser(req, order, "order", "Order placed", "Your order " + s(order, "order_code") + " was sent to " + name);
            o.add("order", orderJson(order, locale));
        }
        return o;
    }

    /** A pharmacy moves an order on: preparing, out for delivery, delivered (with a program dose's patch_number) or cancelled. */
    JsonObject pharmacyOrderStatus(BackendServer.Req r) {
        JsonObject order = t("orders").get(r.p(0));
        check(order != null, 404, "Order not found");
        String pid = r.str("pharmacy_id"), status = r.str("status"), current = s(order, "status");
        check(blank(pid) || pid.equals(s(order, "_pharmacy")), 403, "This order belongs to another pharmacy");
        check(ORDER_STATUSES.contains(status), 422, "The status must be one of " + ORDER_STATUSES);
        check(!List.of("delivered", "cancelled").contains(current), 422, "The order is already " + current);
        JsonObject req = t("requests").get(s(order, "_request"));
        if (status.equals("delivered")) deliver(order, r.str("patch_number"));
        else order.addProperty("status", status);
        if (status.equals("cancelled")) releaseCycle(req);
        notifyUser(req, order, "order", "Order update", "Your order " + s(order, "order_code") + " is " + status);
        return obj("order", orderJson(order, r.locale()));
    }

    // ---------------------------------------------------------------- rewards, notifications, memberships, donations

    JsonObject rewards(BackendServer.Req r) {
        JsonObject u = self(r);
        return obj("rewards", array(newestFirst(of("rewards", s(u, "id"))).map(x -> pub(x, "en"))), "total_points", userJson(u).get("total_points"));
    }

    JsonObject notificationJson(JsonObject n) {
        JsonObject o = pub(n, "en"), order = t("orders").get(s(n, "_order"));
        if (order != null) set(o, "order_id", order.get("id"), "order_code", order.get("order_code"), "order_status", order.get("status"));
        return o;
    }

    JsonObject notifications(BackendServer.Req r) {
        JsonObject u = self(r);
        return obj("notifications", array(newestFirst(of("notifications", s(u, "id"))).map(this::notificationJson)),
                "unseen_notifications_count", userJson(u).get("unseen_notifications_count"));
    }

    JsonObject notificationSeen(BackendServer.Req r) {
        JsonObject u = self(r), n = t("notifications").get(r.p(1));
        check(n != null && s(u, "id").equals(s(n, "_user")), 404, "Notification not found");
        n.addProperty("seen", !r.has("seen") || r.flag("seen"));
        return obj("notification", notificationJson(n));
    }

    JsonObject memberships(BackendServer.Req r) {
        return obj("memberships", array(seedList("memberships").stream().map(m -> pub(m, "en"))));
    }

    JsonObject joinMembership(BackendServer.Req r) {
        JsonObject u = auth(r);
        String id = r.str("membership_id");
        check(seedGet("memberships", id) != null, 404, "This membership no longer exists");
        String proof = image(r.str("membership_verification_image"), r);
        check(proof != null, 422, "Please attach your membership card");
        return userAnswer(set(u, "_membership_id", id, "_membership_image", proof));
    }

    JsonObject leaveMembership(BackendServer.Req r) {
        JsonObject u = auth(r);
        check(u.has("_membership_id"), 422, "You are not a member of any organization");
        u.remove("_membership_id");
        u.remove("_membership_image");
        return obj("message", "You left the membership", "success", true);
    }

    JsonObject donation(BackendServer.Req r) {
        JsonObject u = auth(r);
        String url = image(r.str("image"), r);
        check(url != null, 422, "Please attach the image of what you donate");
        return obj("donation", pub(add("donations", obj("_user", u.get("id"), "image_url", url)), "en"), "message", "Thank you for your donation");
    }

    // ---------------------------------------------------------------- patient support programs

    JsonObject programOrganizations(BackendServer.Req r) {
        auth(r);
        return obj("programs", array(seedList("program_organizations").stream().map(x -> pub(x, r.locale()))), "general_video_url", seed.get("general_video_url"));
    }

    JsonObject plan(String id) {
        for (JsonObject p : seedList("programs"))
            for (JsonElement plan : p.getAsJsonArray("plans"))
                if (plan.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject o = plan.getAsJsonObject().deepCopy();
                    o.add("program_id", p.get("id"));
                    return o;
                }
        return null;
    }

    static List<JsonObject> doses(JsonObject plan) {
        List<JsonObject> l = new ArrayList<>();
        plan.getAsJsonArray("plan_dose_items").forEach(e -> l.add(e.getAsJsonObject()));
        l.sort(Comparator.comparingInt(d -> d.get("step").getAsInt()));
        return l;
    }

    /** A plan as sent, with total_steps and plan_id filled; with a cycle, each dose also carries its step state. */
    JsonObject planJson(String planId, JsonObject cycle, String locale) {
        JsonObject plan = plan(planId);
        JsonArray items = new JsonArray();
        for (JsonObject d : doses(plan)) {
            JsonObject o = pub(d, locale);
            o.add("plan_id", plan.get("id"));
            if (cycle != null) {
                int step = d.get("step").getAsInt(), current = cycle.get("current_step").getAsInt();
                String pending = s(cycle, "pending_step");
                o.add("patient_program_step", obj("id", d.get("id"), "name", o.get("name"), "price", o.get("price"), "price_percentage", o.get("price_percentage"),
                        "step", step, "state", step <= current ? "delivered" : pending != null && step <= Integer.parseInt(pending) ? "requested" : "pending",
                        "delivery_date", cycle.has("_delivered") ? s(cycle.getAsJsonObject("_delivered"), String.valueOf(step)) : null,
                        "patch_number", s(cycle.getAsJsonObject("_patch_numbers"), String.valueOf(step))));
            }
            items.add(o);
        }
        JsonObject o = pub(plan, locale);
        o.add("plan_dose_items", items);
        o.addProperty("total_steps", items.size());
        return o;
    }

    JsonObject programs(BackendServer.Req r) {
        String uid = s(auth(r), "id"), org = r.str("program_organization_id");
        return obj("programs", array(seedList("programs").stream().filter(p -> blank(org) || org.equals(s(p, "program_organization_id"))).map(p -> {
            JsonObject o = pub(p, r.locale());
            o.addProperty("joined", of("patient_programs", uid).anyMatch(x -> s(p, "id").equals(s(x, "program_id"))));
            JsonArray plans = new JsonArray();
            p.getAsJsonArray("plans").forEach(x -> plans.add(planJson(s(x.getAsJsonObject(), "id"), null, r.locale())));
            o.add("plans", plans);
            return o;
        })));
    }

    JsonObject cycleJson(JsonObject cycle, String locale) {
        JsonObject o = pub(cycle, locale);
        o.add("plan", planJson(s(cycle, "_plan_id"), cycle, locale));
        o.add("program_steps", o.getAsJsonObject("plan").get("total_steps"));
        o.addProperty("pharmacy_name", s(pharmacyJson(s(cycle, "pharmacy_id"), locale), "name"));
        return o;
    }

    JsonObject patientPrograms(BackendServer.Req r) {
        String uid = s(auth(r), "id"), program = r.str("program_id");
        return obj("patient_programs", array(newestFirst(of("patient_programs", uid))
                .filter(x -> blank(program) || program.equals(s(x, "program_id"))).map(x -> cycleJson(x, r.locale()))));
    }

    JsonObject doctors(BackendServer.Req r) {
        auth(r);
        String q = r.str("search");
        return page("doctors", seedList("doctors").stream().filter(d -> blank(q) || Stream.of("name", "name_ar")
                .anyMatch(k -> s(d, k) != null && s(d, k).toLowerCase().contains(q.trim().toLowerCase())))
                .map(d -> pub(d, r.locale())).collect(Collectors.toList()), r);
    }

    JsonObject validateDoctorCode(BackendServer.Req r) {
        JsonObject u = auth(r), doctor = seedGet("doctors", r.str("doctor_id"));
        check(doctor != null, 404, "Doctor not found");
        String c = r.str("doctor_code");
        check(c != null && c.trim().equalsIgnoreCase(s(doctor, "_code")), 422, "The doctor code is not correct");
        if (!u.has("_doctor_codes")) u.add("_doctor_codes", new JsonObject());
        u.getAsJsonObject("_doctor_codes").addProperty(s(doctor, "id"), c.trim());
        return obj("message", "The doctor code is correct", "valid", true);
    }

    JsonObject registerPatientProgram(BackendServer.Req r) {
        JsonObject u = auth(r), program = seedGet("programs", r.str("program_id")), plan = plan(r.str("plan_id"));
        String uid = s(u, "id");
        check(program != null, 404, "Program not found");
        check(plan != null && s(program, "id").equals(s(plan, "program_id")), 422, "Please choose one of the program's plans");
        JsonObject doctor = seedGet("doctors", r.str("doctor_id")), pharmacy = seedGet("pharmacies", r.str("pharmacy_id"));
        check(doctor != null, 422, "Please choose your doctor");
        String doctorCode = u.has("_doctor_codes") ? s(u.getAsJsonObject("_doctor_codes"), s(doctor, "id")) : null;
        check(doctorCode != null, 422, "Please enter your doctor's code first");
        check(pharmacy != null && truthy(pharmacy.get("_program")), 422, "Please choose a program pharmacy");
        check(of("patient_programs", uid).noneMatch(x -> s(program, "id").equals(s(x, "program_id")) && !truthy(x.get("closed"))),
                422, "You already have an open cycle in this program");
        JsonObject profile;
        String profileId = r.str("program_profile_id");
        if (!blank(profileId)) {
            profile = t("profiles").get(profileId);
            check(profile != null && uid.equals(s(profile, "_user")), 422, "Patient profile not found");
        } else {
            String nationalId = r.str("patient_ID"), name = r.str("name"), phone = r.str("phone_number");
            check(nationalId != null && nationalId.trim().matches("\\d{14}"), 422, "The national ID must be 14 digits");
            check(!blank(name), 422, "Please enter the patient's name");
            check(phone != null && phone.trim().matches("\\d{11}"), 422, "The phone number must be 11 digits");
            profile = add("profiles", obj("_user", uid, "name", name.trim(), "phone_number", phone.trim(), "patient_id", nationalId.trim()));
        }
        u.add("_profile_id", profile.get("id"));
        JsonObject cycle = add("patient_programs", obj("_user", uid, "user_id", u.get("id"), "program_id", program.get("id"), "_plan_id", plan.get("id"),
                "doctor_id", doctor.get("id"), "doctor_code", doctorCode, "pharmacy_id", pharmacy.get("id"), "program_profile_id", profile.get("id"),
                "current_step", 0, "pending_step", null, "closed", false));
        set(cycle, "updated_at", s(cycle, "created_at"), "patient_program_code", String.format("PP%05d", seq));
        return obj("patient_program", cycleJson(cycle, r.locale()));
    }
}
