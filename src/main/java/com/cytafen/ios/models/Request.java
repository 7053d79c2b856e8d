/*
 * Gson-mapped pharmacy request, with its target pharmacies, requested items, address and linked
 * order fields. animate and isHistory are client-side flags that are not read from the server
 * keys. equals and hashCode cover only the id, codes, status, counters, flags, rate and order
 * linkage; pharmacies, items and address are not compared.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Request implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("request_code")
    public String requestCode;

    @SerializedName("status")
    public String status;

    @SerializedName("request_pharmacies")
    public ArrayList<Pharmacy> pharmacies;

    @SerializedName("request_items")
    public ArrayList<Product> products;

    @SerializedName("offers_count")
    public int offersCount;

    @SerializedName("address")
    public Address address;

    @SerializedName("pharmacy")
    public Pharmacy pharmacy;

    /**
     * A boxed Boolean, so it stays null when the key is absent, whereas the primitive flags below
     * default to false.
     */
    @SerializedName("program")
    public Boolean isProgram;

    @SerializedName("pickup")
    public boolean pickup;

    @SerializedName("auto_accept")
    public boolean autoAccept;

    @SerializedName("must_have_all_items")
    public boolean mustHaveAllItems;

    @SerializedName("accept_alternative")
    public boolean acceptAlternatives;

    @SerializedName("general_notes")
    public String generalNotes;

    @SerializedName("rate")
    public double rate;

    @SerializedName("timer")
    public int timer;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("order_code")
    public String orderCode;

    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("cancellation_reason")
    public String cancellationReason;

    /**
     * An int here, while Order and Offer keep discount as a string.
     */
    @SerializedName("discount")
    public int discount;

    /**
     * Has no SerializedName, but Gson still writes it in toString under "animate".
     */
    public boolean animate;

    /**
     * Private with accessors; Gson still serializes it, under the key "isHistory".
     */
    private boolean isHistory;

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public static Request create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Request.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Request request = (Request) o;
        // Two requests with the same id but a different status or offersCount compare unequal.
        return offersCount == request.offersCount && pickup == request.pickup && autoAccept == request.autoAccept && Double.compare(request.rate, rate) == 0 && id.equals(request.id) && Objects.equals(requestCode, request.requestCode) && Objects.equals(status, request.status) && Objects.equals(createdAt, request.createdAt) && Objects.equals(orderId, request.orderId) && Objects.equals(orderCode, request.orderCode) && Objects.equals(orderStatus, request.orderStatus);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal requests always share a
        // hash.
        return Objects.hash(id, requestCode, status, offersCount, pickup, autoAccept, rate, createdAt, orderId, orderCode, orderStatus);
    }
}
