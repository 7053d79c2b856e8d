/*
 * Requests a page of products through UserManager with the same fixed arguments as the cart view
 * and reports the outcome to CheckoutProductsPresenter. A successful JSON reply becomes Product
 * objects tagged "from_suggestions", paired with its total_count and the caller's request code. A
 * failure forwards the message and action id with the same code.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.CheckoutProductsPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckoutProductView extends SuperView {
    private Context context;
    private CheckoutProductsPresenter checkoutProductsPresenter;


    public CheckoutProductView(Context context, CheckoutProductsPresenter checkoutProductsPresenter) {
        super(context, checkoutProductsPresenter);
        this.context = context;
        this.checkoutProductsPresenter = checkoutProductsPresenter;
    }

    /**
     * page, categoryId and subCategoryId are sent as given, with the locale read from the stored
     * context. requestCode never goes to the server and only comes back through the presenter
     * callback.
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
                        // The reply is cast to JSONObject; a missing total_count yields 0.
                        checkoutProductsPresenter.onGetProductsSuccess(parseProductResponse((JSONObject) result), (((JSONObject) result).optInt("total_count")), requestCode);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorActionId) {
                        checkoutProductsPresenter.onGetProductsFailure(errorMessage, errorActionId, requestCode);
                    }
                });
    }

    private ArrayList<Product> parseProductResponse(JSONObject result) {
        ArrayList<Product> products = new ArrayList<>();
        // A missing "products" key gives an empty list.
        JSONArray jsonArray = result.optJSONArray("products");
        if (jsonArray == null) {
            return products;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Product.create receives each element re-serialised as text, so one array element
            // builds one Product.
            Product product = Product.create(jsonArray.opt(i).toString());
            product.itemCategoryForEvent = "from_suggestions";
            products.add(product);
        }
        return products;
    }
}
