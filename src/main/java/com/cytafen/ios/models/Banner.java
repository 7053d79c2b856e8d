/*
 * Pairs a banner id with a drawable resource id; the only constructor overwrites both defaults.
 */
package com.cytafen.ios.models;

public class Banner {
    public String id = "";
    public int drawableId = -1;

    public Banner(String id, int drawableId) {
        this.id = id;
        this.drawableId = drawableId;
    }
}
