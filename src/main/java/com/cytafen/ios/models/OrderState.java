/*
 * Plain holder pairing a message with a pharmacy name, an order status and a total price; it has
 * no JSON mapping.
 */
package com.cytafen.ios.models;

public class OrderState {
    public String message;
    public String pharmacyName;
    public String orderStatus;
    public double totalPrice;

    public OrderState(String message, String pharmacyName, String orderStatus, double totalPrice) {
        this.message = message;
        this.pharmacyName = pharmacyName;
        this.orderStatus = orderStatus;
        this.totalPrice = totalPrice;
    }
}
