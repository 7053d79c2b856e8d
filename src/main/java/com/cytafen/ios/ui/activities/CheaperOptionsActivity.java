/*
 * Shows a list of cheaper alternatives to one product, lets the user add or remove them from the
 * cart, and opens product details or the cart. checkIntent parses the product, alternatives and
 * cart list from string extras, and it must run before bindViews, which fills the adapter with
 * them as page 1. Further pages are requested through ProductDetailsView and arrive in
 * onGetCheaperOptionsSuccess or onGetCheaperOptionsFailure; the list ignores touches while a
 * request is pending. Cart changes go through CheaperOptionsView, and the resulting cart list
 * comes back through onDataBaseChanged, which updates the badge and the adapter's cart list.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.CheaperOptionsPresenter;
import com.cytafen.ios.core.presenters.ProductDetailsPresenter;
import com.cytafen.ios.core.presenters.SuperPresenter;
import com.cytafen.ios.core.views.CheaperOptionsView;
import com.cytafen.ios.core.views.ProductDetailsView;
import com.cytafen.ios.core.views.SuperView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.ui.adapters.CheaperOptionsAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter callback, view presenter and click listener, so every view and adapter
 * created in bindViews reports back to this instance.
 */
public class CheaperOptionsActivity extends SuperActivity implements CheaperOptionsAdapter.CheaperOptionsInterface, ProductDetailsPresenter, SuperPresenter, View.OnClickListener, CheaperOptionsPresenter {

    private CheaperOptionsView cheaperOptionsView;
    private boolean isSlidedUp = false;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private CheaperOptionsAdapter cheaperOptionsAdapter;
    private ProductDetailsView productDetailsView;
    /**
     * Page number last requested; starts at 0 while the intent data is added as page 1, so the
     * first request for page 2 goes through.
     */
    private int lastPage = 0;
    private ArrayList<Product> products;
    private ArrayList<Cart> carts;
    private Product currentProduct;
    private SuperView superView;
    private FrameLayout placeHolderFl;
    private GestureImageView gestureImageView;
    private TextView counterTextView;
    private int itemCounter = 0;
    private ImageButton cartImageButton;
    /**
     * Set on every resume so that only the next onDataBaseChanged forces a full adapter redraw.
     */
    private boolean onResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        onResume = true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open zoomed image and only leaves the screen when no image is
        // shown.
        if (gestureImageView != null && gestureImageView.getVisibility() == View.VISIBLE) {
            gestureImageView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheaper_options);
        // The window draws behind the status bar, which is why bindViews pads the app bar by the
        // status bar height.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Must precede bindViews, which reads products and carts.
        checkIntent();
        bindViews();
        setListeners();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        placeHolderFl = findViewById(R.id.fl_place_holder);
        cheaperOptionsAdapter = new CheaperOptionsAdapter(this, this);
        // Gives the adapter the cart list parsed from the intent before any database update
        // arrives.
        if (carts != null)
            cheaperOptionsAdapter.cartList = carts;
        productDetailsView = new ProductDetailsView(this, this);
        superView = new SuperView(this, this);
        recyclerView.setAdapter(cheaperOptionsAdapter);
        // Adds 10dp of spacing at the top of the list and 55dp at the bottom.
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(10, this), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(55, this), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A product list that failed to parse closes the screen; an empty list shows the
        // placeholder instead of the RecyclerView.
        if (products == null) {
            finish();
        } else {
            if (products.size() != 0) {
                cheaperOptionsAdapter.addData(products, 1);
            } else {
                recyclerView.setVisibility(View.GONE);
                placeHolderFl.setVisibility(View.VISIBLE);
            }
        }
        // Created after the adapter is filled; onCartBtnClicked and onQuantityUpdated need it.
        cheaperOptionsView = new CheaperOptionsView(this, this);

