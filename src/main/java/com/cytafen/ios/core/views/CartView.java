/*
 * Fetches a page of products through UserManager and reports the parsed list, the total count and
 * the caller's request code to CartPresenter. getProducts starts the request. On success the JSON
 * reply is turned into Product objects, each with itemCategoryForEvent set to "from_suggestions".
 * On failure the error message and action id are forwarded instead.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.CartPresenter;
import com.cytafen.ios.database.CartRepository;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartView extends SuperView {
    public CartRepository cartRepository;
    private Context context;
    private CartPresenter cartPresenter;


    public CartView(Context context, CartPresenter cartPresenter) {
        super(context, cartPresenter);
        this.context = context;
        this.cartPresenter = cartPresenter;
    }

    /**
     * The locale comes from the stored context, and the empty string and both booleans are fixed
     * for this view. requestCode is handed back unchanged with either outcome, so the presenter
     * can match each reply to the call that made it.
     */
    public void getProducts(int page, String categoryId, String subCategoryId, final long requestCode) {
        UserManager.getProducts(Util.getLocale(context),
                page,
                categoryId,
                subCategoryId,
                "",
                false,
                true,
                new ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The cast assumes the success result is a JSONObject; optInt gives 0 when
                        // total_count is absent, so such a reply reports a total of zero.
                        cartPresenter.onGetProductsSuccess(parseProductResponse((JSONObject) result), (((JSONObject) result).optInt("total_count")), requestCode);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        cartPresenter.onGetProductsFailure(errorMessage, errorActionId, requestCode);
                    }
                });
    }

    private ArrayList<Product> parseProductResponse(JSONObject result) {
        ArrayList<Product> products = new ArrayList<>();
        // optJSONArray returns null when "products" is missing or not an array, which gives an
        // empty list.
        JSONArray jsonArray = result.optJSONArray("products");
        if (jsonArray == null) {
            return products;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each array element is turned back into JSON text and parsed by Product.create, so
            // one element builds one Product.
            Product product = Product.create(jsonArray.opt(i).toString());
            product.itemCategoryForEvent = "from_suggestions";
            products.add(product);
        }
        return products;
    }
}
