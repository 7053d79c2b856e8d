/*
 * Adds cheaper-options callbacks to SuperPresenter; success carries the products, a total and a
 * status code.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Product;

import java.util.ArrayList;

public interface ProductDetailsPresenter extends SuperPresenter {
    void onGetCheaperOptionsFailure(String error, int status);
    void onGetCheaperOptionsSuccess(ArrayList<Product> products, int total, int status);
}
