/*
 * Shows one request's products, total, delivery address, mobile number, delivery type and optional
 * note as a single list, then lets the user either reorder the products or cancel the request.
 * onCreate builds the views first, then checkIntent loads the Request from the extras into the
 * adapter and picks the adapter mode. The adapter's button calls onPlaceOrderButtonPressed. In
 * reorder mode it deletes the cart rows last reported through onDataBaseChanged and copies the
 * products back on a worker thread. Otherwise it opens the cancellation reason dialog, whose
 * submission goes through OrderDetailsView, and the result returns through onCancelRequestSuccess
 * or onCancelRequestFailure. A local broadcast receiver, registered only between onStart and
 * onStop, shows a notification banner.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.CancellationReasonDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.OrderDetailsPresenter;
import com.cytafen.ios.core.views.OrderDetailsView;
import com.cytafen.ios.managers.App;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Address;
import com.cytafen.ios.models.Cart;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.SearchedProduct;
import com.cytafen.ios.models.User;
import com.cytafen.ios.ui.adapters.OrderDetailsAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

/**
 * Implements the adapter's and each dialog's callback interface, so every button press in those
 * components is routed back to this activity.
 */
public class OrderDetailsActivity extends SuperActivity implements View.OnClickListener,
        OrderDetailsPresenter,
        NotificationBannerDialog.NotificationBannerDialogInterface,
        ErrorDialog.ErrorDialogInterface,
        OrderDetailsAdapter.OrderDetailAdapterInterface,
        CancellationReasonDialog.CancellationReasonDialogCallback {

    private RecyclerView recyclerView;
    private OrderDetailsAdapter adapter;
    /**
     * Copied from the request; when null, the delivery information section is left out of the
     * list.
     */
    private Address address;
    /**
     * Set only when the extras carry request_details, yet the cancel, reorder and chat paths all
     * read it.
     */
    private Request request;
    /**
     * Decides what the adapter's main button does in onPlaceOrderButtonPressed.
     */
    private boolean isReorder;
    private NotificationBannerDialog notificationBannerDialog;
    private OrderDetailsView orderDetailsView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private CancellationReasonDialog cancellationReasonDialog;
    /**
     * Kept from onSubmitClicked so the success callback can send it to analytics.
     */
    private String cancellationReasonMessage;
    /**
     * Replaced by each onDataBaseChanged delivery; clearDataBase deletes exactly these rows.
     */
    private ArrayList<Cart> cartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Lets content draw behind the status bar; setMeasurements pads the app bar by the status
        // bar height to compensate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindViews();
        // Must come after bindViews, because it uses the adapter and recyclerView created there.
        checkIntent();
        setListeners();
        setMeasurements();
        // The permissive thread policy turns off StrictMode's checks on the main thread.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    private void bindViews() {

        // Receives this activity both as its context and as the receiver of its results, which
        // come back through the presenter callbacks implemented below.
        orderDetailsView = new OrderDetailsView(this, this);

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new OrderDetailsAdapter(this, true, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // These base 8dp top and 12dp bottom decorations stay on every screen; checkIntent adds
        // one more bottom decoration on top of them.
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(8, this), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(12, this), false));

        // Starts empty, so clearDataBase deletes nothing until the database has reported rows.
        cartList = new ArrayList<>();
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
        isReorder = false;

        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);

        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);

        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/TheSansArabic-Light.otf");
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());


        cancellationReasonDialog = new CancellationReasonDialog(this, R.style.RegistrationDialog, this);
    }

    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("request_details")) {
                getRequestDetails((Request) getIntent().getExtras().get("request"));
                // reorder is checked before from_points, so when both are true the screen uses
                // HISTORY mode and 46dp extra spacing. When extras exist but request_details is
                // false, no mode is set and request stays null.
                if (getIntent().getExtras().getBoolean("reorder")) {
                    isReorder = true;
                    adapter.setOrderDetailsMode(OrderDetailsAdapter.OrderDetailsMode.HISTORY);
                    recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(46, this), false));
                } else if (getIntent().getExtras().getBoolean("from_points")) {
                    isReorder = false;
                    adapter.setOrderDetailsMode(OrderDetailsAdapter.OrderDetailsMode.FROM_POINTS);
                    recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(12, this), false));
                } else {
                    isReorder = false;
                    adapter.setOrderDetailsMode(OrderDetailsAdapter.OrderDetailsMode.REQUEST_DETAILS);
                    recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(46, this), false));
                }
            }
        } else {
            isReorder = false;
            adapter.setOrderDetailsMode(OrderDetailsAdapter.OrderDetailsMode.REQUEST_DETAILS);
            recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(46, this), false));
        }
    }

    /**
     * Requires a non-null request with a non-null product list. isProgram is false for an empty
     * list, because the size check short-circuits before get(0).
     */
    private void getRequestDetails(Request request) {
        this.request = request;
        this.address = request.address;
        Boolean isProgram = (this.request.products.size() > 0) && (this.request.products.get(0).productType.equals("program"));
        adapter.addData(getRequestDetailsArrayList(this.request.products), isProgram);
    }

    private void setListeners() {
    }

    /**
     * Builds the flat row list in a fixed order: total, products, optional delivery title and
     * address, mobile title and 1, delivery type title and 2 or 3, optional note title and 4. Each
     * integer marker follows its title string.
     */
    private ArrayList<Object> getRequestDetailsArrayList(ArrayList<Product> productList) {
        ArrayList<Object> requestList = new ArrayList<>();
        double total = 0.0;
        for (Product product : productList) {
            // Image products are left out of the total. For example, a price 10 with quantity "2",
            // an image, and a price 5 with quantity "1" give 25.0. A quantity that is not an
            // integer throws NumberFormatException.
            if (!product.productType.equals("image")) {
                total += (product.price * Integer.parseInt(product.quantity));
            }
        }
        // String concatenation of a double gives text such as "25.0" before the currency is added.
        requestList.add(Util.addCurrencyToPrice(this, "" + total));
        requestList.addAll(productList);
        if (address != null) {
            requestList.add(getResources().getString(R.string.delivery_information));
            requestList.add(address);
        }
        requestList.add(getResources().getString(R.string.mobile_number));
        requestList.add(1);
        requestList.add(getResources().getString(R.string.delivery_type));
        // Pickup requests get marker 2 and delivered ones get 3.
        if (request.pickup) {
            requestList.add(2);
        } else {
            requestList.add(3);
        }

        // A note that is null, empty or the literal text "null" counts as absent, so neither the
        // note section nor the adapter's generalNotes is set.
        if (request.generalNotes != null && !request.generalNotes.equals("null") && !request.generalNotes.isEmpty()) {
            requestList.add(getResources().getString(R.string.note_to_pharmacy));
            requestList.add(4);
            adapter.generalNotes = request.generalNotes;
        }
        return requestList;
    }

    private void setMeasurements() {
        // Despite its name, this variable is the AppBarLayout; padding it by the status bar height
        // keeps it below the status bar under the fullscreen layout flags.
        AppBarLayout coordinatorLayout = findViewById(R.id.appBar);
        coordinatorLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only btn_close is handled; any other view ID is ignored.
        int id = view.getId();
        if (id == R.id.btn_close) {
            onBackPressed();
        }
    }

    private void cancelOrder() {
        if (Util.isNetworkAvailable(this)) {
            cancellationReasonDialog.show();
        } else {

            // The dialog is shown first and its message text is set afterwards.
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onCancelRequestSuccess() {
        loadingDialog.dismiss();
        // Logs using the session's user details and the request ID, then sends analytics with the
        // reason stored by onSubmitClicked. This activity is not finished before Home opens.
        EventsLogger.logCancelRequestEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                SessionManager.getInstance().getEmail(), request.id);
        FirebaseAnalyticsEvents.instance.handleClickedOnCancelRequest(request.id, cancellationReasonMessage);
        openHomeActivity(false);
    }

    @Override
    public void onCancelRequestFailure(String errorMessage, int errorCode) {
        loadingDialog.dismiss();
        // Error code 401 ends the session and opens login; any other code shows the server's
        // message in the error dialog.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's intent with the broadcast, so any later getIntent call sees
            // the broadcast extras instead of the original ones.
            OrderDetailsActivity.this.setIntent(intent);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getBoolean("new_notification")) {
                    notificationBannerDialog.show();
                }
            }
        }
    };

    /**
     * Copies every product of the request back into the local cart database, then finishes with
     * result code 13 for the caller. It runs on a worker thread, so the finish is posted back to
     * the main thread. Image products are downloaded, saved as JPEG files and stored
     * by path; "text" products become manual cart items; everything else is inserted as a
     * catalogue product. Only catalogue products count toward cartAmount.
     */
    private void reorderProducts() {
        // Its own empty list, so cart rows that onDataBaseChanged delivers meanwhile (the cleared
        // ones included) do not count as already in the cart.
        ArrayList<Cart> cartList = new ArrayList<>();
        Bitmap image;
        String imageName;
        // Both strings collect entries with a trailing ", ". For example, a text product "A"
        // followed by a prescription gives "A, prescription, " and "manual, prescription, ".
        String productsAddedToCart = "";
        String productsTypesAddedToCart = "";
        double cartAmount = 0.0;
        for (Product product : request.products) {
            if (product.productType.equals("image")) {
                // A failed download returns null, and that image is skipped.
                image = getBitmapFromURL(product.imageUrl);
                if (image == null) {
                    continue;
                }
                imageName = saveImageToDevice(image);
                // Passes the field cartList, whereas the text and catalogue inserts below pass
                // this method's local list.
                addImageToDataBase(imageName, product.notes);
                productsAddedToCart += "prescription, ";
                productsTypesAddedToCart = productsTypesAddedToCart + "prescription, ";
            } else {
                if (product.productType.equals("text")) {
                    String productNotes = "";
                    if (product.notes != null && !product.notes.isEmpty() && !product.notes.equals("null")) {
                        productNotes = product.notes;
                    }
                    // When name is null or empty, a non-empty productName replaces it. If
                    // productName is empty, value is used when non-null. If productName is null,
                    // name keeps its current value, which may be null.
                    if (product.name == null) {
                        if (product.productName != null) {
                            if (product.productName.isEmpty()) {
                                if (product.value != null) {
                                    product.name = product.value;
                                }
                            } else {
                                product.name = product.productName;
                            }
                        }
                    } else {
                        if (product.name.isEmpty() && product.productName != null) {
                            if (product.productName.isEmpty()) {
                                if (product.value != null) {
                                    product.name = product.value;
                                }
                            } else {
                                product.name = product.productName;
                            }
                        }
                    }
                    Cart cartItem = new Cart("", product.name, "", "", "", 0, "",
                            true, productNotes, "", "text", "");
                    // A null quantity counts as 1; a non-numeric one throws.
                    cartItem.itemCount = Integer.parseInt((product.quantity != null) ? product.quantity : "1");
                    // Treated as a package when no quantity type is given or when it matches the
                    // package_1 string resource.
                    cartItem.isPackage = (product.quantityType == null) || (product.quantityType.equals(getString(R.string.package_1)));
                    orderDetailsView.insertManual(cartItem, cartList);
                    productsAddedToCart += product.name + ", ";
                    productsTypesAddedToCart = productsTypesAddedToCart + "manual, ";
                } else {
                    // A non-empty value overrides the product ID before the insert.
                    if (product.value != null && !product.value.equals("")) {
                        product.id = product.value;
                    }
                    orderDetailsView.insert(product, cartList, true);
                    productsAddedToCart = productsAddedToCart + product.name + ", ";
                    productsTypesAddedToCart = productsTypesAddedToCart + "product, ";
                    // Here the quantity is parsed as a double, so price 12.5 with quantity "2"
                    // adds 25.0.
                    cartAmount += product.price * Double.parseDouble(product.quantity);
                }
            }
        }
        // The product count is the full request size, including images skipped after failed
        // downloads.
        EventsLogger.logReorderEvent(SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPhoneNumber(),
                SessionManager.getInstance().getEmail(), productsAddedToCart, productsTypesAddedToCart, request.products.size(), "EGP", cartAmount);
        // The dialog and finish must run on the main thread, because this method runs on the
        // worker thread started in onPlaceOrderButtonPressed.
        runOnUiThread(() -> {
            loadingDialog.dismiss();
            setResult(13);
            finish();
        });
    }

    @Override
    public void onDataBaseChanged(List<Cart> cartList) {
        // The cast requires the delivered list to be an ArrayList.
        this.cartList = (ArrayList<Cart>) cartList;
    }

    /**
     * Search-history changes are not used on this screen.
     */
    @Override
    public void OnDataBaseSearchChanged(List<SearchedProduct> RecentSearchList) {
    }

    /**
     * Deletes, one ID at a time, the rows from the last database snapshot;
     * onPlaceOrderButtonPressed calls it before the reorder thread starts.
     */
    private void clearDataBase() {
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                Cart product = cartList.get(i);
                orderDetailsView.deleteId(product.id);
            }
        }
    }

    /**
     * Fetches and decodes on the calling thread, which is the reorder worker thread here. An
     * IOException yields null, and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void addImageToDataBase(String imageName, String notes) {
        Cart cart = null;
        // A note that is null, empty or the literal text "null" is stored as an empty note; any
        // other note is kept.
        if (notes != null) {
            if (notes.equals("null") || notes.isEmpty()) {
                cart = new Cart("", "", "", "", "", 0, "", false, "", imageName, "image", "");
            } else {
                cart = new Cart("", "", "", "", "", 0, "", false, notes, imageName, "image", "");
            }
        } else {
            cart = new Cart("", "", "", "", "", 0, "", false, "", imageName, "image", "");
        }
        orderDetailsView.insert(cart, cartList);
    }

    private String saveImageToDevice(Bitmap bmp) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses at JPEG quality 50 into memory before anything is written to disk.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        File directory = getFilesDir();
        // The name combines the current time in milliseconds with a fixed prefix, and the file
        // goes into the app's internal files directory. The absolute path is returned for the cart
        // row.
        String imageName = "Image-" + System.currentTimeMillis() + ".jpg";
        File f = new File(directory, imageName);
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fo.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getAbsolutePath();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the banner can appear only while the
        // screen is visible; the receiver listens for the "MyData" action.
        LocalBroadcastManager.getInstance(this).registerReceiver((mMessageReceiver), new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    private void openSupportChat() {
        User user = SessionManager.getInstance().getUserGson();
        // Joins the product names with "/" and then drops the final slash, so A and B become
        // "A/B".
        StringBuilder itemNames = new StringBuilder();
        for (Product product: request.products) {
            itemNames.append(product.name).append("/");
        }
        if (itemNames.charAt(itemNames.length()-1) == '/') {
            itemNames.deleteCharAt(itemNames.length()-1);
        }
        // Without a logged-in user, the visitor is named "Guest" and gets an empty email and phone
        // number.
        VisitorInfo visitorInfo = VisitorInfo.builder()
                .withName((user != null) ? user.username : "Guest")
                .withEmail((user != null) ? user.email : "")
                .withPhoneNumber((user != null) ? user.phoneNumber : "")
                .build();
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(visitorInfo, null);
        // The note uses the order code when it exists and falls back to the request code
        // otherwise.
        Util.setVisitorNote("Latest request number is: " + ((request.orderCode != null) ? request.orderCode : request.requestCode)
                + "\nrequest Items: " + itemNames);
        Util.cancelNotification(OrderDetailsActivity.this, 88);
        MessagingActivity.builder().withEngines(ChatEngine.engine()).show(this, App.chatConfiguration);
    }

    private void openHomeActivity(boolean isNotification) {
        Intent intent = new Intent(this, HomeActivity.class);
        // true adds the "notifications" extra, false adds "offer"; the banner uses true and cancel
        // success uses false.
        if (isNotification) {
            intent.putExtra("notifications", true);
        } else {
            intent.putExtra("offer", true);
        }
        startActivity(intent);
    }

    // called from the notification banner dialog
    @Override
    public void onBannerClicked() {
        openHomeActivity(true);
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    // called from the order details adapter: reorders in history mode, otherwise cancels the order
    @Override
    public void onPlaceOrderButtonPressed() {
        if (isReorder) {
            // Clears the old cart rows and shows the loading dialog on the main thread before the
            // worker starts; reorderProducts dismisses the dialog when it finishes.
            clearDataBase();
            loadingDialog.show();
            new Thread(this::reorderProducts).start();
        } else {
            cancelOrder();
        }
    }

    // called from the order details adapter
    @Override
    public void onGetOffersButtonPressed() {
        openSupportChat();
    }

    // called from the cancellation reason dialog when cancelling the order
    @Override
    public void onSubmitClicked(String reason) {
        loadingDialog.show();
        // Stored before the request is sent, so onCancelRequestSuccess can report the reason.
        cancellationReasonMessage = reason;
        orderDetailsView.cancelRequest(request.id, cancellationReasonMessage);
    }
}
