/*
 * Gson-mapped delivery address. When the server sends no details text, create and getDetail both
 * build it from the building/villa number, street name and area. They use the three_param string
 * resource from the app's base context, then strip every " ," sequence. getDetail stores the built
 * text back into the field, so later calls return it without rebuilding.
 */
package com.cytafen.ios.models;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("details")
    private String detail;

    @SerializedName("title")
    public String title;

    @SerializedName("google_address")
    public String googleAddress;

    @SerializedName("area")
    public String area;

    @SerializedName("building_villa_number")
    public String buildingVillaNumber;

    @SerializedName("floor_number")
    public String floorNumber;

    @SerializedName("apartment_number")
    public String apartmentNumber;

    @SerializedName("lat")
    public double latitude;

    /**
     * The JSON key is "long", mapped to longitude. Address keeps latitude and longitude as
     * doubles, while Pharmacy keeps them as strings.
     */
    @SerializedName("long")
    public double longitude;

    @SerializedName("landmark")
    public String landmark;

    /**
     * Gson uses the implicit no-arg constructor here, so this stays false when the JSON omits the
     * key.
     */
    @SerializedName("location_enabled")
    public boolean locationEnabled = false;

    @SerializedName("street_name")
    public String streetName;

    public static Address create(String json) {
        Gson gson = new GsonBuilder().create();
        Address address = gson.fromJson(json, Address.class);
        // Without details from the server, build them from building, street and area
        if (address.detail == null || address.detail.equals("")) {
            address.detail = String.format(App.getInstance().getBaseContext().getString(R.string.three_param), address.buildingVillaNumber, address.streetName, address.area);
            // replaceAll treats " ," as a regex with no special characters, so it removes each
            // literal space-comma pair. For example, "12 , Main St" becomes "12 Main St".
            String result = address.detail.replaceAll(" ,", "");
            address.detail = result;
        }
        return address;
    }

    /**
     * Repeats the fallback from create for instances that did not pass through it, such as
     * addresses parsed as part of an Order, or ones given an empty detail through setDetail.
     */
    public String getDetail() {
        if (detail == null || detail.equals("")) {
            detail = String.format(App.getInstance().getBaseContext().getString(R.string.three_param), buildingVillaNumber, streetName, area);
            String result = detail.replaceAll(" ,", "");
            detail = result;
        }
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }
}
