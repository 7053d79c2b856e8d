/*
 * Drives the app's catalogue screens end to end under Robolectric: category tabs and tags,
 * debounced search, product details and cheaper alternatives, cart editing, a prescription photo
 * and deep links. Each test builds real activities, taps their views, waits through
 * TestBackend.waitUntil for asynchronous answers, then asserts on rendered row texts or on
 * HomeActivity's cartList. The static helpers build on each other: categoryPages reaches the shop
 * pager's fragments, showAll forces a huge layout so every row is bound, shown and names read row
 * texts, and started picks the next launched screen of a type. Home's cartList, and the cart table
 * that cartRows counts, are the state the tests share and check.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.database.CartRoomDatabase;
import com.cytafen.ios.models.Banner;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.ui.activities.CheaperOptionsActivity;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.ImagePreviewActivity;
import com.cytafen.ios.ui.activities.ProductDetailsActivity;
import com.cytafen.ios.ui.activities.SearchActivity;
import com.cytafen.ios.ui.adapters.CartPagerAdapter;
import com.cytafen.ios.ui.adapters.ShopAdapter;
import com.cytafen.ios.ui.fragments.CategoryFragment;
import com.cytafen.ios.utils.Constants;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Catalogue jobs: browse, search, product details, cart, prescription photo, deep links. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    static {
        // A static initializer, so this runs once when the class loads, before the @Before step
        // and before any test builds an activity.
        TestBackend.url();
    }

    /** Room's database is a process-wide singleton: each test starts on its own application's (empty) one. */
    @Before
    public void freshCartDatabase() throws Exception {
        // Tests assert exact cart sizes, such as 2 or 12 lines, so each one relies on starting
        // with no cart rows left by an earlier test.
        TestBackend.freshProcess();
    }

    /**
     * A null intent falls back to a plain explicit intent for HomeActivity; setup() takes the
     * activity through create, start and resume before get() returns it.
     */
    static HomeActivity openHome(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    /** The linked product's details come over the network, after Home has read its cart from the device. */
    static HomeActivity homeWithCart(Intent intent) throws Exception {
        // A one-slot array lets the lambdas assign the activity, because a lambda may only capture
        // effectively final locals.
        HomeActivity[] home = new HomeActivity[1];
        // Both the opening and the wait for cartList run inside the block passed to
        // whileAnswersWait, so callers get a Home whose cart has already been read.
        TestBackend.whileAnswersWait(() -> {
            home[0] = openHome(intent);
            TestBackend.waitUntil(() -> home[0].cartList != null);
        });
        return home[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shop's category pages, once the categories have arrived. */
    static List<CategoryFragment> categoryPages(HomeActivity home) {
        // The pager is looked up in shopFragment's view, so this only works after Home has been
        // set up.
        ViewPager pager = home.shopFragment.getView().findViewById(R.id.pager);
        // The adapter only appears once categories arrive, and a count above zero rules out an
        // empty pager; the adapter's fragmentArrayList is returned as it is, not copied.
        TestBackend.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return ((CartPagerAdapter) pager.getAdapter()).fragmentArrayList;
    }

    static RecyclerView list(CategoryFragment page, int id) {
        // The page fragment must already have created its view, or getView() is null.
        return page.getView().findViewById(id);
    }

    /** Lays the list out large enough for every row, binding them as a user scrolling through it would. */
    static RecyclerView showAll(RecyclerView list) {
        // Measuring at exactly 40000 px each way gives a viewport tall enough that RecyclerView
        // binds every adapter position, not just the first screenful, so
        // findViewHolderForAdapterPosition can find each row.
        int size = View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        // Layout must follow measure: only the layout pass creates and binds the view holders.
        list.layout(0, 0, 40000, 40000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out again on every call, so rows added since the last call are bound; a
        // position with no holder makes this line throw a NullPointerException.
        return showAll(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts with this id in the list's rows, in order (rows without one are left out). */
    static List<String> shown(RecyclerView list, int textId) {
        showAll(list);
        List<String> texts = new ArrayList<>();
        // Loops over the adapter's count; header or banner rows with no view of this id are
        // skipped, so the result can be shorter than the count, e.g. 13 rows with one Banner give
        // 12 product names.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    static List<String> names(RecyclerView list) {
        return shown(list, R.id.tv_product_name);
    }

    static int rowOf(RecyclerView list, String name) {
        // Calls row() for each position, which lays the whole list out every time; the first match
        // wins, so with duplicate names the earliest position is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(R.id.tv_product_name);
            if (text != null && text.getText().toString().equals(name)) return i;
        }
        // An AssertionError fails the test with the missing name, where a return value of -1 would
        // only fail later at the row lookup.
        throw new AssertionError(name + " not shown");
    }

    static String text(View root, int id) {
        // The cast assumes the view with this id is a TextView; an id missing from the tree gives
        // a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, so ids anywhere in the activity's window are found.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The next screen of this type the activity started (the location permission prompt may come first). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes one intent from the shadow's queue per call, so each poll
        // drops a started intent of another type until one for the wanted class comes up; the
        // assignment inside the condition keeps that match.
        Intent[] next = new Intent[1];
        TestBackend.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    static Cart inCart(HomeActivity home, Predicate<Cart> which) {
        // Polls until cartList exists and some line matches, then returns the first match in list
        // order.
        Cart[] found = new Cart[1];
        TestBackend.waitUntil(() -> home.cartList != null
                && (found[0] = home.cartList.stream().filter(which).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Lets time pass on both clocks (the app's debounce reads the wall clock when the handler fires). */
    static void waitWhileTimePasses(BooleanSupplier condition) {
        // Each poll moves the main looper's clock on 20 ms and runs the messages now due, so a 500
        // ms delay takes at least 25 polls before the condition can hold.
        TestBackend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    // ------------------------------------------------------------------ job 7: browse

    @Test
    public void browseCategoryTabsAndSubCategoryTags() {
        // Passing null uses the default HomeActivity intent.
        HomeActivity home = openHome(null);
        List<CategoryFragment> pages = categoryPages(home);
        // The tab views sit one level down, inside the first child of the tabs view, which is why
        // getChildAt(0) is taken before counting.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.shopFragment.getView().findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Medicines", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Personal care", ((TextView) tabs.getChildAt(1)).getText().toString());

        RecyclerView medicines = list(pages.get(0), R.id.recyclerView);
        RecyclerView tags = list(pages.get(0), R.id.tag_recyclerView);
        // The first tag's products are awaited in this exact order before the tag texts are read.
        TestBackend.waitUntil(() -> names(medicines).equals(List.of("Paramol 500mg", "Fevadol 500mg", "Ibuprex 400mg")));
        assertEquals(List.of("Pain relief", "Cold and flu", "Allergy", "Vitamins"), shown(tags, R.id.tv_tag));

        // Index 1 is the second tag, "Cold and flu"; tapping it replaces the medicines list with
        // that tag's products.
        row(tags, 1).performClick();
        TestBackend.waitUntil(() -> names(medicines).equals(List.of("Coldex", "Coughal syrup", "Paramol Cold")));

        // Tapping the second tab brings up page 1, whose own recyclerView is read, not the
        // medicines one.
        tabs.getChildAt(1).performClick();
        RecyclerView care = list(pages.get(1), R.id.recyclerView);
        TestBackend.waitUntil(() -> names(care).equals(List.of("Aloe cream", "Sun block SPF50")));
    }

    @Test
    public void categoryScrollLoadsPagesUntilTotalCount() {
        HomeActivity home = openHome(null);
        CategoryFragment medicines = categoryPages(home).get(0);
        RecyclerView products = list(medicines, R.id.recyclerView);
        // Waiting for the first 3 names before picking a tag means later sizes come from the
        // Allergy listing alone.
        TestBackend.waitUntil(() -> names(products).size() == 3);

        // Allergy holds 12 products, served 4 a page: each page's end asks for the next, the third is the last
        row(list(medicines, R.id.tag_recyclerView), 2).performClick();
        // 12 products at 4 a page take 3 requests, which is why pageNumber ends at 3.
        TestBackend.waitUntil(() -> names(products).size() == 12);
        assertEquals("Cetimed 10mg", names(products).get(11));
        assertEquals(3, medicines.pageNumber);

        // with an empty cart, a banner after every adsCount (8) rows; a tap opens its product
        List<Object> rows = ((ShopAdapter) products.getAdapter()).mDataList;
        // 12 products plus one Banner after the 8th row give 13 entries, with the Banner at index
        // 8.
        assertEquals(13, rows.size());
        assertTrue(rows.get(8) instanceof Banner);
        // The click goes to the banner image inside the row, not the row itself.
        row(products, 8).findViewById(R.id.banner_img).performClick();
        Intent details = started(home, ProductDetailsActivity.class);
        // The details screen receives the product as a string extra, parsed back here with
        // Product.create.
        assertEquals("Vitamin C 1000mg", Product.create(details.getStringExtra("product")).name);
    }

    // ------------------------------------------------------------------ job 8: search

    static SearchActivity openSearch(HomeActivity home) {
        // Called only for its wait: the search button is tapped after the categories have arrived.
        categoryPages(home);
        home.shopFragment.getView().findViewById(R.id.search_btn).performClick();
        // Robolectric only records the started intent; the test builds SearchActivity from it.
        return open(SearchActivity.class, started(home, SearchActivity.class));
    }

    static void type(SearchActivity search, String query) {
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        // Advances the looper clock until the activity has taken the typed text as its
        // searchParam.
        waitWhileTimePasses(() -> search.searchParam.equals(query));
    }

    @Test
    public void searchWaitsForTypingToStopFiltersByCategoryAndRemembersAddedProducts() {
        HomeActivity home = openHome(null);
        SearchActivity search = openSearch(home);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText field = search.findViewById(R.id.et_search);

        // Two edits with no time passing between them: only the later one may become the
        // searchParam.
        field.setText("pa");
        field.setText("para");
        long typed = SystemClock.uptimeMillis();
        // Waits until any query has been applied, then checks that it is "para", proving "pa" was
        // never searched.
        waitWhileTimePasses(() -> !search.searchParam.isEmpty());
        assertEquals("para", search.searchParam);
        // At least 500 ms of uptime passed between the last keystroke and the search.
        assertTrue(SystemClock.uptimeMillis() - typed >= 500);
        TestBackend.waitUntil(() -> names(results).equals(List.of("Paramol 500mg", "Fevadol 500mg", "Coldex", "Paramol Cold")));

        // rowOf finds the row by name, so the tap doesn't depend on the order of results.
        row(results, rowOf(results, "Fevadol 500mg")).findViewById(R.id.btn_add).performClick();
        // Home's cartList gains product 102 from a tap on the search screen.
        assertEquals("Fevadol 500mg", inCart(home, c -> c.productId.equals("102")).name);

        // category tags: the query within "Personal care" finds nothing, tapping the tag again lifts the filter
        RecyclerView categoryTags = row(results, 1).findViewById(R.id.recyclerView);
        // Row 1 of the results holds a nested list of category tags; its second tag is tapped to
        // filter.
        row(categoryTags, 1).performClick();
        // The manual-add layout only appears when the filtered search returns nothing.
        TestBackend.waitUntil(() -> search.findViewById(R.id.layout_add_manual_search).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), names(results));
        assertEquals("+ Add para", text(search, R.id.btn_add_manual));
        // A second tap on the same tag lifts the filter, bringing the 4 results back.
        row(categoryTags, 1).performClick();
        TestBackend.waitUntil(() -> names(results).size() == 4);

        search.findViewById(R.id.btn_clear_text).performClick();
        // With the field cleared the list shows recent searches, here only the product added
        // earlier.
        TestBackend.waitUntil(() -> names(results).equals(List.of("Fevadol 500mg")));
        // Row 2 is a header row whose text reads recent_search.
        assertEquals(search.getString(R.string.recent_search), text(row(results, 2), R.id.tv_search_header));
    }

    @Test
    public void unmatchedQueryIsAddedToTheCartAsText() {
        HomeActivity home = openHome(null);
        SearchActivity search = openSearch(home);
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // products carry it as their scientific name, but no product name starts with it: matched=false
        type(search, "paracetamol");
        TestBackend.waitUntil(() -> names(results).size() == 4);
        // Row 2 is the header row that carries the manual-add offer above the results.
        View header = row(results, 2);
        assertEquals(View.VISIBLE, header.findViewById(R.id.add_manual_layout).getVisibility());
        String offer = text(header, R.id.btn_add_manual_tag);
        // Only the start and end of the offer are checked, so the wording between them may vary;
        // offer is the failure message.
        assertTrue(offer, offer.startsWith("+ Add") && offer.endsWith("paracetamol"));

        // Adding the query finishes the search screen at once.
        header.findViewById(R.id.btn_add_manual_tag).performClick();
        assertTrue(search.isFinishing());
        Cart text = inCart(home, c -> c.type.equals("text"));
        assertEquals("paracetamol", text.name);
        assertEquals(1, text.itemCount);

        // Robolectric does not deliver results by itself, so the search's result code is handed to
        // Home here.
        shadowOf(home).receiveResult(new Intent(home, SearchActivity.class), shadowOf(search).getResultCode(), null);
        // On that result Home switches to page 1, its cart tab.
        assertEquals(1, home.customRtlViewPager.getCurrentItem());
        RecyclerView cart = home.cartFragment.getView().findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> names(cart).equals(List.of("paracetamol")));
        // A text line has no price, so its add button shows price_to_be_confirmed.
        assertEquals(search.getString(R.string.price_to_be_confirmed), text(row(cart, 0), R.id.btn_add));

        // nothing found at all: the button under "Can't find your item?" adds the query the same way
        SearchActivity none = openSearch(home);
        // A query that matches no product at all.
        type(none, "rosehip oil");
        TestBackend.waitUntil(() -> none.findViewById(R.id.layout_add_manual_search).getVisibility() == View.VISIBLE);
        none.findViewById(R.id.btn_add_manual).performClick();
        assertTrue(none.isFinishing());
        assertEquals("text", inCart(home, c -> c.name.equals("rosehip oil")).type);
    }

    @Test
    public void searchScrollStopsAtTotalCountAndRecentSearchesKeepTheLastTen() {
        HomeActivity home = openHome(null);
        SearchActivity search = openSearch(home);
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // 12 results below 3 header rows, 4 a page
        type(search, "10mg");
        // 12 results at 4 a page mean 3 page loads, so pageNumber is 3.
        TestBackend.waitUntil(() -> names(results).size() == 12);
        assertEquals(3, search.pageNumber);

        // Results start at position 3, after the 3 header rows, so positions 3 to 14 hold the 12
        // products.
        for (int i = 0; i < 12; i++) {
            row(results, 3 + i).findViewById(R.id.btn_add).performClick();
        }
        // All 12 taps must reach Home's cartList before the field is cleared.
        TestBackend.waitUntil(() -> home.cartList != null && home.cartList.size() == 12);
        search.findViewById(R.id.btn_clear_text).performClick();
        // 12 products were added but the recent list holds 10, the first being Cetimed 10mg and
        // the tenth Alerid 10mg.
        TestBackend.waitUntil(() -> names(results).size() == 10);
        assertEquals("Cetimed 10mg", names(results).get(0));
        assertEquals("Alerid 10mg", names(results).get(9));
    }

    // ------------------------------------------------------------------ job 9: product details

    @Test
    public void productDetailsAddsToCartAndPagesCheaperAlternatives() throws Exception {
        // The ActivityController is kept, not just the activity, so a new intent can be delivered
        // to this same instance later.
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = running.get();
        CategoryFragment medicines = categoryPages(home).get(0);
        RecyclerView products = list(medicines, R.id.recyclerView);
        TestBackend.waitUntil(() -> names(products).size() == 3);
        row(list(medicines, R.id.tag_recyclerView), 2).performClick();
        // The first name changing to Zyrtal 10mg shows the Allergy listing has replaced the first
        // tag's products.
        TestBackend.waitUntil(() -> names(products).size() >= 4 && names(products).get(0).equals("Zyrtal 10mg"));

        row(products, 0).performClick();
        ProductDetailsActivity details = open(ProductDetailsActivity.class, started(home, ProductDetailsActivity.class));
        assertEquals("Zyrtal 10mg", text(details, R.id.tv_product_name));
        assertEquals("EGP 60.0", text(details, R.id.tv_price));
        // This product shows the video player in place of its image.
        assertEquals(View.VISIBLE, details.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_product_image).getVisibility());

        details.findViewById(R.id.btn_add).performClick();
        // Waits until Home's cartList holds product 107 before checking the button label.
        inCart(home, c -> c.productId.equals("107"));
        TestBackend.waitUntil(() -> text(details, R.id.btn_add).equals(details.getString(R.string.added_to_cart)));
        // Plus raises the quantity to 2, both on screen and in Home's cart line.
        details.findViewById(R.id.btn_plus).performClick();
        TestBackend.waitUntil(() -> text(details, R.id.tv_quantity).equals("2"));
        assertEquals(2, inCart(home, c -> c.productId.equals("107")).itemCount);

        // 11 cheaper alternatives, 10 a page: the end of the first page asks for the second, and no more
        details.findViewById(R.id.btn_cheaper).performClick();
        CheaperOptionsActivity cheaper = open(CheaperOptionsActivity.class, started(details, CheaperOptionsActivity.class));
        RecyclerView alternatives = cheaper.findViewById(R.id.recyclerView);
        // Before any layout only the first page of 10 is in the adapter.
        assertEquals(10, alternatives.getAdapter().getItemCount());
        // Binding the last row is what asks for the next page, which brings the 11th item.
        showAll(alternatives);
        TestBackend.waitUntil(() -> names(alternatives).size() == 11);
        assertEquals("Cetimed 10mg", names(alternatives).get(0));
        assertEquals("Cetrin 10mg", names(alternatives).get(10));

        // Tapping an alternative opens a second details screen from the cheaper list.
        row(alternatives, 0).performClick();
        ProductDetailsActivity alternative = open(ProductDetailsActivity.class, started(cheaper, ProductDetailsActivity.class));
        assertEquals("Cetimed 10mg", text(alternative, R.id.tv_product_name));
        assertEquals(View.GONE, alternative.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(View.VISIBLE, alternative.findViewById(R.id.iv_product_image).getVisibility());

        // the cart icon goes back to the running Home (single task), which opens its cart tab
        details.findViewById(R.id.btn_cart).performClick();
        Intent toHome = started(details, HomeActivity.class);
        // Checks the manifest gives the launched component singleTask, which is why the running
        // instance is reused.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager()
                .getActivityInfo(toHome.getComponent(), 0).launchMode);
        // Delivers the intent to the existing Home instead of building a new one; Home then shows
        // its cart tab.
        running.newIntent(toHome);
        assertEquals(1, home.customRtlViewPager.getCurrentItem());
    }

    @Test
    public void cheaperAlternativesOfAProductNoLongerSoldCloseTheLoadingDialog() throws Exception {
        // Takes product 107's JSON from the backend and replaces its id with 999; the details
        // screen gets it with an empty carts array.
        String withdrawn = TestBackend.call("GET", "/products/107", null, null).getJSONObject("product").put("id", "999").toString();
        ProductDetailsActivity details = open(ProductDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailsActivity.class).putExtra("product", withdrawn).putExtra("carts", "[]"));
        details.findViewById(R.id.btn_cheaper).performClick();
        // The loading dialog must have appeared once cheaper options were asked for.
        LoadingDialog loading = OrderingJobsTest.shown(LoadingDialog.class);
        assertNotNull(loading);
        // The test passes only once that dialog is no longer showing.
        TestBackend.waitUntil(() -> !loading.isShowing());
    }

    // ------------------------------------------------------------------ job 10: cart

    @Test
    public void cartTabChangesQuantitiesRemovesAndClears() {
        HomeActivity home = openHome(null);
        RecyclerView products = list(categoryPages(home).get(0), R.id.recyclerView);
        TestBackend.waitUntil(() -> names(products).size() == 3);
        // Adds the first two products straight from the category list.
        row(products, 0).findViewById(R.id.btn_add).performClick();
        row(products, 1).findViewById(R.id.btn_add).performClick();
        TestBackend.waitUntil(() -> home.cartList != null && home.cartList.size() == 2);

        // The bottom navigation's my_cart item selects pager page 1.
        home.bottomNavigationView.findViewById(R.id.my_cart).performClick();
        assertEquals(1, home.customRtlViewPager.getCurrentItem());
        View cartTab = home.cartFragment.getView();
        RecyclerView cart = cartTab.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> names(cart).equals(List.of("Paramol 500mg", "Fevadol 500mg")));
        // Paramol at 30 and Fevadol at 22.5 give 52.5.
        assertEquals("52.5 EGP", text(cartTab, R.id.tv_total_price));

        row(cart, 0).findViewById(R.id.btn_plus).performClick();
        // One more Paramol adds 30: 52.5 + 30 = 82.5.
        TestBackend.waitUntil(() -> text(cartTab, R.id.tv_total_price).equals("82.5 EGP"));
        assertEquals(2, inCart(home, c -> c.productId.equals("101")).itemCount);

        // minus at quantity 1 removes the line
        row(cart, 1).findViewById(R.id.btn_subtract).performClick();
        // Removing Fevadol leaves 2 × 30 = 60.0 and one line.
        TestBackend.waitUntil(() -> home.cartList.size() == 1 && text(cartTab, R.id.tv_total_price).equals("60.0 EGP"));
        assertEquals(List.of("Paramol 500mg"), names(cart));

        // Clear all empties the cart and swaps the list for the placeholder.
        cartTab.findViewById(R.id.btn_clear_all).performClick();
        TestBackend.waitUntil(() -> home.cartList.isEmpty());
        assertEquals(View.VISIBLE, cartTab.findViewById(R.id.layout_empty_placeholder).getVisibility());
        assertEquals(View.GONE, cart.getVisibility());
    }

    // ------------------------------------------------------------------ job 11: prescription photo

    @Test
    public void prescriptionPhotoGoesToTheCartWithItsNote() throws Exception {
        HomeActivity home = openHome(null);
        // Granting camera and storage first means no permission prompt comes before the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.img_add).performClick();
        // The app asks for a result through a chooser intent.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // the picker hands back the photo the user took or chose
        File photo = new File(home.getCacheDir(), "prescription.jpg");
        // A real 8 by 8 JPEG is written so the returned Uri points at a readable file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The chooser's result carries the photo's file Uri as its data.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent previewIntent = started(home, ImagePreviewActivity.class);
        // The "Image" extra is a file path, which must point at a non-empty copy.
        String image = previewIntent.getStringExtra("Image");
        assertTrue(new File(image).length() > 0);

        ImagePreviewActivity preview = open(ImagePreviewActivity.class, previewIntent);
        ((EditText) preview.findViewById(R.id.add_note_et)).setText("Twice a day");
        preview.findViewById(R.id.skip_to_cart_btn).performClick();
        assertTrue(preview.isFinishing());
        Cart prescription = inCart(home, c -> c.type.equals("image"));
        // The cart line keeps the same path the preview screen was given.
        assertEquals(image, prescription.prescriptionImage);
        assertEquals("Twice a day", prescription.note);

        home.bottomNavigationView.findViewById(R.id.my_cart).performClick();
        RecyclerView cart = home.cartFragment.getView().findViewById(R.id.recyclerView);
        // An image line is named by prescription_uploaded, and its note is shown in tv_offer_text.
        TestBackend.waitUntil(() -> names(cart).equals(List.of(home.getString(R.string.prescription_uploaded))));
        assertEquals("Twice a day", text(row(cart, 0), R.id.tv_offer_text));
    }

    // ------------------------------------------------------------------ job 23: deep links

    /** The screen a tapped link opens, as Firebase Dynamic Links hands it: the resolved link rides in the intent. */
    static Intent dynamicLink(String link) {
        // ACTION_VIEW with BROWSABLE resolves through the manifest's intent filters, the way a
        // tapped link would.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Made explicit for the resolved activity so Robolectric can build it from this intent.
        intent.setClassName(target.packageName, target.name);
        // A DynamicLinkData with only the link set is serialized into the extra under this key;
        // its other fields are null or zero.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, link, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    @Test
    public void productLinkOpensDetailsAndPharmacyOfferLinkFillsTheCartOnce() throws Exception {
        // A product link for id 103 opens its details as soon as the cart has been read.
        HomeActivity home = homeWithCart(dynamicLink(Constants.getProductDetailsUrl() + "/product/103"));
        Intent details = started(home, ProductDetailsActivity.class);
        assertEquals("Ibuprex 400mg", Product.create(details.getStringExtra("product")).name);

        // An offer link naming product 102 at pharmacy 3.
        String offer = Constants.getProductDetailsUrl() + "/offer?product_id=102&pharmacy_ids=3";
        HomeActivity fromOffer = homeWithCart(dynamicLink(offer));
        Cart item = inCart(fromOffer, c -> c.productId.equals("102"));
        // The cart line keeps the pharmacy named in the link.
        assertEquals("3", item.pharmacyId);
        TestBackend.waitUntil(() -> fromOffer.customRtlViewPager.getCurrentItem() == 1);

        // the same offer again: already in the cart, so not added twice
        HomeActivity again = openHome(dynamicLink(offer));
        // Home still switches to the cart tab for a repeated offer.
        TestBackend.waitUntil(() -> again.customRtlViewPager.getCurrentItem() == 1);
        // Counts rows in the database, not cartList, so a second write of the same offer would
        // show as 2.
        assertEquals(1, cartRows());
    }

    /** Rows in the cart table once the app's queued cart writes (AsyncTasks, run in order) are done. */
    static int cartRows() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in the order given, so this countDown only runs
        // after every cart write queued before it.
        CountDownLatch written = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
        written.await();
        CartRoomDatabase db = CartRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Room rejects queries on the main thread unless allowed, so the count runs on a worker
        // thread and get() blocks for it.
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor rows = db.query("SELECT COUNT(*) FROM Cart", null)) {
                // COUNT(*) always returns exactly one row, so moveToFirst always finds it.
                rows.moveToFirst();
                return rows.getInt(0);
            }
        }).get();
    }
}
