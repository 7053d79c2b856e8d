/*
 * Searches products by page, category, subcategory and search text in the device locale. It gives
 * SearchPresenter the parsed products, the "total_count" and the "matched" flag, and on failure
 * passes on the error text and code.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.SearchPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchView extends SuperView {

    private Context context;
    private SearchPresenter searchPresenter;

    public SearchView(Context context, SearchPresenter searchPresenter) {
        super(context, searchPresenter);
        this.context = context;
        this.searchPresenter = searchPresenter;
    }

    public void getSearchedProducts(int page, String categoryId, String subCategoryId, String searchParam) {
        UserManager.getProducts(Util.getLocale(context), page, categoryId, subCategoryId, searchParam, true, false, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // total_count becomes 0 and matched becomes false when those keys are absent.
                searchPresenter.onGetProductsSuccess(parseProductResponse((JSONObject) response), ((JSONObject) response).optInt("total_count"), ((JSONObject) response).optBoolean("matched"));
            }

            @Override
            public void onFailure(String error, int code) {
                searchPresenter.onGetProductsFailure(error, code);
            }
        });
    }

    private ArrayList<Product> parseProductResponse(JSONObject response) {
        ArrayList<Product> products = new ArrayList<>();
        JSONArray productsJSON = response.optJSONArray("products");
        // A reply with no "products" array yields an empty list rather than a failure.
        if (productsJSON == null) {
            return products;
        }
        for (int i = 0; i < productsJSON.length(); i++) {
            Product product = Product.create(productsJSON.opt(i).toString());
            // Tags each result as coming from search, as ProductDetailsView does with
            // "from_cheaper".
            product.itemCategoryForEvent = "from_search";
            products.add(product);
        }
        return products;
    }
}
