/*
 * Gson-mapped category with its list of subcategories. create parses one from JSON and toString
 * writes it back under the same keys.
 */
package com.cytafen.ios.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("sub_categories")
    public ArrayList<SubCategory> subCategories;

    public static Category create(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Category.class);
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    /**
     * With no no-arg constructor, Gson builds instances without running any constructor. Fields
     * absent from the JSON stay null.
     */
    public Category(String id, String name, ArrayList<SubCategory> subCategories) {
        this.id = id;
        this.name = name;
        this.subCategories = subCategories;
    }
}
