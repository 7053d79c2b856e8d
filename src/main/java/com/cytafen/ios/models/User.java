/*
 * A user account model that Gson reads from and writes to JSON, and that can be passed around as a
 * Serializable object. The static create methods parse JSON into a new instance, and toString
 * turns an instance back into JSON. Both use a fresh default Gson each call. The nested
 * OrderNotDelivered type follows the same pattern for the items of the orders_not_delivered array.
 */
package com.cytafen.ios.models;

import com.cytafen.ios.models.programs.ProgramProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("email")
    public String email;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("membership")
    public Membership membership;

    @SerializedName("auth_token")
    public String authToken;

    public String provider;
    public String providerId;

    @SerializedName("gender")
    public String gender;

    @SerializedName("image")
    public String image;

    @SerializedName("activation_code")
    public String activationCode;

    @SerializedName("activated")
    public boolean activated;

    /**
     * Gson leaves this at false when the JSON has no "vip" key, the same as an unset primitive
     * boolean.
     */
    @SerializedName("vip")
    public boolean vip = false;

    @SerializedName("promocode")
    public String promocode;

    /**
     * Boxed Long rather than long, so a missing or null JSON value leaves null here, and callers
     * that unbox it must check for null first.
     */
    @SerializedName("total_points")
    public Long totalPoints;

    @SerializedName("total_orders")
    public Long totalOrders;

    @SerializedName("locale")
    public String locale;

    @SerializedName("notification_enabled")
    public boolean notificationEnabled;

    @SerializedName("program_profile")
    public ProgramProfile programProfile;

    @SerializedName("unseen_notifications_count")
    public Long unseenNotificationsCount;

    @SerializedName("orders_not_delivered")
    public OrderNotDelivered[] ordersNotDelivered;

    /**
     * Fills only the login-provider and profile fields; every other field stays null or false
     * until it is set directly.
     */
    public User(String provider, String providerId, String username, String email, String gender, String image) {
        this.provider = provider;
        this.providerId = providerId;
        this.username = username;
        this.email = email;
        this.gender = gender;
        this.image = image;
    }


    /**
     * Gson throws JsonSyntaxException on malformed JSON, and keys that match no field are ignored.
     */
    public static User create(String json) {
        Gson gson = new GsonBuilder().create();
        User note = gson.fromJson(json, User.class);
        return note;
    }

    /**
     * Gson's default settings leave null fields out of the JSON, so a user made by the constructor
     * prints only the fields that were set.
     */
    public String toString() {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(this);
        return json;
    }

    /**
     * One entry of the orders_not_delivered array, holding the id and code of an order.
     */
    public static class OrderNotDelivered implements Serializable {

        @SerializedName("order_id")
        public String orderId;

        @SerializedName("order_code")
        public String orderCode;

        public static OrderNotDelivered create(String json) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, OrderNotDelivered.class);
        }

        public String toString() {
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(this);
            return json;
        }

    }

}
