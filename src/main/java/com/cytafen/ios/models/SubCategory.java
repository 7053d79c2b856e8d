/*
 * Pairs an id with a name; Gson fills it from the sub_categories array inside Category.
 */
package com.cytafen.ios.models;

import java.io.Serializable;

public class SubCategory implements Serializable {
    public String id;
    public String name;

    public SubCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
