/*
 * Gson-mapped notification. The server sends the linked request or order as flat fields. create
 * copies them into a new Request when type is "offer", or into a new Order when type is "order".
 * For any other type, both request and order stay null.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("type")
    public String type;

    @SerializedName("seen")
    public boolean seen;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("request_code")
    public String requestCode;

    @SerializedName("request_created_at")
    public String requestCreatedAt;

    /**
     * Not read from any server key; create fills it for offer notifications. Gson still writes it
     * in toString under the key "request".
     */
    public Request request;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("order_code")
    public String orderCode;

    @SerializedName("order_status")
    public String orderStatus;

    /**
     * Filled by create only for order notifications, and written by toString under the key
     * "order".
     */
    public Order order;

    @SerializedName("created_at")
    public String createdAt;

    public static Notification create(String json) {
        Gson gson = new GsonBuilder().create();
        Notification notification = gson.fromJson(json, Notification.class);
        // Build the linked request or order from the flat notification fields
        if (notification.type != null) {
            if (notification.type.equals("offer")) {
                notification.request = new Request();
                notification.request.id = notification.requestId;
                notification.request.requestCode = notification.requestCode;
                notification.request.createdAt = notification.requestCreatedAt;
            } else if (notification.type.equals("order")) {
                notification.order = new Order();
                notification.order.id = notification.orderId;
                notification.order.orderCode = notification.orderCode;
                // The order's creation time is copied from request_created_at; no separate order
                // timestamp is read.
                notification.order.createdAt = notification.requestCreatedAt;
                notification.order.status = notification.orderStatus;
            }
        }
        return notification;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
