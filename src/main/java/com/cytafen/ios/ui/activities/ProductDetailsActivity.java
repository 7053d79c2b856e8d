/*
 * Shows one product's details and lets the user add it to the cart, change its quantity, share it
 * or look for cheaper options. The product and the current cart entries arrive as JSON string
 * extras, and onCreate parses them first, because binding the views, logging the page view and
 * drawing the quantity controls all read the parsed product. Cart changes go out through SuperView
 * and ProductDetailsView. The screen is redrawn in onDataBaseChanged, which refreshes the cart
 * list, the product's added state and quantity, and the cart badge. The header plays a YouTube
 * video when the product's URL yields a video id, and shows the product image otherwise.
 */
package com.cytafen.ios.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.core.presenters.ProductDetailsPresenter;
import com.cytafen.ios.core.presenters.SuperPresenter;
import com.cytafen.ios.core.views.ProductDetailsView;
import com.cytafen.ios.core.views.SuperView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.utils.Util;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends SuperActivity implements View.OnClickListener, SuperPresenter, ProductDetailsPresenter {

    private ImageButton backBtn;
    private ImageButton shareBtn;
    private TextView descriptionTv;
    private TextView scientificNameTv;
    private TextView nameTv;
    private TextView priceTv;
    private Button addCartBtn;
    private Button cheaperOptionsBtn;
    private YouTubePlayerView youTubePlayer;
    private ImageView productImageView;
    /**
     * Parsed from the "product" extra. Its quantity and isAdded fields mirror the matching cart
     * entry and drive setQuantityLayout.
     */
    private Product product;
    /**
     * Set from the "from_search" extra; when true, adding to the cart also records the product
     * through superView.insertSearch.
     */
    private boolean fromSearch;
    private SuperView superView;
    /**
     * Local list of cart entries. onDataBaseChanged refills it in place, and the quantity handlers
     * change its Cart objects directly before saving them.
     */
    private ArrayList<Cart> carts;
    private ProductDetailsView productDetailsView;
    private LoadingDialog loadingDialog;

    private ImageButton plusButton;
    private ImageButton minusButton;
    private TextView quantityTextView;
    private ConstraintLayout quanitityConstraintLayout;
    private TextView counterTextView;
    private ImageButton cartImageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_details);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // checkIntent must run first because bindViews, logDetailsPageClicked and
        // setQuantityLayout all dereference product; setQuantityLayout also needs the views that
        // bindViews looks up.
        checkIntent();
        bindViews();
        setListeners();
        setMeasurements();
        logDetailsPageClicked();
        setQuantityLayout();
    }

    private void bindViews() {
        backBtn = findViewById(R.id.btn_back);
        shareBtn = findViewById(R.id.btn_share);
        priceTv = findViewById(R.id.tv_price);
        descriptionTv = findViewById(R.id.tv_description);
        descriptionTv.setMovementMethod(new ScrollingMovementMethod());
        nameTv = findViewById(R.id.tv_product_name);
        scientificNameTv = findViewById(R.id.tv_scientific_name);
        cheaperOptionsBtn = findViewById(R.id.btn_cheaper);
        youTubePlayer = findViewById(R.id.youtube_player_view);
        productImageView = findViewById(R.id.iv_product_image);
        addCartBtn = findViewById(R.id.btn_add);

        // Registering the player view as a lifecycle observer lets the player follow the
        // activity's lifecycle.
        getLifecycle().addObserver(youTubePlayer);

        productDetailsView = new ProductDetailsView(this, this);
        loadingDialog = new LoadingDialog(this,R.style.LoadingDialog);

        if (product != null) {
            // Fills the two_param pattern with the currency label and the price, which is turned
            // into text by string concatenation.
            priceTv.setText(String.format(getResources().getString(R.string.two_param), getResources().getString(R.string.egp), "" + product.price));

            // A null or empty name or description leaves the layout's default text, while a
            // missing scientific name hides its view.
            if (product.description != null && !product.description.equals("")) {
                descriptionTv.setText(product.description);
            }

            if (product.name != null && !product.name.equals("")) {
                nameTv.setText(product.name);
            }

            if (product.scientificName != null && !product.scientificName.equals("")) {
                scientificNameTv.setText(product.scientificName);
            } else {
                scientificNameTv.setVisibility(View.GONE);
            }

            if (product.videoUrl != null && !product.videoUrl.equals("")) {
                // Util.getYtVideoID returns "error" (compared case-insensitively) when the URL is
                // unusable, and in that case the image is shown instead of the player.
                if (!Util.getYtVideoID(product.videoUrl).toLowerCase().equals("error"))
                    initializeYoutubePlayer();
                else
                    initializeProductImage();
            } else {
                initializeProductImage();
            }

        } else {
            // With no product, the image view is shown but nothing is loaded into it.
            youTubePlayer.setVisibility(View.GONE);
            productImageView.setVisibility(View.VISIBLE);
        }

        superView = new SuperView(this, this);
        addCartBtn = findViewById(R.id.btn_add);

        plusButton = findViewById(R.id.btn_plus);
        minusButton = findViewById(R.id.btn_subtract);
        quantityTextView = findViewById(R.id.tv_quantity);
        quanitityConstraintLayout = findViewById(R.id.layout_quantity);

        counterTextView = findViewById(R.id.counter_badge);
        cartImageButton = findViewById(R.id.btn_cart);
    }

    private void setListeners() {
        backBtn.setOnClickListener(this);
        cheaperOptionsBtn.setOnClickListener(this);
        addCartBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        addCartBtn.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        cartImageButton.setOnClickListener(this);
    }

    private void initializeProductImage() {
        youTubePlayer.setVisibility(View.GONE);
        productImageView.setVisibility(View.VISIBLE);

        // The placeholder shows while Glide loads; with no image URL the view keeps whatever the
        // layout gives it.
        if (product.imageUrl != null && !product.imageUrl.isEmpty()) {
            Glide.with(this).load(product.imageUrl)
                    .apply(RequestOptions.placeholderOf(R.drawable.product_details_placholder))
                    .into(productImageView);
        }
    }

    private void initializeYoutubePlayer() {

        // Only onReady, onStateChange and onError do anything; the other callbacks are required by
        // the listener interface and left empty.
        youTubePlayer.addYouTubePlayerListener(new YouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // cueVideo loads the video at 0 seconds without starting it, so nothing plays
                // until the user starts it.
                youTubePlayer.cueVideo(Util.getYtVideoID(product.videoUrl), 0);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                // This fires on every change into PLAYING, so resuming after a pause logs the
                // event again.
                if (state == PlayerConstants.PlayerState.PLAYING)
                    FirebaseAnalyticsEvents.instance.handlePlayedProductDetailsVideo(product.id, product.name);
            }


            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                // Any player error replaces the player with the product image.
                initializeProductImage();
            }

            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {

            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction) {

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {

            }
        });
    }

    private void checkIntent() {
        product = Product.create(getIntent().getStringExtra("product"));
        carts = new ArrayList<>();
        carts = Cart.getArrayList(getIntent().getStringExtra("carts"));
        // checkProduct can run here, before any view exists, because it only updates fields of
        // product from the cart list.
        checkProduct();
        fromSearch = getIntent().getBooleanExtra("from_search", false);
    }

    private void logDetailsPageClicked() {
        // Logged-in users are logged with their session details, while guests get "false" and
        // empty strings in those slots.
        if (SessionManager.getInstance().isLoggedIn())
            EventsLogger.logDetailsPageClicked("true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), product.name, product.id, product.scientificName, product.price);
        else
            EventsLogger.logDetailsPageClicked("false", "", "", "", product.name, product.id, product.scientificName, product.price);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.btn_cheaper:
                // Cheaper options are requested only when the product has an id, always from page
                // 1. The loading dialog stays up until one of the cheaper-options callbacks
                // dismisses it.
                if (product.id != null) {
                    loadingDialog.show();
                    productDetailsView.getCheaperOptions(product.id, 1);
                }
                break;

            case R.id.btn_share:
                Util.shareProductDetails(this, product.id, product.imageUrl);
                break;

            case R.id.btn_add:
                onAddClicked();
                break;

            case R.id.btn_plus:
                onIncQuantity();
                break;

            case R.id.btn_subtract:
                onDecQuantity();
                break;

            case R.id.btn_cart:
                openHomeActivity();
                break;
        }
    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {

    }

    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        // Refills the existing list instead of replacing it, then recomputes the product's state
        // and redraws the controls. The badge counts cart entries, not units: entries with 3 and 1
        // items show "2".
        if (carts != null) {
            carts.clear();
            carts.addAll(cartList);
            checkProduct();
            setQuantityLayout();

            if (cartList.size() > 0) {
                counterTextView.setVisibility(View.VISIBLE);
                counterTextView.setText(String.valueOf(cartList.size()));
            } else {
                counterTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetCheaperOptionsSuccess(ArrayList<Product> products, int totalCount, int page) {

        loadingDialog.dismiss();

        Intent intent = new Intent(ProductDetailsActivity.this, CheaperOptionsActivity.class);
        // Everything is passed on as JSON strings, the same way this screen receives its own
        // extras.
        intent.putExtra("products", Product.getJsonArray(products).toString());
        intent.putExtra("carts", Cart.getJsonArray(carts).toString());
        intent.putExtra("product", product.toString());

        startActivity(intent);
    }

    @Override
    public void onGetCheaperOptionsFailure(String message, int errorCode) {
        // A failure only closes the dialog; no message is shown.
        loadingDialog.dismiss();
    }

    /**
     * Copies the first matching product entry's count into product; for example, an itemCount of 3
     * becomes quantity "3". It only ever sets isAdded to true, so clearing it is left to
     * onDecQuantity and onAddClicked.
     */
    private void checkProduct() {
        for (Cart item : carts) {
            if (item.isProduct && item.productId.equals(product.id)) {
                product.quantity = item.itemCount + "";
                product.isAdded = true;
                break;
            }
        }
    }

    /**
     * In the added state the button turns green and the quantity row appears. Otherwise the row is
     * made INVISIBLE, so it still keeps its space, and the quantity text resets to "1".
     */
    private void setQuantityLayout() {
        if (product.isAdded) {
            addCartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_added_to_cart, 0, 0, 0);
            addCartBtn.setText(getResources().getString(R.string.added_to_cart));
            addCartBtn.setTextColor(Color.parseColor("#0bc200"));
            quanitityConstraintLayout.setVisibility(View.VISIBLE);
            quantityTextView.setText(product.quantity);
        } else {
            addCartBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.btn_add_to_cart, 0, 0, 0);
            addCartBtn.setText(getResources().getString(R.string.add_to_cart));
            addCartBtn.setTextColor(Color.parseColor("#c21e58"));
            quanitityConstraintLayout.setVisibility(View.INVISIBLE);
            quantityTextView.setText("1");
        }
    }

    /**
     * Increments, in place, the first cart entry whose productId matches and saves it with
     * productDetailsView.update. There is no upper limit, and the quantity text on screen changes
     * only when onDataBaseChanged redraws it.
     */
    private void onIncQuantity() {
        Cart product = null;
        if (carts != null) {
            for (Cart item : carts) {
                if (item.productId.equals(this.product.id)) {
                    product = item;
                    product.itemCount++;
                    productDetailsView.update(product);
                    break;
                }
            }
        }
    }

    /**
     * Reaching zero deletes the entry instead of saving it. For example, a count of 1 tapped down
     * becomes 0, so the product is removed and marked as not added; any other count is saved with
     * update.
     */
    private void onDecQuantity() {
        Cart product = null;
        if (carts != null) {
            for (Cart item : carts) {
                if (item.productId.equals(this.product.id)) {
                    product = item;
                    product.itemCount--;
                    if (product.itemCount == 0) {
                        productDetailsView.deleteProductId(product.productId);
                        this.product.isAdded = false;
                    } else {
                        productDetailsView.update(product);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Works as a toggle. If carts already contains a Cart built from the product, as judged by
     * Cart's equality, that entry is deleted; otherwise the product is inserted and the
     * add-to-cart event is logged.
     */
    private void onAddClicked() {
        if (carts != null) {
            // The search record is written before the cart check, so a screen opened from search
            // records it on both adding and removing taps.
            if (fromSearch)
                superView.insertSearch(product);

            if (!carts.contains(Cart.createCartFromProduct(product))) {
                superView.insert(product, carts, false);
                // isAdded is set locally at once, but the button and quantity row are redrawn only
                // when onDataBaseChanged runs.
                product.isAdded = true;

                if (SessionManager.getInstance().isLoggedIn())
                    EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP", product.price, "true", SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail());
                else
                    EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP", product.price, "false", "", "", "");
            } else {
                productDetailsView.deleteProductId(product.id);
                product.isAdded = false;
            }
        }
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Opens HomeActivity with the "cart" extra set.
        intent.putExtra("cart", true);
        startActivity(intent);
    }

    private void setMeasurements() {
    }
}
