/*
 * Shows one category's products as a paged vertical list, with a horizontal strip of subcategory
 * tags above it, promo banners mixed in between product rows, and separate empty, offline and
 * error states. A load starts from swipe-to-refresh, the retry button, a tag tap or reaching the
 * list end; each goes through getProducts, which stamps currentRequestCode and asks CategoryView
 * for a page. The answer comes back through onGetProductsSuccess or onGetProductsFailure, and both
 * drop replies whose code is stale. Cart rows arrive through onDataBaseChanged and must be present
 * before getArrayList emits any product. The casts need a ShopFragment parent and a HomeActivity
 * host.
 */
package com.cytafen.ios.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.StartItemDecoration;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.core.presenters.CategoryPresenter;
import com.cytafen.ios.core.views.CategoryView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Banner;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Category;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.ProductDetailsActivity;
import com.cytafen.ios.ui.adapters.ShopAdapter;
import com.cytafen.ios.ui.adapters.TagAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Acts as the callback target for the product adapter, the presenter, list pagination, the tag
 * strip, the retry button and the error dialog, so every user or network event comes back into
 * this class.
 */
public class CategoryFragment extends SuperFragment
        implements ShopAdapter.ShopAdapterInterface, CategoryPresenter,
        AdapterPaginationInterface, TagAdapter.TagAdapterInterface, View.OnClickListener, ErrorDialog.ErrorDialogInterface {

    /**
     * Holds the list's scroll position, saved before a page is appended and restored after, so
     * adding rows does not move the visible content.
     */
    Parcelable recyclerViewState;
    /**
     * Set by the owner before the view is created; it is told about the category at the end of
     * onCreateView.
     */
    public CategoryInterface categoryInterface;
    public Category category;
    public CategoryView categoryView;
    /**
     * Page index starting at 1; it is reset by bindViews and by every new load, and
     * onReachPosition raises it by one for each appended page.
     */
    public int pageNumber;
    public boolean firstCall;
    /**
     * Set to true when getProducts runs before bindViews has created categoryView; it is then
     * passed to onFragmentCreated.
     */
    public boolean isFragmentIsNull = false;

    private LinearLayout emptyPlaceholderLayout;
    private ImageView imagePlaceholder;
    private TextView namePlaceholder;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Index into category.subCategories that picks the subcategory id sent with each request; it
     * is set only by onTagSelected.
     */
    private int subCategoryPosition;
    private ErrorDialog errorDialog;
    private ShopAdapter adapter;
    private View rootView;
    /**
     * Timestamp of the latest request; a response carrying any other value belongs to an older
     * load and is ignored.
     */
    private long currentRequestCode;
    private FrameLayout.LayoutParams params;
    private RecyclerView tagRecyclerView;
    private TagAdapter tagAdapter;
    private ConstraintLayout connectionErrorLayout;
    private Button tryAgainBtn;
    private SwipeRefreshLayout swipeRefreshLayout;

    private boolean isFirstBanner = true;

    /**
     * Eight banners keyed 0 to 7, filled by initBannerHashMap; its size becomes adsCount.
     */
    private HashMap<Integer, Banner> bannerHashMap = new HashMap<>();

    /**
     * Number of product rows between banners; it equals the banner count, so it is 8 after
     * onCreateView.
     */
    private int adsCount = 0;
    /**
     * Set on every resume and cleared by the next onDataBaseChanged that uses it, so that a cart
     * change can refresh the list once after the fragment comes back.
     */
    private boolean onResume;
    /**
     * Next banner key to insert; getArrayList wraps it from 7 back to 0.
     */
    private int currentBannerPosition = 0;
    /**
     * Latest cart rows from the database; getArrayList marks products found here as added.
     */
    private List<Cart> cartList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The category is stored as its string form under "categories"; onCreateView rebuilds it
        // with Category.create when the fragment is recreated.
        outState.putString("categories", category.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // The banner map must be filled before adsCount is read; otherwise adsCount stays 0.
        initBannerHashMap();

        adsCount = bannerHashMap.size();

        if (savedInstanceState != null) {
            category = Category.create(savedInstanceState.get("categories").toString());
        }

        bindViews();
        setListeners();
        setupSwipeRefresh();

        // Called after the views are bound, so the owner can start a load that needs categoryView
        // and the adapter.
        if (categoryInterface != null) {
            categoryInterface.onFragmentCreated(category, isFragmentIsNull);
        }

        return rootView;
    }

    private void bindViews() {
        // A new CategoryView is made on every view creation, and the page and subcategory state
        // start over with it.
        categoryView = new CategoryView(getContext(), this);
        subCategoryPosition = 0;
        pageNumber = 1;
        firstCall = true;

        emptyPlaceholderLayout = rootView.findViewById(R.id.layout_placeholder);
        imagePlaceholder = rootView.findViewById(R.id.image_placeholder);
        namePlaceholder = rootView.findViewById(R.id.tv_category_name);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new ShopAdapter(mContext, this, TagAdapter.TagType.SHOP,
                this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        // enableDisableScrolling later replaces this touch listener with its own.
        recyclerView.setOnTouchListener(new HideKeyboardOnTouch(getActivity()));

        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(8, mContext), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(60, mContext), false));

        // Turns off item animations, so replacing placeholder rows and calling
        // notifyDataSetChanged redraw at once.
        recyclerView.setItemAnimator(null);
        connectionErrorLayout = rootView.findViewById(R.id.layout_connection_error);
        tryAgainBtn = rootView.findViewById(R.id.btn_try_again);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);
        // Full-size layout params that hideRecyclerView puts on the empty placeholder so it fills
        // the container.
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        errorDialog = new ErrorDialog(mContext, R.style.ErrorDialog, this);

        tagRecyclerView = rootView.findViewById(R.id.tag_recyclerView);
        tagAdapter = new TagAdapter(getContext(), TagAdapter.TagType.SHOP, this);
        tagRecyclerView.setAdapter(tagAdapter);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagRecyclerView.addItemDecoration(
                new StartItemDecoration(getContext(),
                        (int) Util.convertDpToPixel(8.3f, mContext),
                        false));
        tagRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white_four));

        // The tag strip is shown only when the category has subcategories; each tag is a
        // subcategory name in the same order as category.subCategories.
        if (category != null && category.subCategories != null && category.subCategories.size() > 0) {
            tagRecyclerView.setVisibility(View.VISIBLE);
            tagAdapter.addData(getTagData());
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list with six placeholder products whose id is "load"; getProducts and
     * onGetProductsSuccess find these rows by that id.
     */
    void displayShimmer() {
        connectionErrorLayout.setVisibility(View.INVISIBLE);
        showRecyclerView();
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Product product = new Product();
            product.id = ("load");
            objects.add(product);
        }
        adapter.clearDataList();
        adapter.addData(objects);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume = true;
    }

    private ArrayList<String> getTagData() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < category.subCategories.size(); i++) {
            stringArrayList.add(category.subCategories.get(i).name);
        }
        return stringArrayList;
    }

    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
    }

    private void setupSwipeRefresh() {

        Handler handler = new Handler();

        // Fallback that stops the refresh spinner if no response has stopped it within 5000 ms.
        final Runnable r = () -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Removing the pending callback first means repeated pulls restart the 5-second timer
            // instead of queuing several.
            handler.removeCallbacks(r);
            handler.postDelayed(r, 5000);
            if (Util.isNetworkAvailable(mContext)) {
                // Touches on the list are blocked while the page loads; success and failure both
                // unblock them.
                enableDisableScrolling(false);
                displayShimmer();
                getProducts(true);
            } else {
                enableDisableScrolling(true);
                swipeRefreshLayout.setRefreshing(false);
                hideRecyclerView();
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_try_again) {
            displayShimmer();
            getProducts(true);
        }
    }

    /**
     * Turns a page of products into adapter rows, setting isAdded on products found in cartList
     * and inserting a banner at each interval. If no cart list has arrived yet, the result is
     * empty.
     */
    private ArrayList<Object> getArrayList(ArrayList<Product> tempList) {
        ArrayList<Object> objectList = new ArrayList<>();
        if (cartList != null) {
            for (int i = 0; i < tempList.size(); i++) {
                if (cartList.contains(tempList.get(i))) {
                    tempList.get(i).isAdded = true;
                }
                objectList.add(tempList.get(i));
                // A banner follows every adsCount-th row, counting rows already shown
                // (adapter.mDataList size) plus this page's position; with 8 banners, rows 8, 16,
                // 24 each get one. adsCount of zero would make the modulo throw.
                if ((i + 1 + adapter.mDataList.size()) >= adsCount && (i + 1 + adapter.mDataList.size()) % adsCount == 0) {
                    // For example, with 6 rows already shown and adsCount 8, the product at i = 1
                    // is row 8 overall, so banner currentBannerPosition is inserted right after
                    // it.
                    objectList.add(bannerHashMap.get(currentBannerPosition));
                    currentBannerPosition++;
                    // The wrap limit matches the eight keys put in by initBannerHashMap.
                    if (currentBannerPosition >= 8) {
                        currentBannerPosition = 0;
                    }
                }
            }
        }
        return objectList;
    }

    @Override
    public void onCartBtnClicked(int position, Product product) {
        // The tap toggles the product: an added product is removed from the cart, any other is
        // added, and HomeActivity does the cart change.
        if (product.isAdded) {
            ((HomeActivity) mContext).removeItemFromCart(product);

            // Logged-in users are logged with "true" and their session name, phone and email;
            // guests are logged with "false" and empty strings.
            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logRemoveFromCartEvent(product.name, product.id, product.productType, "EGP"
                        , product.price, "true", SessionManager.getInstance().getUsername()
                        , SessionManager.getInstance().getPhoneNumber(),
                        SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logRemoveFromCartEvent(product.name, product.id, product.productType, "EGP"
                        , product.price, "false", ""
                        , "", "");
            }
        } else {

            ((HomeActivity) mContext).addItemToCart(product);

            if (SessionManager.getInstance().isLoggedIn()) {
                EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP"
                        , product.price, "true", SessionManager.getInstance().getUsername()
                        , SessionManager.getInstance().getPhoneNumber(),
                        SessionManager.getInstance().getEmail());
            } else {
                EventsLogger.logAddedToCartEvent(product.name, product.id, product.productType, "EGP"
                        , product.price, "false", ""
                        , "", "");
            }
        }
    }

    /**
     * With isNew true the list starts again from page 1; with false the next page is appended.
     * Offline, the loading dialog is closed and the connection error view is shown.
     */
    void getProducts(boolean isNew) {
        // The stamp is taken before the null check, so even an aborted call makes earlier
        // responses stale.
        currentRequestCode = System.currentTimeMillis();
        if (categoryView == null) {
            isFragmentIsNull = true;
            return;
        }
        if (Util.isNetworkAvailable(mContext)) {
            connectionErrorLayout.setVisibility(View.GONE);
            if (isNew) {
                pageNumber = 1;
                // The shimmer rows are kept so they stay on screen until the data arrives;
                // anything else is cleared. Every call with true in this class follows
                // displayShimmer, so the list has at least one row to read.
                if (adapter.mDataList.get(0) instanceof Product) {
                    if (!((Product) adapter.mDataList.get(0)).id.equals("load"))
                        adapter.clearDataList();
                } else {
                    adapter.clearDataList();
                }
            }
            // With subcategories, the selected one's id is sent; without them, an empty id is
            // sent.
            if (category.subCategories.size() > 0) {
                categoryView.getProducts(pageNumber, category.id, category.name,
                        category.subCategories.get(subCategoryPosition).id, currentRequestCode);
            } else {
                categoryView.getProducts(pageNumber, category.id, category.name,
                        "", currentRequestCode);
            }
        } else {
            if (((ShopFragment) getParentFragment()).loadingDialog != null &&
                    ((ShopFragment) getParentFragment()).loadingDialog.isShowing())
                ((ShopFragment) getParentFragment()).loadingDialog.dismiss();
            enableDisableScrolling(true);
            hideRecyclerView();
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetProductsSuccess(ArrayList<Product> productArrayList, int count, long requestCode) {

        // The scroll position is saved even for a stale response, but it is only restored below
        // when the codes match.
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

        if (currentRequestCode != requestCode) {
            return;
        }
        if (((ShopFragment) getParentFragment()).loadingDialog != null &&
                ((ShopFragment) getParentFragment()).loadingDialog.isShowing())
            ((ShopFragment) getParentFragment()).loadingDialog.dismiss();
        firstCall = false;
        // The adapter is given the server's total count, which it can use to decide when the end
        // of the list is reached.
        adapter.totalCount = count;
        // A positive count removes the shimmer rows before the real ones are added. A count of 0
        // shows the "is empty" placeholder instead of the list.
        if (count > 0) {
            showRecyclerView();
            if (adapter.mDataList.get(0) instanceof Product) {
                if (((Product) adapter.mDataList.get(0)).id.equals("load"))
                    adapter.clearDataList();
            }
        } else {
            hideRecyclerView();
        }

        // getArrayList reads the adapter's current size to place banners, so it must run before
        // addData changes that size.
        adapter.addData(getArrayList(productArrayList));

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        swipeRefreshLayout.setRefreshing(false);
        enableDisableScrolling(true);
    }

    @Override
    public void onGetProductsFailure(String messageId, int errorCode, long requestCode) {
        if (currentRequestCode != requestCode) {
            return;
        }
        if (((ShopFragment) getParentFragment()).loadingDialog != null &&
                ((ShopFragment) getParentFragment()).loadingDialog.isShowing())
            ((ShopFragment) getParentFragment()).loadingDialog.dismiss();
        hideRecyclerView();
        swipeRefreshLayout.setRefreshing(false);
        enableDisableScrolling(true);
        // The dialog is shown first and its text is set after; messageId is shown as given.
        errorDialog.show();
        errorDialog.errorMessageTextView.setText(messageId);
    }

    @Override
    public void onReachPosition() {
        // Called when the list nears its end; the page number is raised before the request so the
        // next page is asked for.
        pageNumber++;
        getProducts(false);
    }

    @Override
    public void onTagSelected(int position) {
        displayShimmer();
        // The position is stored before getProducts so the request uses the newly selected
        // subcategory.
        subCategoryPosition = position;
        tagRecyclerView.smoothScrollToPosition(position);
        getProducts(true);
    }

    private void hideRecyclerView() {
        emptyPlaceholderLayout.setLayoutParams(params);
        recyclerView.setVisibility(View.GONE);
        // The placeholder text is the category name followed by the localized "is empty" string.
        namePlaceholder.setText(category.name + getContext().getResources().getString(R.string.is_empty));
        imagePlaceholder.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_products_empty));
        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        connectionErrorLayout.setVisibility(View.INVISIBLE);
        emptyPlaceholderLayout.setVisibility(View.GONE);
    }

    private void enableDisableScrolling(final boolean scroll) {
        // Returning true consumes every touch, so with scroll false the list cannot be scrolled or
        // tapped.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !scroll;
            }
        });
    }

    // If any change happens on db (eg. item added to cart or any other action)
    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        this.cartList = cartList;
        this.adapter.cartList = cartList;
        // Notify right away only while the pager shows the tab at index 1
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null &&
                activity.customRtlViewPager.getCurrentItem() == 1) {
            adapter.notifyDataSetChanged();
        } else if (onResume) {
            onResume = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQuantityUpdated(String productId, boolean isIncreased) {
        // Changes the count of the first cart row with this product id, then saves it through
        // categoryView.update; nothing happens if no cart list has arrived.
        if (cartList != null) {
            for (Cart cart : cartList) {
                if (cart.productId.equals(productId)) {
                    if (isIncreased) {
                        cart.itemCount++;
                    } else {
                        cart.itemCount--;
                    }
                    categoryView.update(cart);
                    break;
                }
            }
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void onItemClicked(Product product) {

        // The product and the host's cart rows are passed as strings in the intent extras
        // "product" and "carts".
        if (product != null) {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            intent.putExtra("product", product.toString());
            intent.putExtra("carts", getCartList().toString());
            startActivity(intent);
        }

    }

    @Override
    public void showBigImage(String imagePath) {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.showBigImage(imagePath);
        }
    }

    /**
     * Builds a JSON array holding the string form of each of HomeActivity's cart rows;
     * requireNonNull throws if the fragment is not attached.
     */
    private JSONArray getCartList() {
        List<Cart> cartList = new ArrayList<>();
        FragmentActivity activity = getActivity();
        cartList = ((HomeActivity) Objects.requireNonNull(activity)).cartList;

        JSONArray cartArray = new JSONArray();
        for (Cart cart : cartList) {
            cartArray.put(cart.toString());
        }
        return cartArray;
    }

    @Override
    public void onBannerClicked(String productId) {
        // The instanceof check lets a banner tap do nothing when the host is not HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openBannerDetail(productId);
        }
    }

    @Override
    public void onAddManualClicked() {

    }

    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {

    }

    /**
     * Fills keys 0 to 7 in display order; each banner pairs a product id, which is handed to
     * onBannerClicked when tapped, with its drawable.
     */
    private void initBannerHashMap() {
        bannerHashMap.put(0, new Banner("60aa427d0bdc620001e3d4e2", R.drawable.banner_1));
        bannerHashMap.put(1, new Banner("60f42c356d5bb200018575c7", R.drawable.banner_2));
        bannerHashMap.put(2, new Banner("60afb27f606c3e0001e3226d", R.drawable.banner_3));
        bannerHashMap.put(3, new Banner("607e91e7c8d36300018ba043", R.drawable.banner_4));
        bannerHashMap.put(4, new Banner("60e47fa56d5bb20001857091", R.drawable.banner_5));
        bannerHashMap.put(5, new Banner("5bbd3820902d1f76f7b606ed", R.drawable.banner_6));
        bannerHashMap.put(6, new Banner("5c16411e902d1f3e34c0a362", R.drawable.banner_7));
        bannerHashMap.put(7, new Banner("60a56b9a0bdc620001e3d2fe", R.drawable.banner_8));
    }


    /**
     * Lets the owner learn that the view exists, which category it shows, and whether an earlier
     * load was skipped because categoryView was null.
     */
    public interface CategoryInterface {
        void onFragmentCreated(Category category, boolean isFragmentIsNull);
    }
}
