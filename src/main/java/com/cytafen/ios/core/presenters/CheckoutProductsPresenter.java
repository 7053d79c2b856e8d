/*
 * Product fetch outcome callbacks: the products and a total, or an error and result code, each
 * paired with a callId.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

import java.util.ArrayList;

public interface CheckoutProductsPresenter extends SuperPresenter {
    void onGetProductsFailure(String error, int resultCode, long callId);
    void onGetProductsSuccess(ArrayList<Product> products, int total, long callId);
}
