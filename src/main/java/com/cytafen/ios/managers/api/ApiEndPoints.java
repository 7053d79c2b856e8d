/*
 * Holds the REST endpoint URLs as string constants. Most are built by prefixing a path with
 * BASE_URL(), which reads the system property cytafen.api.base_url and falls back to a fixed
 * default. All the constants are computed once, when the class is initialized. Setting the
 * property after that point does not change them.
 */
package com.cytafen.ios.managers.api;

public class ApiEndPoints {
    public static final String USERS = BASE_URL() + "/users";
    public static final String SESSIONS = BASE_URL() + "/sessions";
    public static final String CATEGORIES = BASE_URL() + "/categories";
    public static final String PRODUCTS = BASE_URL() + "/products";
    public static final String PHARMACIES = BASE_URL() + "/pharmacies";
    public static final String REQUESTS = BASE_URL() + "/requests";
    public static final String ORDERS = BASE_URL() + "/orders";
    /**
     * Unlike the base-prefixed constants, ADDRESS, FEEDBACKS, OFFERS, REWARDS and NOTIFICATIONS
     * hold only a path fragment, with no base URL.
     */
    public static final String ADDRESS = "/addresses";
    public static final String FEEDBACKS = "/feedbacks";
    public static final String OFFERS = "/offers";
    public static final String DONATIONS = BASE_URL() + "/donations";
    public static final String MEMBERSHIPS = BASE_URL() + "/memberships";
    /**
     * Built on USERS, so it resolves to the base URL followed by /users/join_membership.
     */
    public static final String JOIN_MEMBERSHIPS = USERS + "/join_membership";
    public static final String REWARDS = "/rewards";
    public static final String NOTIFICATIONS = "/notifications";
    /**
     * Built on PRODUCTS, so it resolves to the base URL followed by /products/alternatives.
     */
    public static final String CHEAPER_OPTIONS = PRODUCTS + "/alternatives";
    public static final String PROGRAM_ORGANIZATIONS = BASE_URL() + "/program_organizations";
    public static final String PROGRAMS = BASE_URL() + "/programs";
    public static final String PROGRAM_PHARMACIES = BASE_URL() + "/pharmacies/program_pharmacies";
    public static final String DOCTORS = BASE_URL() + "/doctors";
    public static final String VALIDATE_DOCTOR_CODE = BASE_URL() + "/doctors/validate_code";
    public static final String PATIENT_PROGRAMS = BASE_URL() + "/patient_programs";

    /**
     * Reads the property on every call, but the static constants above keep the value seen at
     * class initialization.
     */
    public static String BASE_URL() {
        return System.getProperty("cytafen.api.base_url", "https://api.medsapp.example/v1");
    }
}
