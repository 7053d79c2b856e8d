/*
 * Loads the shop's category tree for the device locale and gives the presenter a list of
 * categories, each holding its subcategories. Results and errors are delivered only while uiActive
 * is true.
 */
package com.cytafen.ios.core.views;

import android.content.Context;

import com.cytafen.ios.core.presenters.ShopPresenter;
import com.cytafen.ios.managers.api.ResponseListener;
import com.cytafen.ios.managers.api.UserManager;
import com.cytafen.ios.models.Category;
import com.cytafen.ios.models.SubCategory;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopView {

    private Context context;
    private ShopPresenter shopPresenter;

    /**
     * Set to true by the constructor. It is public so the owner can clear it, after which both
     * callbacks drop their results without notice.
     */
    public boolean uiActive = false;

    public ShopView(Context context, ShopPresenter shopPresenter) {
        this.context = context;
        this.shopPresenter = shopPresenter;
        uiActive = true;
    }

    public void getCategories() {
        UserManager.getCategories(Util.getLocale(context),new ResponseListener() {
            @Override
            public void onSuccess(Object object) {
                if (uiActive)
                    shopPresenter.onGetCategoriesSuccess(parseCategoryResponse((JSONObject) object));
            }

            @Override
            public void onFailure(String error, int errorCode) {
                if (uiActive)
                    shopPresenter.onGetCategoriesFailure(error, errorCode);
            }
        });
    }

    /**
     * Builds one Category per array element, reading id and name with optString, so a missing key
     * becomes an empty string. Example: an element with id 3, name Skin and no subcategories array
     * becomes Category 3, Skin with an empty subcategory list rather than null.
     */
    private ArrayList<Category> parseCategoryResponse(JSONObject object) {
        ArrayList<Category> categories = new ArrayList<>();
        JSONArray arrays = object.optJSONArray("categories");

        for (int i = 0; i < arrays.length(); i++) {
            String mProvId = arrays.optJSONObject(i).optString("id");
            String mProvName = arrays.optJSONObject(i).optString("name");

            JSONArray arrays1 = arrays.optJSONObject(i).optJSONArray("subcategories");
            ArrayList<SubCategory> arrayList = new ArrayList<>();
            if (arrays1 != null) {
                for (int j = 0; j < arrays1.length(); j++) {
                    String subId = arrays1.optJSONObject(j).optString("id");
                    String subName = arrays1.optJSONObject(j).optString("name");

                    arrayList.add(new SubCategory(subId, subName));
                }
            }
            categories.add(new Category(mProvId, mProvName, arrayList));
        }



        return categories;
    }
}
