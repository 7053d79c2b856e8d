/*
 * Callbacks for a product fetch: the products with a total, or an error with a result code, both
 * tagged with a callId.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

import java.util.ArrayList;

public interface CategoryPresenter extends SuperPresenter {
    void onGetProductsSuccess(ArrayList<Product> products, int total, long callId);
    void onGetProductsFailure(String error, int resultCode, long callId);
}
