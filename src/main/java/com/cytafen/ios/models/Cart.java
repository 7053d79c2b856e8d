/*
 * Cart line item that can stand for a catalog product, a prescription image or a free-text item,
 * told apart by type. Single items go to JSON through toString and come back through create.
 * getJsonArray and getArrayList do the same for whole lists. createCartFromProduct copies a
 * Product into a "product" item. equals matches a Product by id, or another Cart by a key chosen
 * from that cart's type.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Cart implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("product_id")
    public String productId = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("scientific_name")
    public String scientificName = "";

    @SerializedName("description")
    public String description = "";

    @SerializedName("company")
    public String company = "";

    /**
     * Defaults here survive missing JSON keys, because Gson builds carts through the explicit
     * no-arg constructor.
     */
    @SerializedName("price")
    public double price = 0;

    @SerializedName("image_url")
    public String imageUrl = "";

    /**
     * Starts at 1, both for a new item and for parsed JSON that lacks item_count.
     */
    @SerializedName("item_count")
    public int itemCount = 1;

    /**
     * No constructor sets this, so it stays true unless the JSON says otherwise.
     */
    @SerializedName("is_package")
    public boolean isPackage = true;

    @SerializedName("is_product")
    public boolean isProduct = true;

    @SerializedName("prescription_image")
    public String prescriptionImage = "";

    @SerializedName("note")
    public String note = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("pharmacy_id")
    public String pharmacyId = "";

    @SerializedName("base_64")
    public String base64 = "";

    /**
     * Has no SerializedName, but Gson still serializes it under the key "itemCategoryForEvent".
     */
    public String itemCategoryForEvent = "";

    /**
     * Used by Gson when parsing, so the field initializers above run before the JSON values are
     * applied.
     */
    public Cart() {
    }

    /**
     * Leaves pharmacyId at its default "".
     */
    public Cart(String productId, String name, String scientificName, String description, String company, double price, String imageUrl, boolean isProduct, String note, String prescriptionImage, String type, String itemCategoryForEvent) {
        this.productId = productId;
        this.name = name;
        this.scientificName = scientificName;
        this.description = description;
        this.company = company;
        this.price = price;
        this.imageUrl = imageUrl;
        this.isProduct = isProduct;
        this.note = note;
        this.prescriptionImage = prescriptionImage;
        this.type = type;
        this.itemCategoryForEvent = itemCategoryForEvent;
    }

    /**
     * Same as the constructor above, but also sets pharmacyId.
     */
    public Cart(String productId, String name, String scientificName, String description, String company, double price, String imageUrl, boolean isProduct, String note, String prescriptionImage, String type,
                String pharmacyId, String itemCategoryForEvent) {
        this.productId = productId;
        this.name = name;
        this.scientificName = scientificName;
        this.description = description;
        this.company = company;
        this.price = price;
        this.imageUrl = imageUrl;
        this.isProduct = isProduct;
        this.note = note;
        this.prescriptionImage = prescriptionImage;
        this.type = type;
        this.pharmacyId = pharmacyId;
        this.itemCategoryForEvent = itemCategoryForEvent;
    }

    /**
     * A Product argument is checked first and matched on its id. Product.equals does the reverse
     * check, so the two stay symmetric for that pair.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Product)
            return this.productId.equals(((Product) obj).id);

        if (obj == null || obj.getClass() != this.getClass())
            return false;
        // The match key follows the argument's type, not this cart's. For example, if this cart
        // has type "image" and the argument has type "product", the two are compared by productId.
        Cart cart = (Cart) obj;

        // Items are matched by product id, prescription image or name and note, depending on type
        if (cart.type.equals("product"))
            return this.productId.equals(cart.productId);
        else if (cart.type.equals("image"))
            return this.prescriptionImage.equals(cart.prescriptionImage);
        else
            return this.name.equals(cart.name) && this.note.equals(cart.note);
    }

    /**
     * Fields absent from the JSON keep the defaults set in the field initializers.
     */
    public static Cart create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Cart.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    /**
     * Each array element is a JSON string that holds one serialized cart, not a nested JSON
     * object.
     */
    public static JSONArray getJsonArray(ArrayList<Cart> cartItems) {
        JSONArray jsonArray = new JSONArray();
        for (Cart cart :
                cartItems) {
            jsonArray.put(cart.toString());
        }
        return jsonArray;
    }

    /**
     * Malformed JSON is logged and gives an empty list instead of an exception.
     */
    public static ArrayList<Cart> getArrayList(String cartItemsJson) {
        ArrayList<Cart> cartArrayList = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(cartItemsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // opt(i).toString() yields the JSON text whether the element is a string (as
                // getJsonArray writes it) or an object, so both shapes parse.
                cartArrayList.add(Cart.create(jsonArray.opt(i).toString()));
            }
        }
        return cartArrayList;
    }

    /**
     * Sets isProduct true, an empty note and prescription image, and type "product", so equals
     * later matches this item by productId.
     */
    public static Cart createCartFromProduct(Product product) {
        return new Cart(product.id, product.name, product.scientificName, product.description, product.company, product.price, product.imageUrl, true, "", "", "product", product.pharmacyId, product.itemCategoryForEvent);
    }
}
