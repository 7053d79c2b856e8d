/*
 * Gson-mapped order with its pharmacy, delivery address and items read from order_items. create
 * parses one from JSON and toString writes it back. Gson builds the nested Address directly, so
 * Address.create's details fallback does not run here, though getDetail still fills it on demand.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("pharmacy")
    public Pharmacy pharmacy;

    @SerializedName("address")
    public Address address;

    @SerializedName("total_price")
    public double totalPrice;

    @SerializedName("order_items")
    public ArrayList<Product> products;

    @SerializedName("discount")
    public String discount;

    /**
     * Stored as the received string, not as a number.
     */
    @SerializedName("delivery_fees")
    public String deliveryFee;

    @SerializedName("delivery_time")
    public String deliveryTime;

    @SerializedName("order_code")
    public String orderCode;

    @SerializedName("status")
    public String status;

    @SerializedName("rate")
    public double rate;

    /**
     * A long, matching the type of Reward.points.
     */
    @SerializedName("points")
    public long points;

    @SerializedName("pickup")
    public boolean pickup;

    @SerializedName("general_notes")
    public String generalNotes;

    @SerializedName("created_at")
    public String createdAt;

    public static Order create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Order.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
