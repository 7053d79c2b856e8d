/*
 * Callbacks for fetching categories: the list, or an error with a result code.
 */
package com.cytafen.ios.core.presenters;

import com.cytafen.ios.models.Category;

import java.util.ArrayList;

public interface ShopPresenter {
    void onGetCategoriesSuccess(ArrayList<Category> categories);
    void onGetCategoriesFailure(String error, int resultCode);
}
