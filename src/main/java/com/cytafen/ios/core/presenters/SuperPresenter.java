/*
 * Callback contract receiving updated lists: Cart rows through one method and SearchedProduct rows
 * through the other.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.SearchedProduct;

import java.util.List;

public interface SuperPresenter {
    void onDataBaseChanged(List<Cart> carts);

    void OnDataBaseSearchChanged(List<SearchedProduct> searchedProducts);
}
