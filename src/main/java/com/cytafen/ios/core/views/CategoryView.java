/*
 * Loads a page of products for a category or sub-category through UserManager and hands the result
 * to CategoryPresenter. Unlike the cart and checkout views, it passes false as the last flag. It
 * stamps each parsed product with the caller's category name instead of a fixed tag.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.CategoryPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryView extends SuperView {
    private Context context;
    private CategoryPresenter categoryPresenter;

    public CategoryView(Context context, CategoryPresenter categoryPresenter) {
        super(context, categoryPresenter);
        this.context = context;
        this.categoryPresenter = categoryPresenter;
    }

    /**
     * categoryName is not sent with the request; the listener captures it and uses it only when
     * parsing the reply. requestCode comes back unchanged with either outcome.
     */
    public void getProducts(int page, String categoryId, String categoryName, String subCategoryId, final long requestCode) {
        UserManager.getProducts(Util.getLocale(context),
                page,
                categoryId,
                subCategoryId,
                "",
                false,
                false,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A reply without total_count reports 0, since optInt falls back to zero.
                        categoryPresenter.onGetProductsSuccess(parseProductResponse((JSONObject) result, categoryName), (((JSONObject) result).optInt("total_count")), requestCode);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        categoryPresenter.onGetProductsFailure(errorMessage, errorActionId, requestCode);
                    }
                });
    }

    private ArrayList<Product> parseProductResponse(JSONObject result, String categoryName) {
        ArrayList<Product> products = new ArrayList<>();
        // A missing or non-array "products" key gives an empty list, as in SearchView.
        JSONArray jsonArray = result.optJSONArray("products");
        if (jsonArray == null) {
            return products;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            Product product = Product.create(jsonArray.opt(i).toString());
            // For example, a call made with categoryName "Vitamins" gives every product in that
            // page itemCategoryForEvent "Vitamins".
            product.itemCategoryForEvent = categoryName;
            products.add(product);
        }
        return products;
    }
}
