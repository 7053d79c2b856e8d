/*
 * Gson-mapped pharmacy offer, holding the nested Pharmacy and the list of offered Products read
 * from offer_items. create parses one from JSON and toString writes it back.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Offer implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("pharmacy")
    public Pharmacy pharmacy;

    /**
     * The total is numeric, while discount, delivery fees and delivery time are kept as the
     * strings received.
     */
    @SerializedName("total_price")
    public double totalPrice;

    @SerializedName("offer_items")
    public ArrayList<Product> products;

    @SerializedName("discount")
    public String discount;

    @SerializedName("delivery_fees")
    public String deliveryFees;

    @SerializedName("delivery_time")
    public String deliveryTime;

    /**
     * Read from totally_fulfilled and kept as sent; nothing in this class computes it.
     */
    @SerializedName("totally_fulfilled")
    public boolean totallyFulfilled;

    public static Offer create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Offer.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
