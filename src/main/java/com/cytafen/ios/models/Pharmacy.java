/*
 * Gson-mapped pharmacy. create parses one from JSON and toString writes it back under the same
 * keys.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pharmacy implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("logo_url")
    public String logoUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("rate")
    public double rate;

    @SerializedName("phone_number")
    public String phoneNumber;

    /**
     * The JSON key standard_delivery_charge maps here and is kept as a string.
     */
    @SerializedName("standard_delivery_charge")
    public String deliveryCharge;

    @SerializedName("payment_method")
    public String paymentMethod;

    /**
     * Both coordinates are read as strings, from the keys "long" and "lat".
     */
    @SerializedName("long")
    public String longitude;

    @SerializedName("lat")
    public String latitude;

    public static Pharmacy create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Pharmacy.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

}
