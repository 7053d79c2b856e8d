/*
 * Full-screen dialog that lists suggested products during checkout, lets the user add them to or
 * remove them from the cart, and loads more pages as the list scrolls. The owner first seeds it
 * with setInitialData. Further pages come from CheckoutProductView through the
 * CheckoutProductsPresenter callbacks, and cart changes made through that view come back as
 * onDataBaseChanged, which refreshes the adapter and the bottom button. That button reads maybe
 * later while no listed product is in the cart and confirm otherwise, and either way it reports to
 * the owner's interface. The adapter, presenter view and cart list are created in bindViews, so
 * the public methods assume the dialog has already been shown.
 */
package com.cytafen.ios.componets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.core.presenters.CheckoutProductsPresenter;
import com.cytafen.ios.core.views.CheckoutProductView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.ui.adapters.ShopAdapter;
import com.cytafen.ios.ui.adapters.TagAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CheckoutProductsDialog extends Dialog implements View.OnClickListener, AdapterPaginationInterface, ShopAdapter.ShopAdapterInterface,
        TagAdapter.TagAdapterInterface, CheckoutProductsPresenter, ErrorDialog.ErrorDialogInterface {
    /**
     * public variables
     */
    public LoadingDialog loadingDialog;
    /**
     * Next page to request. It starts at 2 and is incremented before each fetch, so the first
     * load-more call asks for page 3.
     */
    public int pageNumber;
    /**
     * Copy of the data passed to setInitialData; pages loaded later go only into the adapter.
     */
    public ArrayList<Object> productArrayList;

    /**
     * private variables
     */
    private CheckoutProductView checkoutProductView;
    private List<Cart> cartList;
    private ImageButton closeButton;
    private Button maybeLaterButton;
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Server-reported total, or -1 while unknown. setInitialData sets only the adapter's total, so
     * this field stays -1 until the first page fetched here succeeds.
     */
    private int totalCount = -1;
    private ShopAdapter adapter;
    private CheckoutProductsDialogInterface checkoutProductsDialogInterface;
    private ErrorDialog errorDialog;

    public CheckoutProductsDialog(Context context, int themeResId, CheckoutProductsDialogInterface checkoutProductsDialogInterface) {
        super(context, themeResId);
        this.context = context;
        this.checkoutProductsDialogInterface = checkoutProductsDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.checkout_products_dialog);

        // Full-screen window at match-parent size with a transparent background, so only the
        // layout's own drawing is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        closeButton = findViewById(R.id.btn_close);
        maybeLaterButton = findViewById(R.id.btn_maybe_later);
        recyclerView = findViewById(R.id.recyclerView);
        // The dialog acts as the adapter's pagination, shop and tag listener, and as the presenter
        // for CheckoutProductView, so callbacks from both arrive here.
        adapter = new ShopAdapter(context, this, TagAdapter.TagType.SHOP, this, this);
        this.checkoutProductView = new CheckoutProductView(context, this);
        pageNumber = 2;
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(context, R.style.ErrorDialog, this);
        productArrayList = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.cartList = new ArrayList<>();
    }

    private void setListeners() {
        closeButton.setOnClickListener(this);
        maybeLaterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_maybe_later:
                // The button's current label decides which analytics event is logged. Maybe later
                // is logged when nothing listed is in the cart; otherwise the chosen suggestions
                // are reported.
                if (maybeLaterButton.getText().equals(context.getResources().getString(R.string.may_be_later))) {
                    FirebaseAnalyticsEvents.instance.handleClickedOnMaybeLater();
                } else {
                    FirebaseAnalyticsEvents.instance.handleChooseSuggestedProducts(adapter.mDataList);
                }
                checkoutProductsDialogInterface.onMaybeLaterBtnPressed();
                break;
        }
    }

    /**
     * Replaces the list contents with the first batch. The adapter is cleared before the new data
     * and cart list are applied, and its total is set for pagination.
     */
    public void setInitialData(ArrayList<Object> data, List<Cart> cartList, int totalCount) {
        this.productArrayList.clear();
        this.productArrayList.addAll(data);
        adapter.totalCount = totalCount;
        this.adapter.clearDataList();
        adapter.cartList = cartList;
        this.adapter.addData(data);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onReachPosition() {
        pageNumber++;
        getProducts();
    }

    @Override
    public void onCartBtnClicked(int position, Product product) {
        // Acts as a toggle on the product's isAdded flag: added products are removed and others
        // are inserted. Each change is logged with the product details and the session's user
        // info.
        if (product.isAdded) {
            removeItemFromCart(product);
            EventsLogger.logRemoveFromCartEvent(product.name,product.id,product.productType,"EGP",product.price,"true",
                    SessionManager.getInstance().getUsername() , SessionManager.getInstance().getPhoneNumber() , SessionManager.getInstance().getEmail());
        } else {
            addItemToCart(product);
            EventsLogger.logAddedToCartEvent(product.name,product.id,product.productType,"EGP",product.price,"true",
                    SessionManager.getInstance().getUsername() , SessionManager.getInstance().getPhoneNumber() , SessionManager.getInstance().getEmail());

        }
    }

    @Override
    public void onItemClicked(Product product) {
        if (product != null) {
            checkoutProductsDialogInterface.onItemClicked(product);
        }
    }


    @Override
    public void onQuantityUpdated(String id, boolean isIncrease) {
        if (cartList != null) {
            for (Cart cart : cartList) {
                // Only the first cart entry whose product id matches is changed, and it is then
                // persisted through the view.
                if (cart.productId.equals(id)) {
                    if (isIncrease) {
                        cart.itemCount++;
                    } else {
                        cart.itemCount--;
                    }
                    checkoutProductView.update(cart);
                    break;
                }
            }
        }
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {

    }

    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        // The dialog keeps its own copy of the list, while the adapter is given the list object
        // passed in.
        this.cartList.clear();
        this.cartList.addAll(cartList);
        adapter.cartList = cartList;
        adapter.notifyDataSetChanged();
        setMaybeLaterButtonText();
    }

    @Override
    public void onGetProductsSuccess(ArrayList<Product> datArrayList, int totalCount, long requestCode) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        adapter.totalCount = totalCount;
        this.totalCount = totalCount;
        // New products are appended after being marked against the current cart.
        adapter.addData(getArrayList(datArrayList));
    }

    @Override
    public void onGetProductsFailure(String message, int errorCode, long requestCode) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(message);

    }

    void getProducts() {
        // Fetches only while fewer items are shown than the total, or while the total is unknown.
        // For example, 24 shown of a total of 30 requests another page, while 30 of 30 stops. With
        // no network, nothing is requested and no error is shown.
        if (adapter.mDataList.size() < totalCount || totalCount == -1) {
            if (Util.isNetworkAvailable(context))
                checkoutProductView.getProducts(pageNumber, "", "", 12345L);
        }

    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * @param data used to set whether product is in cart or not
     * @return the products as a list of objects
     */
    private ArrayList<Object> getArrayList(ArrayList<Product> data) {
        // Marks products already in the cart by matching each Product against the Cart entries
        // with Product.equals. The flag is only ever set to true here, never cleared. Returns an
        // empty list if cartList is null.
        ArrayList<Object> arrayList = new ArrayList<>();

        if (cartList != null) {
            for (int index = 0; index < data.size(); index++) {
                if (cartList.contains(data.get(index))) {
                    data.get(index).isAdded = true;
                }
                arrayList.add(data.get(index));
            }
        }
        return arrayList;
    }

    /**
     * @param item used to add item to cart
     */
    public void addItemToCart(Product item) {
        checkoutProductView.insert(item, cartList, false);
        FirebaseAnalyticsEvents.instance.handleAddedItemsToCartFromSuggestionsScreen(item.id, item.name, "product");
    }

    /**
     * @param item used to remove item from cart
     */
    public void removeItemFromCart(Product item) {
        checkoutProductView.deleteProductId(item);
        FirebaseAnalyticsEvents.instance.handleRemoveItemsToCartFromSuggestionsScreen(item.id, item.name, "product");
    }

    /**
     * used to change maybeLaterButton text based on if any item in cart or not
     */
    private void setMaybeLaterButtonText() {
        // Scans the adapter's items with the same contains match as getArrayList; a single match
        // is enough to show confirm.
        boolean isOneOrMoreItemInCart = false;
        for (int index = 0; index < adapter.mDataList.size(); index++) {
            if (cartList.contains(adapter.mDataList.get(index))) {
                isOneOrMoreItemInCart = true;
            }
        }
        if (isOneOrMoreItemInCart) {
            maybeLaterButton.setText(context.getResources().getString(R.string.confirm));
        } else {
            maybeLaterButton.setText(context.getResources().getString(R.string.may_be_later));
        }
    }

    @Override
    public void onAddManualClicked() {

    }

    @Override
    public void onTagSelected(int id) {

    }

    public interface CheckoutProductsDialogInterface {
        void onMaybeLaterBtnPressed();

        void onItemClicked(Product product);
    }

}