        // Goes through onBackPressed so that an open zoomed image closes before the screen does.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ((AppBarLayout) findViewById(R.id.appBar)).setPadding(0, Util.getStatusBarHeight(this), 0, 0);
        gestureImageView = findViewById(R.id.expanded_image);
        counterTextView = findViewById(R.id.counter_badge);
        cartImageButton = findViewById(R.id.btn_cart);
    }

    private void setListeners() {
        cartImageButton.setOnClickListener(this);
    }

    private void checkIntent() {
        // Each value is rebuilt by the model's own factory from a string extra written by the
        // launching screen.
        products = Product.getArrayList(getIntent().getStringExtra("products"));
        carts = Cart.getArrayList(getIntent().getStringExtra("carts"));
        // The cart count starts as the number of cart entries passed in.
        itemCounter = carts.size();
        currentProduct = Product.create(getIntent().getStringExtra("product"));
    }

    private void enableDisableScrolling(final boolean scroll) {
        // A touch listener that returns true consumes the event, so passing false makes the list
        // ignore every touch; each call replaces the previous listener.
        recyclerView.setOnTouchListener((v, event) -> !scroll);
    }

    @Override
    public void onCartBtnClicked(int position, Product cart) {
        if (cart.isAdded) {
            cheaperOptionsView.deleteProductId(cart);
            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logRemoveFromCartEvent(cart.name,cart.id,cart.productType,"EGP",cart.price,"true",
                        SessionManager.getInstance().getUsername(),SessionManager.getInstance().getPhoneNumber(),SessionManager.getInstance().getEmail());
            }else {
                EventsLogger.logRemoveFromCartEvent(cart.name,cart.id,cart.productType,"EGP",cart.price,"false",
                        "","","");
            }
        } else {
            cheaperOptionsView.insert(cart, carts,false);
            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logAddedToCartEvent(cart.name,cart.id,cart.productType,"EGP",cart.price,"true",
                        SessionManager.getInstance().getUsername(),SessionManager.getInstance().getPhoneNumber(),SessionManager.getInstance().getEmail());
            }else {
                EventsLogger.logAddedToCartEvent(cart.name,cart.id,cart.productType,"EGP",cart.price,"false",
                        "","","");
            }
        }
    }

    @Override
    public void loadNextPage(int pageNumber) {
        // Drops repeated requests for the same page. If the adapter asks for page 3 twice, only
        // the first call fetches. lastPage is updated even if that fetch later fails.
        if (lastPage != pageNumber) {
            enableDisableScrolling(false);
            productDetailsView.getCheaperOptions(currentProduct.id, pageNumber);
            lastPage = pageNumber;
        }
    }

    @Override
    public void onItemClicked(Product product) {
        if (product != null) {
            Intent i = new Intent(this, ProductDetailsActivity.class);
            i.putExtra("product", product.toString());
            // Passes the current cart list so the details screen starts with the same cart state.
            i.putExtra("carts", carts.toString());
            startActivity(i);
        }
    }

    @Override
    public void onQuantityUpdated(String productId, boolean add) {
        if (this.carts != null) {
            for (Cart cart : this.carts) {
                // Only the first cart entry with a matching product id changes, by exactly one,
                // and the change is saved through update.
                if (cart.productId.equals(productId)) {
                    if (add)
                        cart.itemCount++;
                    else
                        cart.itemCount--;
                    cheaperOptionsView.update(cart);
                    break;
                }
            }

        }
    }

    @Override
    public void onGetCheaperOptionsSuccess(ArrayList<Product> cheaperOptions, int totalCount, int pageNumber) {
        // Appends the page first and only then lets the list scroll again.
        cheaperOptionsAdapter.addData(cheaperOptions, pageNumber);
        enableDisableScrolling(true);
    }

    @Override
    public void onGetCheaperOptionsFailure(String errorMessage, int errorCode) {
        // A failed page only unlocks scrolling; nothing else changes.
        enableDisableScrolling(true);
    }


    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {
    }

    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        // Assumes the cart list is an ArrayList; it becomes the list passed on to
        // ProductDetailsActivity.
        carts = (ArrayList<Cart>) cartList;

        // The badge shows the number of cart entries, for example "3" for three entries, and hides
        // at zero.
        if (cartList.size() > 0) {
            counterTextView.setVisibility(View.VISIBLE);
            counterTextView.setText(String.valueOf(cartList.size()));
        } else {
            counterTextView.setVisibility(View.GONE);
        }

        cheaperOptionsAdapter.cartList = cartList;
        // The full redraw runs once after each resume; later updates only swap the adapter's list
        // without notifying it.
        if (onResume) {
            onResume = false;
            cheaperOptionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_cart:
                openHomeActivity();
                break;
        }
    }

    private void openHomeActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        // The "cart" flag asks HomeActivity to show the cart.
        i.putExtra("cart", true);
        startActivity(i);
    }

    private void logInitiatedCheckoutEvent(ArrayList<Cart> cartList) {
        String item_ids = "",item_type = "";
        double price = 0.0;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).type.equals("product")) {
                price = price + (cartList.get(i).price * cartList.get(i).itemCount);
                item_type = item_type + cartList.get(i).type + ", ";
            }else {
                if (cartList.get(i).type.equals("image")){
                    item_type = item_type + "prescription, ";
                }else {
                    item_type = item_type + "manual, ";
                }
            }
            item_ids = item_ids + cartList.get(i).name + ", ";
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logInitiatedCheckoutEvent("true" ,SessionManager.getInstance().getUsername(),SessionManager.getInstance().getPhoneNumber(),SessionManager.getInstance().getEmail(),
                    item_ids,item_type,cartList.size(),"EGP",price);
        }else {
            EventsLogger.logInitiatedCheckoutEvent("false" ,"","","",
                    item_ids,item_type,cartList.size(),"EGP",price);
        }
    }

    @Override
    public void showBigImage(String imageUrl) {
        // Loads the image into the zoom view and plays its entry animation. One second later it
        // adds a listener that hides the view when the exit animation starts. Each call adds a
        // further listener.
        Glide.with(this)
                .load(imageUrl)
                .into(gestureImageView);
        gestureImageView.setVisibility(View.VISIBLE);
        gestureImageView.getPositionAnimator().enter(true);
        new Handler().postDelayed(() -> {
            gestureImageView.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> {
                if (isLeaving) {
                    gestureImageView.setVisibility(View.INVISIBLE);
                }
            });

        }, 1000);
    }
}
