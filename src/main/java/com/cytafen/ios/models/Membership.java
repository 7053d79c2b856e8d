/*
 * Gson-mapped membership organization with Arabic and English names, a logo URL and a network file
 * URL. create parses JSON and toString writes the same keys back.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class Membership {
    @SerializedName("id")
    public String id;

    @SerializedName("ar_organization_name")
    public String arabicName;

    @SerializedName("organization_name")
    public String englishName;

    @SerializedName("logo_url")
    public String imageUrl;

    @SerializedName("network_file_url")
    public String contentUrl;

    public static Membership create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Membership.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
