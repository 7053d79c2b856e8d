/*
 * Product search results: the products with a total and an isCached flag, or an error with a
 * result code.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

import java.util.ArrayList;

public interface SearchPresenter extends SuperPresenter {
    void onGetProductsSuccess(ArrayList<Product> products, int total, boolean isCached);
    void onGetProductsFailure(String error, int resultCode);
}
