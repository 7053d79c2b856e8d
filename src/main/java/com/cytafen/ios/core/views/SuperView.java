/*
 * Keeps the cart and recent-search tables in step with the UI. The constructor builds both
 * repositories from the Activity's Application and immediately observes their LiveData, so each
 * table change reaches SuperPresenter through onDataBaseChanged or OnDataBaseSearchChanged. The
 * insert methods decide whether a call adds, removes or updates a row by checking a
 * caller-supplied cart list with Cart.equals. The delete and update methods pass straight through
 * to CartRepository, and the Context must be a SuperActivity.
 */
package com.cytafen.ios.core.views;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.cytafen.ios.R;
import com.cytafen.ios.core.presenters.SuperPresenter;
import com.cytafen.ios.database.CartRepository;
import com.cytafen.ios.database.RecentSearchRepository;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.ui.activities.SuperActivity;

import java.util.List;

public class SuperView implements CartRepository.CartRepositoryInterface{
    public CartRepository cartRepository ;
    public RecentSearchRepository recentSearchRepository;
    public SuperPresenter superPresenter;

    private Context context;
    public SuperView(Context context, final SuperPresenter superPresenter) {
        this.context = context;
        cartRepository = new CartRepository(((Activity)context).getApplication(), this);
        recentSearchRepository = new RecentSearchRepository(((Activity)context).getApplication());
        this.superPresenter = superPresenter;
        setListenerToDataBase();
    }

    public void setListenerToDataBase() {
        // The observers are tied to the SuperActivity's lifecycle. The cast fails for any other
        // Context.
        cartRepository.geCartList().observe(((SuperActivity) context), new Observer<List<Cart>>() {
            @Override
            public void onChanged(final List<Cart> carts) {
                superPresenter.onDataBaseChanged(carts);
            }
        });

        recentSearchRepository.getRecentSearch().observe(((SuperActivity) context), new Observer<List<SearchedProduct>>() {
            @Override
            public void onChanged(List<SearchedProduct> searchedProducts) {
                superPresenter.OnDataBaseSearchChanged(searchedProducts);
            }
        });
    }


    /**
     * Saves the product as a recent search, then calls deleteSearch() after every insert.
     */
    public void insertSearch(Product product) {

        SearchedProduct cart = new SearchedProduct(product.id, product.name, product.scientificName, product.description, product.company, product.price, product.imageUrl, product.limitedStock, product.videoUrl, product.featured);

        recentSearchRepository.insertSearch(cart);
        recentSearchRepository.deleteSearch();
    }

    /**
     * Toggles a product in the cart. A product absent from cartList, judged by Cart.equals, is
     * inserted; one already present is deleted, unless isReorder is set, in which case nothing
     * happens. With isReorder, new rows take their quantity and package type from the product. For
     * example, quantity "3" with a null quantityType gives itemCount 3 and isPackage true, and a
     * quantity that is not an integer makes parseInt throw.
     */
    public void insert(final Product product, List<Cart> cartList, boolean isReorder) {

        Cart cart = null;
        // A non-empty pharmacyId selects the constructor that records it; otherwise the
        // constructor without a pharmacy is used.
        if (product.pharmacyId != null && !product.pharmacyId.equals("")) {
            cart = new Cart(product.id, product.name, product.scientificName, product.description, product.company, product.price, product.imageUrl, true, "", "", "product", product.pharmacyId, product.itemCategoryForEvent);
        } else {
            cart = new Cart(product.id, product.name, product.scientificName, product.description, product.company, product.price, product.imageUrl, true, "", "", "product", product.itemCategoryForEvent);

        }



        if (cartList != null) {
            if (cartList.size() == 0) {
                if(isReorder){
                    cart.isPackage=(product.quantityType==null||product.quantityType.equals(context.getString(R.string.package_1)))?true:false;
                    cart.itemCount=Integer.parseInt(product.quantity!=null?product.quantity:"1");
                }
                cartRepository.insert(cart);
                return;
            }

            if (!cartList.contains(cart)) {
                if(isReorder){
                    cart.isPackage=(product.quantityType==null||product.quantityType.equals(context.getString(R.string.package_1)))?true:false;
                    cart.itemCount=Integer.parseInt(product.quantity!=null?product.quantity:"1");
                }
                cartRepository.insert(cart);
            } else {

                    int index = cartList.indexOf(cart);
                   // Deletes using the productId of the matching stored row.
                   if(!isReorder)  cartRepository.deleteProductId(cartList.get(index).productId);

            }
        }else {
            // With no list at all, the row is inserted with itemCount 1 and the reorder quantity
            // is not applied.
            cart.itemCount = 1;
            cartRepository.insert(cart);
        }

    }
    /**
     * A product with a productId toggles: it is inserted if absent and deleted if present. A
     * product with an empty productId is always inserted. A non-product entry is inserted when
     * absent and updated in place when present, so this method never removes it.
     */
    public void insert(final Cart cart, List<Cart> cartList) {

        if (cart.isProduct) {

            if (!cart.productId.isEmpty()) {
                if (cartList != null) {
                    if (cartList.size() == 0 || !cartList.contains(cart)) {
                        cartRepository.insert(cart);
                    } else {
                        int index = cartList.indexOf(cart);
                        cartRepository.deleteProductId(cartList.get(index).productId);
                    }
                } else cartRepository.insert(cart);

            } else {
                cartRepository.insert(cart);
            }

        } else {
            if (cartList != null) {
                if (cartList.size() == 0 || !cartList.contains(cart)) {
                    cartRepository.insert(cart);
                } else {
                    cartRepository.update(cart);
                }
            } else cartRepository.insert(cart);
        }

    }
    public void deleteId(int carId) {
        cartRepository.deleteId(carId);
    }

    public void deleteProductId(String productId) {
        cartRepository.deleteProductId(productId);
    }

    public void update(Cart cart) {
        cartRepository.update(cart);
    }

    public void deleteProductId(final Product product) {
        cartRepository.deleteProductId(product.id);
    }

    public void deleteAllFromTable() {
        cartRepository.deleteAllFromTable();
    }

    /**
     * The repository's completion callbacks do nothing here. The presenter learns of changes only
     * through the observers set up in setListenerToDataBase.
     */
    @Override
    public void onProductInserted() {

    }

    @Override
    public void onGetProduct(Cart cart) {

    }

    @Override
    public void onProductUpdated() {

    }

    @Override
    public void onProductDeleted() {

    }
}
