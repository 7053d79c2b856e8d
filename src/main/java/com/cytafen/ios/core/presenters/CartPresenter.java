/*
 * Result callbacks for a product fetch: the products plus a total, or an error and result code,
 * each with a callId.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

import java.util.ArrayList;

public interface CartPresenter extends SuperPresenter {
    void onGetProductsFailure(String error, int resultCode, long callId);
    void onGetProductsSuccess(ArrayList<Product> products, int total, long callId);
}
