/*
 * Fetches pages of cheaper alternatives to a product and reports them to ProductDetailsPresenter,
 * along with the total count and the page that was asked for. Each product is tagged
 * "from_cheaper" in itemCategoryForEvent, so later handling can tell where it came from.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.ProductDetailsPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Product;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailsView extends SuperView {

    /**
     * Typed reference used for the cheaper-options callbacks.
     */
    private ProductDetailsPresenter productDetailsPresenter;

    public ProductDetailsView(Context context, ProductDetailsPresenter productDetailsPresenter) {
        super(context, productDetailsPresenter);
        this.productDetailsPresenter = productDetailsPresenter;
    }

    /**
     * Loads one page of cheaper alternatives; a failure is passed on to the presenter.
     */
    public void getCheaperOptions(String productId, int page) {
        UserManager.getCheaperOptions(productId, page, new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                JSONArray products;
                ArrayList<Product> tempP = new ArrayList<>();
                products = jsonObject.optJSONArray("products");
                // A missing "products" array gives no products.
                for (int i = 0; products != null && i < products.length(); i++) {
                    // Each element is turned back into JSON text for Product.create, keeping the
                    // server's order.
                    Product p = Product.create(products.opt(i).toString());
                    // Marks the source of the item; SearchView sets "from_search" on the same
                    // field.
                    p.itemCategoryForEvent = "from_cheaper";
                    tempP.add(p);
                }

                // total_count falls back to 0 when absent. The page is passed back so the
                // presenter knows which page these results belong to.
                productDetailsPresenter.onGetCheaperOptionsSuccess(tempP, jsonObject.optInt("total_count", 0), page);
            }

            @Override
            public void onFailure(String error, int code) {
                productDetailsPresenter.onGetCheaperOptionsFailure(error, code);
            }
        });
    }

}
