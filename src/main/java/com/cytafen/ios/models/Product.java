/*
 * Gson-mapped product, used on its own and as an item inside Offer, Order and Request lists.
 * equals matches on id and also accepts a Cart through its productId. getJsonArray and
 * getArrayList turn lists into arrays of JSON strings and back, in the same way as the Cart
 * methods.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Product implements Serializable {
    @SerializedName("id")
    public String id;
    /**
     * Has no SerializedName, but toString still writes it under the key "isAdded".
     */
    public boolean isAdded = false;

    /**
     * Parsing reads either image_url or image; toString always writes image_url.
     */
    @SerializedName(value = "image_url", alternate = {"image"})
    public String imageUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("scientific_name")
    public String scientificName;

    @SerializedName("description")
    public String description;

    @SerializedName("company")
    public String company;

    @SerializedName("price")
    public double price;

    @SerializedName("discount")
    public double discount;

    @SerializedName("featured")
    public boolean featured;

    @SerializedName("video_url")
    public String videoUrl;

    /**
     * The server key "shortage" is read into limitedStock.
     */
    @SerializedName("shortage")
    public boolean limitedStock;

    @SerializedName("quantity")
    public String quantity;

    @SerializedName("quantity_type")
    public String quantityType;

    @SerializedName("notes")
    public String notes;

    @SerializedName("is_alternative")
    public boolean isAlternative;

    /**
     * Defaults to "" and is copied into the cart by Cart.createCartFromProduct.
     */
    @SerializedName("pharmacy_id")
    public String pharmacyId = "";

    /**
     * The JSON key "type" maps to productType.
     */
    @SerializedName("type")
    public String productType;

    @SerializedName("value")
    public String value;

    @SerializedName("product_name")
    public String productName;

    public String itemCategoryForEvent = "";

    /**
     * Used by Gson, so pharmacyId and itemCategoryForEvent keep their "" defaults when the JSON
     * omits them.
     */
    public Product() {
    }

    /**
     * Leaves pharmacyId and itemCategoryForEvent at "", and every field it does not set at its
     * default.
     */
    public Product(String id, String name, String scientificName, String description, String company, double price, String imageUrl, boolean limitedStock, String videoUrl, boolean featured) {
        this.id = id;
        this.name = name;
        this.scientificName = scientificName;
        this.description = description;
        this.company = company;
        this.price = price;
        this.imageUrl = imageUrl;
        this.limitedStock = limitedStock;
        this.videoUrl = videoUrl;
        this.featured = featured;
    }

    public static Product create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Product.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object obj) {
        // A cart item equals the product it was made from
        if (obj instanceof Cart)
            return this.id.equals(((Cart) obj).productId);
        // Past this check, only an exact Product class matches; a subclass fails the getClass
        // comparison.
        if (obj == null || obj.getClass() != this.getClass())
            return false;
        Product product = (Product) obj;
        return this.id.equals(product.id);
    }

    /**
     * Each array element is a JSON string that holds one serialized product.
     */
    public static JSONArray getJsonArray(ArrayList<Product> products) {
        JSONArray jsonArray = new JSONArray();
        for (Product product:
                products) {
            jsonArray.put(product.toString());
        }
        return jsonArray;
    }

    /**
     * Malformed JSON is logged and gives an empty list. opt(i).toString() handles both string
     * elements and object elements.
     */
    public static ArrayList<Product> getArrayList(String productJson) {
        ArrayList<Product> productArrayList = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(productJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                productArrayList.add(Product.create(jsonArray.opt(i).toString()));
            }
        }
        return productArrayList;
    }
}
