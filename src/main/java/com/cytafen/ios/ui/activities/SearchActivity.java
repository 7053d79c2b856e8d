/*
 * Runs a product search screen: typed text is debounced through a Handler, then sent with the
 * current page number and an optional category id to a SearchView built with this activity as its
 * callback target. Results arrive through the SearchPresenter callbacks and go to a ShopAdapter,
 * which replaces its list for a fresh query or appends for later pages. The adapter in turn
 * reports cart taps, quantity changes, scroll-to-end and tag selection back here. Cart contents
 * and recent searches arrive through database-change callbacks and are kept in fields that the
 * result handlers read to mark products already added. An empty query shows recent searches or a
 * placeholder, and a query with no matches offers a manual entry that is inserted into the cart
 * before the activity finishes with a result.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.KeyboardUtils;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.core.presenters.SearchPresenter;
import com.cytafen.ios.core.views.SearchView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Category;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.ui.adapters.ShopAdapter;
import com.cytafen.ios.ui.adapters.TagAdapter;
import com.cytafen.ios.ui.fragments.ShopFragment;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as listener for its own adapter, both dialogs and the SearchView at once, so every callback
 * below runs on this one instance and shares its fields.
 */
public class SearchActivity extends SuperActivity implements
        ShopAdapter.ShopAdapterInterface, View.OnClickListener, AdapterPaginationInterface, TagAdapter.TagAdapterInterface,
        SearchPresenter, ErrorDialog.ErrorDialogInterface, NotificationBannerDialog.NotificationBannerDialogInterface {

    private LinearLayout emptyPlaceholderLayout;
    private ConstraintLayout headerLayout;
    private RecyclerView recyclerView;
    private ShopAdapter shopAdapter;
    private SearchView searchView;
    private ImageButton backBtn, clearTextBtn, cartImageButton;
    private ErrorDialog errorDialog;
    private NotificationBannerDialog notificationBannerDialog;
    private FrameLayout rootView;
    private EditText searchEditText;
    private ConstraintLayout connectionErrorLayout;
    private Button tryAgainBtn;
    /**
     * Current results page, counted from 1; reset to 1 for each new query and incremented by
     * onReachPosition before the next page is requested.
     */
    public int pageNumber = 1;
    private ArrayList<Category> categories;
    /**
     * Index into categories of the selected tag, or -1 when no category filter is active; kept in
     * step with categoryId.
     */
    private int subCategoryPosition;
    private String categoryId = "";
    /**
     * Text last submitted as a query; an empty value stops network searches and switches the
     * screen to recent-search mode.
     */
    public String searchParam = "";
    /**
     * Set once the list has scrolled to its end; together with pageNumber above 1 it makes
     * onGetProductsSuccess append instead of replace. Cleared on tag selection.
     */
    private boolean pagination = false;
    private ArrayList<Product> recentSearchedProducts;
    /**
     * Set in onResume and consumed by the next onDataBaseChanged, so the adapter is fully redrawn
     * only once per resume rather than on every cart change.
     */
    private boolean onResume;
    private List<Cart> cartList;
    private LinearLayout addManualLayout;
    private Button addManualProductBtn;
    private TextView searchPlaceholderText;
    private Handler handler;
    private long delay = 500; // milliseconds after the user stops typing
    /**
     * Time of the most recent non-empty edit, read by input_finish_checker to decide whether
     * typing has paused.
     */
    private long last_text_edit = 0;
    private TextView counterTextView;
    /**
     * Set when the cart screen returns REFRESH_CODE_RESULT; makes the next back press finish with
     * that same code instead of the default back behaviour.
     */
    private boolean afterLogin = false;
    private GestureImageView gestureImageView;

    /**
     * Result code passed back to this screen's caller, and also the code expected back from the
     * cart screen.
     */
    private static final int REFRESH_CODE_RESULT = 7763;
    /**
     * Request code used when opening the cart, matched in onActivityResult.
     */
    private static final int REFRESH_CODE_REQUEST = 7764;

    // Runs the search once typing has paused long enough
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // The runnable is posted delay ms after the last edit, so this check passes with a 250
            // ms margin: an edit at t=1000 is posted for t=1500, and the test only needs t above
            // 1250, which tolerates late handler delivery.
            if (System.currentTimeMillis() > (last_text_edit + delay - 250)) {
                searchParam = searchEditText.getText().toString();
                // Passing true resets pageNumber to 1, so a new word always starts from the first
                // page.
                getSearchedProducts(true);
                clearTextBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        onResume = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // checkIntent must run before bindViews, because bindViews builds the tag row from
        // categories.
        checkIntent();
        bindViews();
        setListeners();
        hideKeyboardOnTouch = true;
        searchEditText.requestFocus();

    }

    private void checkIntent() {
        // Categories are optional; without them categories stays null and getCategoryList adds no
        // tag row.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("categories") != null)
            categories = (ArrayList<Category>) getIntent().getExtras().get("categories");
    }

    private void bindViews() {
        emptyPlaceholderLayout = findViewById(R.id.layout_empty_placeholder);
        searchView = new SearchView(this, this);
        headerLayout = findViewById(R.id.tv_header);
        // Pads the header by the status bar height because the layout flags set in onCreate let
        // content draw under the status bar.
        headerLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
        recyclerView = findViewById(R.id.recyclerView);
        shopAdapter = new ShopAdapter(this, this, TagAdapter.TagType.SEARCH, this, this);
        // The adapter starts with the tag row only; results are added later through addSearchData
        // or addData.
        shopAdapter.addData(getCategoryList());
        recyclerView.setAdapter(shopAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(4.2f, this), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(35, this), false));
        backBtn = findViewById(R.id.btn_back);
        clearTextBtn = findViewById(R.id.btn_clear_text);
        searchEditText = findViewById(R.id.et_search);
        // DONE is the action onEditorAction checks to trigger an immediate search.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        rootView = findViewById(R.id.rootView);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        connectionErrorLayout = findViewById(R.id.layout_connection_error);
        tryAgainBtn = findViewById(R.id.btn_try_again);
        recentSearchedProducts = new ArrayList<>();
        addManualLayout = findViewById(R.id.layout_add_manual_search);
        addManualProductBtn = findViewById(R.id.btn_add_manual);
        searchPlaceholderText = findViewById(R.id.search_placeholder_text);
        // Starts with no tag selected and no category filter.
        subCategoryPosition = -1;
        categoryId = "";
        handler = new Handler();
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 0);
        gestureImageView = findViewById(R.id.expanded_image);
        counterTextView = findViewById(R.id.counter_badge);
        cartImageButton = findViewById(R.id.btn_cart);
    }

    private void setListeners() {
        backBtn.setOnClickListener(this);
        clearTextBtn.setOnClickListener(this);
        tryAgainBtn.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any pending search on every keystroke, so only the last edit within the
                // delay window leads to a query.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text restarts the debounce timer; clearing the field instead resets
                // the query and falls back to recent searches or the empty placeholder without any
                // network call.
                if (s.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                } else {
                    clearTextBtn.setVisibility(View.GONE);
                    searchParam = "";
                    // Empties the adapter's search section before the recent list is added back.
                    shopAdapter.clearSearchList();
                    if (recentSearchedProducts.size() > 0) {
                        shopAdapter.recentSearch = true;
                        shopAdapter.addSearchData(getProductsList(recentSearchedProducts));
                        emptyPlaceholderLayout.setVisibility(View.GONE);
                        addManualLayout.setVisibility(View.GONE);
                    } else {
                        shopAdapter.recentSearch = true;
                        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
                        addManualLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either a hardware Enter key or the DONE action runs a search from page 1 without
                // waiting for the debounce. Returning false leaves the event unconsumed, so
                // default editor handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    getSearchedProducts(true);
                }
                return false;
            }
        });
        addManualProductBtn.setOnClickListener(this);
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // Lifts the manual-add panel by 110 dp while the keyboard is shown and restores a
                // zero top margin when it hides.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) addManualLayout.getLayoutParams();
                if (isVisible) {
                    layoutParams.topMargin = (int) Util.convertDpToPixel(-110, SearchActivity.this);
                    addManualLayout.setLayoutParams(layoutParams);
                } else {
                    layoutParams.topMargin = 0;
                    addManualLayout.setLayoutParams(layoutParams);
                }
            }
        });
        cartImageButton.setOnClickListener(this::onClick);
    }

    /**
     * The page reset happens before the empty-query check, so even a skipped search leaves
     * pageNumber at 1. Offline, only the connection-error layout is shown, and its try-again
     * button calls back in here.
     */
    private void getSearchedProducts(boolean newWord) {
        if (Util.isNetworkAvailable(this)) {
            connectionErrorLayout.setVisibility(View.GONE);
            if (newWord)
                pageNumber = 1;
            // An empty query never reaches the network.
            if (!searchParam.equals("")) {
                searchView.getSearchedProducts(pageNumber, categoryId, "", searchParam);
            }
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the adapter's tag section: for categories named A and B it returns [1, ["A", "B"],
     * 1], and an empty list when there are no categories.
     */
    private ArrayList<Object> getCategoryList() {
        ArrayList<Object> list = new ArrayList<>();
        if (categories != null && categories.size() > 0) {
            list.add(1);
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                strings.add(categories.get(i).name);
            }
            list.add(strings);
            list.add(1);
        }
        return list;
    }

    /**
     * Flags each product as added when the cart list contains it, changing the products in place,
     * and returns them as a plain Object list for the adapter. While cartList is still null, no
     * product is flagged.
     */
    private ArrayList<Object> getProductsList(ArrayList<Product> products) {
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (cartList != null && cartList.contains(products.get(i))) {
                products.get(i).isAdded = true;
            }
            objects.add(products.get(i));
        }
        return objects;
    }

    @Override
    public void onCartBtnClicked(int position, Product product) {
        if (product.isAdded) {
            searchView.deleteProductId(product.id);
            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logRemoveFromCartEvent(product.name, product.id, product.productType, "EGP", product.price,
                        "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logRemoveFromCartEvent(product.name, product.id, product.productType, "EGP", product.price,
                        "false", "", "", "");
            }
        } else {
            searchView.insert(product, cartList, false);
            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP", product.price,
                        "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP", product.price,
                        "false", "", "", "");
            }
        }
        // Every cart tap, add or remove, also records the product in the search history, which
        // feeds OnDataBaseSearchChanged.
        searchView.insertSearch(product);
    }

    @Override
    public void onAddManualClicked() {
        openAddManualActivity(true);
    }

    @Override
    public void onClick(View view) {
        // Handles every button here, including the cart icon, which is wired through a method
        // reference.
        switch (view.getId()) {
            case R.id.btn_add_manual:
                openAddManualActivity(true);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_cart:
                setResult(ShopFragment.PRODUCT_ADDED_MANUALLY_RESULT);
                finish();
                break;
            case R.id.btn_clear_text:
                // Setting empty text also fires afterTextChanged, which resets searchParam and the
                // list; this branch then makes the same recent-or-placeholder choice.
                searchEditText.setText("");
                clearTextBtn.setVisibility(View.GONE);
                if (recentSearchedProducts.size() > 0) {
                    shopAdapter.recentSearch = true;
                    shopAdapter.addSearchData(getProductsList(recentSearchedProducts));
                    emptyPlaceholderLayout.setVisibility(View.GONE);
                    addManualLayout.setVisibility(View.GONE);
                } else {
                    shopAdapter.recentSearch = true;
                    emptyPlaceholderLayout.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.btn_try_again:
                getSearchedProducts(true);
                break;
        }
    }

    /**
     * With addToCart true, inserts a one-item cart entry named after the current query, typed
     * "text" and flagged as a package, then finishes.
     */
    public void openAddManualActivity(boolean addToCart) {
        if (addToCart) {
            Cart cart = new Cart("", searchParam, "", "",
                    "", 0.0, "", true, "", "", "text", "");
            cart.itemCount = 1;
            cart.isPackage = true;
            searchView.insert(cart, cartList);
        }

        // PRODUCT_ADDED_MANUALLY_RESULT is also used by the cart button, so the caller treats
        // both exits the same way.
        setResult(ShopFragment.PRODUCT_ADDED_MANUALLY_RESULT);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen image if it is showing, and only a second press leaves
        // the screen.
        if (gestureImageView != null && gestureImageView.getVisibility() == View.VISIBLE){
            gestureImageView.setVisibility(View.GONE);
        }else{
            if (afterLogin) {
                // Passes REFRESH_CODE_RESULT on to the caller once the cart screen has returned
                // it, then clears the flag.
                setResult(REFRESH_CODE_RESULT, new Intent());
                afterLogin = false;
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cart screen's request code is handled; any other result is left to the
        // superclass.
        if (requestCode == REFRESH_CODE_REQUEST) {
            if (resultCode == REFRESH_CODE_RESULT) {
                afterLogin = true;
            }
        }
    }

    private void openCartActivity() {
        // Launches the cart with REFRESH_CODE_REQUEST so that its result reaches onActivityResult.
        startActivityForResult(new Intent(this, CartActivity.class), REFRESH_CODE_REQUEST);
    }

    @Override
    public void onGetProductsSuccess(ArrayList<Product> products, int count, boolean isMatched) {
        // count is the total match count, not the page size; it decides between hiding the
        // manual-add panel and offering to add the query manually.
        shopAdapter.totalCount = count;
        emptyPlaceholderLayout.setVisibility(View.GONE);
        shopAdapter.recentSearch = false;
        // Appends only for a later page reached by scrolling; page 1, a tag change or a new word
        // replaces the list.
        if (pageNumber > 1 && pagination)
            shopAdapter.addData(getProductsList(products));
        else {
            shopAdapter.addSearchData(getProductsList(products));
        }
        if (count > 0) {
            addManualLayout.setVisibility(View.GONE);
            shopAdapter.isMatched = isMatched;
            FirebaseAnalyticsEvents.instance.handleSearchProduct(searchParam);
        } else {
            shopAdapter.isMatched = true;
            searchPlaceholderText.setText(getResources().getString(R.string.add_item_to_cart_manully));
            // Long queries are cut to ten characters on the button: "paracetamol500" becomes
            // "paracetamo..." after the add label, while a query of ten or fewer characters is
            // shown whole.
            if (searchParam.length() > 10) {
                addManualProductBtn.setText("+ " + getResources().getString(R.string.add) + " "
                        + searchParam.substring(0, 10) + "...");
            } else {
                addManualProductBtn.setText("+ " + getResources().getString(R.string.add) + " "
                        + searchParam);
            }
            addManualLayout.setVisibility(View.VISIBLE);
            FirebaseAnalyticsEvents.instance.handleSearchNoResultProduct(searchParam);
        }
        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logSearchProductEvent("true", SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), searchParam);
        } else {
            EventsLogger.logSearchProductEvent("false", "", "",
                    "", searchParam);
        }
    }

    @Override
    public void onGetProductsFailure(String errorMessage, int errorCode) {
        // With an empty query the screen returns to recent-search mode; otherwise it offers manual
        // add for the query, truncated as in onGetProductsSuccess. Both branches then show the
        // error dialog with the message.
        if (searchParam.isEmpty()) {
            shopAdapter.recentSearch = true;
            emptyPlaceholderLayout.setVisibility(View.VISIBLE);
            addManualLayout.setVisibility(View.GONE);
        } else {
            shopAdapter.recentSearch = false;
            shopAdapter.isMatched = true;
            emptyPlaceholderLayout.setVisibility(View.GONE);
            searchPlaceholderText.setText(getResources().getString(R.string.add_item_to_cart_manully));
            if (searchParam.length() > 10) {
                addManualProductBtn.setText("+ " + getResources().getString(R.string.add) + " "
                        + searchParam.substring(0, 10) + "...");
            } else {
                addManualProductBtn.setText("+ " + getResources().getString(R.string.add) + " "
                        + searchParam);
            }
            addManualLayout.setVisibility(View.VISIBLE);
        }
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(errorMessage);
    }

    @Override
    public void onReachPosition() {
        // Called when the list reaches its end; pageNumber advances first, so the request fetches
        // the next page and the success handler appends it.
        pagination = true;
        pageNumber++;
        getSearchedProducts(false);
    }

    @Override
    public void onTagSelected(int position) {
        // Tapping the selected tag again clears the filter: a tap on position 2 sets categoryId to
        // that category's id, and a second tap on 2 resets to -1 and an empty id. Either way the
        // search restarts from page 1 with pagination off.
        if (subCategoryPosition != position) {
            subCategoryPosition = position;
            categoryId = categories.get(position).id;
        } else {
            subCategoryPosition = -1;
            categoryId = "";
        }
        pagination = false;
        getSearchedProducts(true);
    }

    @Override
    public void onDataBaseChanged(List<Cart> carts) {
        // Keeps the latest cart list for getProductsList and the badge: three carts show "3", and
        // zero hides the badge.
        cartList = carts;
        if (carts.size() > 0) {
            counterTextView.setVisibility(View.VISIBLE);
            counterTextView.setText(String.valueOf(carts.size()));
        } else
            counterTextView.setVisibility(View.GONE);
        shopAdapter.cartList = carts;
        if (onResume) {
            onResume = false;
            shopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> carts) {
        // Rebuilds recent searches from the stored history entries, converting each to a Product.
        // They are redisplayed only while no query is active, so a live result list is not
        // replaced.
        recentSearchedProducts.clear();
        for (int i = 0; i < carts.size(); i++) {
            Product product = new Product(carts.get(i).productId, carts.get(i).name, carts.get(i).scientificName,
                    carts.get(i).description, carts.get(i).company, carts.get(i).price,
                    carts.get(i).imageUrl, carts.get(i).limitedStock, carts.get(i).videoUrl,
                    carts.get(i).featured);
            recentSearchedProducts.add(product);
        }
        if (searchParam.equals("")) {
            if (recentSearchedProducts.size() > 0) {
                shopAdapter.recentSearch = true;
                emptyPlaceholderLayout.setVisibility(View.GONE);
                addManualLayout.setVisibility(View.GONE);
                shopAdapter.addSearchData(getProductsList(recentSearchedProducts));
            } else {
                shopAdapter.recentSearch = true;
                emptyPlaceholderLayout.setVisibility(View.VISIBLE);
                addManualLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so broadcasts are handled only while
        // the screen is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));

    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast intent replaces the activity's intent, and the banner is shown only
            // when its new_notification extra is true.
            setIntent(intent);
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("new_notification")) {
                notificationBannerDialog.show();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Opens the home screen with the notifications extra set, in response to a banner tap.
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

    @Override
    public void onItemClicked(Product product) {
        // Passes the product and the current cart as strings; getCartList reads cartList directly,
        // so onDataBaseChanged must have set it before this runs.
        if (product != null) {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("product", product.toString());
            intent.putExtra("from_search", true);
            intent.putExtra("carts", getCartList().toString());
            Util.hideKeyboard(this);
            startActivity(intent);
        }
    }

    @Override
    public void onQuantityUpdated(String id, boolean increase) {
        // Adjusts the first cart entry whose product id matches and saves it through update; with
        // no match or no cart list, nothing changes.
        if (cartList != null)
            for (Cart cart : cartList) {
                if (cart.productId.equals(id)) {
                    if (increase)
                        cart.itemCount++;
                    else
                        cart.itemCount--;
                    searchView.update(cart);
                    break;
                }
            }
    }

    @Override
    public void showBigImage(String url) {
        // Loads the image into the gesture view and plays its enter animation; after one second a
        // listener is attached that hides the view once an exit animation starts.
        Glide.with(this).load(url).into(gestureImageView);

        gestureImageView.setVisibility(View.VISIBLE);

        gestureImageView.getPositionAnimator().enter(true);

        new Handler().postDelayed(()->{
            gestureImageView.getPositionAnimator().addPositionUpdateListener((position, isLeaving) -> {
                if (isLeaving) {
                    gestureImageView.setVisibility(View.INVISIBLE);
                }
            });
        }, 1000);
    }

    private JSONArray getCartList() {
        // Each element is the cart's toString() value, added as a string.
        JSONArray jsonArray = new JSONArray();
        for (Cart cart : cartList) {
            jsonArray.put(cart.toString());
        }
        return jsonArray;
    }

    private void logInitiatedCheckoutEvent(List<Cart> cartList) {
        String productName = "";
        String productType = "";
        double totalPrice = 0.0;
        // Only entries of type "product" add to totalPrice, as price times itemCount: items at
        // 10.0 x 2 and 5.0 x 1 total 25.0. Image entries are labelled prescription and any other
        // type manual. Each name and type is followed by ", ", including the last.
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).type.equals("product")) {
                totalPrice += (cartList.get(i).price * cartList.get(i).itemCount);
                productType += cartList.get(i).type + ", ";
            } else if (cartList.get(i).type.equals("image")) {
                productType += "prescription" + ", ";
            } else {
                productType += "manual" + ", ";
            }
            productName += cartList.get(i).name + ", ";
        }

        if (SessionManager.getInstance().isLoggedIn()) {
            EventsLogger.logInitiatedCheckoutEvent("true", SessionManager.getInstance().getUsername(),
                    SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(),
                    productName, productType, cartList.size(), "EGP", totalPrice);
        } else {
            EventsLogger.logInitiatedCheckoutEvent("false", "", "",
                    "", productName, productType, cartList.size(), "EGP", totalPrice);
        }
    }

}
