/*
 * Plain holder of product fields for search results, with no JSON mapping. The constructor fills
 * every field except id.
 */
package com.cytafen.ios.models;

import java.io.Serializable;

public class SearchedProduct implements Serializable {
    /**
     * An int that the constructor never sets, so it stays 0; it is separate from the String
     * productId.
     */
    public int id;
    public boolean featured;

    public String productId;
    public String name;
    public String scientificName;
    public String description;
    public String company;
    public double price;
    public String imageUrl;
    public String videoUrl;
    public boolean limitedStock;

    public SearchedProduct(String productId, String name, String scientificName, String description, String company, double price, String imageUrl, boolean limitedStock, String videoUrl, boolean featured) {
        this.productId = productId;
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
}
