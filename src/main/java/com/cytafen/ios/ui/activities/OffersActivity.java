/*
 * Shows the offers received for one request and lets the user accept one, open the request or
 * offer details, or cancel the request. The request id comes from the launching intent or a later
 * one, and onCreate, onNewIntent, onResume, swipe refresh, the retry button and a local broadcast
 * all lead to getOffers. getOffers asks successfulOrderView for offers, and onGetOffersSuccess
 * then fetches the request details through offersView. onOfferDetailsSuccess then shows a
 * cancelled alert, loads an existing order, or stores the request in the adapter. The flags
 * gotOffersOnce, fromNotification and toOpenOrderDetails decide which of these paths each callback
 * takes.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.CancellationReasonDialog;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.ProceedOrCancelDialog;
import com.cytafen.ios.core.presenters.OffersPresenter;
import com.cytafen.ios.core.presenters.SuccessfulOrderPresenter;
import com.cytafen.ios.core.views.OffersView;
import com.cytafen.ios.core.views.SuccessfulOrderView;
import com.cytafen.ios.managers.Events.EventsLogger;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Product;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.ui.adapters.OfferAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

/**
 * Acts as the callback target for both view objects it creates and for the adapter and the three
 * dialogs, so all network results and user choices land in this one instance.
 */
public class OffersActivity extends SuperActivity implements View.OnClickListener, OfferAdapter.OfferAdapterInterface, OffersPresenter, SuccessfulOrderPresenter, ErrorDialog.ErrorDialogInterface, ProceedOrCancelDialog.ProceedOrCancelInterface, CancellationReasonDialog.CancellationReasonDialogCallback {
    /**
     * Result code that onActivityResult expects from the screen started with ACCEPT_ORDER_REQUEST;
     * the result data must then carry "order" and "message" extras.
     */
    public static final int RESPONSE_OFFER_ACCEPTED = 663;
    private static final int ACCEPT_ORDER_REQUEST = 665;
    /**
     * Set as this activity's result whenever offers arrive, the request is cancelled, or the
     * cancelled alert is confirmed.
     */
    private static final int REFRESH_CODE_RESULT = 7763;
    private Toolbar toolbar;
    private String requestId, requestDate, requestCode;
    private OfferAdapter offerAdapter;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerView;
    private OffersView offersView;
    private SuccessfulOrderView successfulOrderView;
    private ConstraintLayout connectionErrorLayout;
    private ConstraintLayout successLayout;
    private Button continueButton, cancelAfterSuccessButton;
    private Boolean isProgram;
    private boolean fromHome;
    /**
     * Set by onOrderDetailsBtnCLicked so that the next onOfferDetailsSuccess opens
     * OrderDetailsActivity instead of only refreshing the adapter; it is cleared there.
     */
    private boolean toOpenOrderDetails = false;
    /**
     * After the first offers response, later responses only hide the loading dialog and do not
     * fetch request details again, unless fromNotification is set.
     */
    private boolean gotOffersOnce = false;
    private Button tryAgainBtn;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ErrorDialog errorDialog;
    private ArrayList<Offer> offers;
    private ArrayList<Object> dataArrayList;
    private ProceedOrCancelDialog proceedOrCancelDialog;
    private Request request;
    private Offer offer;
    /**
     * Set when a notification intent arrives, so that the next offers response fetches request
     * details again even after gotOffersOnce.
     */
    private boolean fromNotification = false;
    private String cancellationReasonMessage;
    private CancellationReasonDialog cancellationReasonDialog;
    private Button cancelRequestBtn;
    private boolean fromSuccessfulOrder;

    /**
     * Reads the broadcast's own extras, so the activity keeps its launching intent. Only a
     * "new_notification" flag set to true reloads the offers.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null)
                if (intent.getExtras().getBoolean("new_notification")) {
                    getOffers(true);
                }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        // Content is laid out under the status bar, which is why setMeasurements pads the toolbar
        // and the success layout by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // bindViews must run first because every later step uses the views and dialogs it creates.
        // checkIntent runs after checkNotification and overwrites requestId and requestCode from
        // the same extras. setAdapterRequest only fills an empty adapter request, so the first of
        // the two calls decides its createdAt.
        bindViews();
        setListeners();
        setMeasurements();
        checkNotification();
        checkIntent();
        setupSwipeRefresh();
    }

    private void bindViews() {
        successLayout = findViewById(R.id.success_layout);
        continueButton = findViewById(R.id.continue_btn);
        cancelAfterSuccessButton = findViewById(R.id.cancel_order_option);
        offersView = new OffersView(this, this);
        successfulOrderView = new SuccessfulOrderView(this, this);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        offerAdapter = new OfferAdapter(this, this);
        recyclerView.setAdapter(offerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        connectionErrorLayout = findViewById(R.id.layout_connection_error);
        tryAgainBtn = findViewById(R.id.btn_try_again);
        proceedOrCancelDialog = new ProceedOrCancelDialog(this, R.style.RegistrationDialog, this);
        cancelRequestBtn = findViewById(R.id.cancel_request_btn);
        cancellationReasonDialog = new CancellationReasonDialog(this, R.style.RegistrationDialog, this);
    }

    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(view -> onBackPressed());
        cancelRequestBtn.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        cancelAfterSuccessButton.setOnClickListener(this);
    }

    private void cancelOrder() {

        // Network is checked before the reason dialog opens; a submitted reason arrives in
        // onSubmitClicked.
        if (Util.isNetworkAvailable(this)) {
            cancellationReasonDialog.show();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    private void setMeasurements() {
        toolbar.setPadding(0, Util.getStatusBarHeight(this), 0, 0);
        // The cast requires successLayout's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) successLayout.getLayoutParams();
        params.setMargins(0, Util.getStatusBarHeight(this), 0, 0);
        successLayout.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continue_btn:
                // Hides the success overlay that checkIntent shows for "auto_accept" intents.
                successLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.cancel_order_option:
            // Both cancel buttons lead to the same network check and reason dialog.
            case R.id.cancel_request_btn:
                cancelOrder();
                break;
            case R.id.btn_try_again:
                getOffers(true);
                break;
        }
    }

    /**
     * requestDate is always formatted from "created_at". Only the adapter's placeholder request
     * falls back to "request_created_at" when "created_at" is null or empty.
     */
    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            requestId = getIntent().getExtras().getString("request_id");
            requestCode = getIntent().getExtras().getString("request_code");
            String requestCreatedAt = getIntent().getExtras().getString("created_at");
            requestDate = Util.formatDate(this, requestCreatedAt);
            if (requestCreatedAt == null || requestCreatedAt.isEmpty()) {
                requestCreatedAt = getIntent().getExtras().getString("request_created_at");
            }
            fromHome = getIntent().getExtras().getBoolean("from_home");
            fromSuccessfulOrder = getIntent().getExtras().getBoolean("successful_order", false);
            setAdapterRequest(requestCreatedAt);
            // An auto-accepted request shows the success overlay straight away; the continue
            // button hides it.
            if (getIntent().getExtras().getBoolean("auto_accept", false)) {
                successLayout.setVisibility(View.VISIBLE);
            }
            isProgram = getIntent().getExtras().getBoolean("is_program", false);
            // The flag is copied into the adapter, so it must be set before the first offers are
            // added.
            offerAdapter.isProgram = isProgram;
        }
    }

    /**
     * Creates a placeholder holding only createdAt and requestCode. It fills the adapter request
     * only while it is null, so it never replaces the full Request stored by
     * onOfferDetailsSuccess.
     */
    private void setAdapterRequest(String requestCreatedAt) {
        if (offerAdapter.request == null) {
            offerAdapter.request = new Request();
            offerAdapter.request.createdAt = requestCreatedAt;
            offerAdapter.request.requestCode = requestCode;
        }
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false because the swipe spinner already shows progress; offline, the
                // spinner is stopped here, since no callback would stop it.
                if (Util.isNetworkAvailable(OffersActivity.this)) {
                    getOffers(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity returns to the foreground, including returns from
        // OfferDetails and AcceptedOrderActivity.
        getOffers(true);
    }

    /**
     * show controls only the loading dialog; the callbacks hide it. No fetch is made while
     * requestId is null.
     */
    private void getOffers(boolean show) {
        if (Util.isNetworkAvailable(this)) {
            connectionErrorLayout.setVisibility(View.GONE);
            if (show)
                loadingDialog.show();
            if (requestId != null)
                successfulOrderView.getOffers(requestId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A "splash_offer" intent opens HomeActivity and then still falls through to the
        // fromSuccessfulOrder check below.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("intent_type");
            if (type != null && type.equals("splash_offer")) {
                openHomeActivity();
            }
        }
        if (fromSuccessfulOrder) {
            openHomeActivity();
        } else {
            super.onBackPressed();
        }
    }

    private void openHomeActivity() {
        Intent intent = new Intent(OffersActivity.this, HomeActivity.class);
        // Every route back to HomeActivity in this class sets the "offer" flag.
        intent.putExtra("offer", true);
        startActivity(intent);
    }

    @Override
    public void onOrderDetailsBtnCLicked() {
        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            toOpenOrderDetails = true;
            offersView.getRequestDetails(requestId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAcceptAllBtnPressed(Offer offer) {
        // Kept in a field because onSendNewOrderSuccess reads the offer's id, pharmacy, products
        // and price for the accept event.
        this.offer = offer;
        // Confirmation is required when the offer is not totally fulfilled or any product is an
        // alternative. With totallyFulfilled true and products [regular, alternative], the loop
        // shows the dialog once and returns, so no order is sent. Only a fully fulfilled offer
        // without alternatives is ordered directly.
        if (!offer.totallyFulfilled) {
            proceedOrCancelDialog.show();
            proceedOrCancelDialog.setOffer(offer);
        } else {
            for (Product product : offer.products) {
                if (product.isAlternative) {
                    proceedOrCancelDialog.show();
                    proceedOrCancelDialog.setOffer(offer);
                    return;
                }
            }
            if (Util.isNetworkAvailable(this)) {
                loadingDialog.show();
                offersView.sendNewOrder(offer.id);
            } else
                connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOfferDetailsSuccess(Request request) {
        // A cancelled request gets a non-cancelable alert whose only button opens HomeActivity,
        // sets REFRESH_CODE_RESULT and finishes this activity.
        if (request.status.equals("cancelled")) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getString(R.string.alert))
                    .content(getResources().getString(R.string.request_canceled))
                    .positiveText(getResources().getString(R.string.ok))
                    .positiveColor(getResources().getColor(R.color.lipstick_two))
                    .cancelable(false)
                    .onPositive((dialog1, which) -> {
                        startActivity(new Intent(this, HomeActivity.class));
                        setResult(REFRESH_CODE_RESULT, new Intent());
                        finish();
                    })
                    .show();
        } else if (request.orderId != null && !request.orderId.equals("")) {
            // A request that already has an order goes to its order details;
            // onGetOrderDetailsSuccess then opens AcceptedOrderActivity.
            offersView.getOrderDetails(request.orderId);
        } else {
            this.request = request;
            if (offerAdapter != null) {
                // Replaces the placeholder from setAdapterRequest with the full request.
                offerAdapter.request = request;
            }
            hideDialog();
            if (toOpenOrderDetails) {
                toOpenOrderDetails = false;
                Intent intent = new Intent(OffersActivity.this, OrderDetailsActivity.class);
                intent.putExtra("request_details", true);
                intent.putExtra("request", request);
                startActivity(intent);
            } else if (offerAdapter.mDataList.isEmpty()) {
                offerAdapter.addData(new ArrayList<>());
            }
        }
    }

    private void hideDialog() {
        // Guards both a missing dialog and one already dismissed, so every callback can call it
        // unconditionally.
        if (loadingDialog != null)
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
    }

    @Override
    public void onOfferDetailsFailure(String message, int code) {
        hideDialog();
        // A 401 logs the session out and opens LoginActivity; the other failure callbacks handle
        // it the same way.
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onSendNewOrderSuccess(String message, Order order) {
        hideDialog();
        // Reads this.offer, which onAcceptAllBtnPressed stored before either the direct order or
        // the confirmation dialog.
        EventsLogger.logAcceptOfferEvent(SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), offer.id, offer.pharmacy.name, offer.products.size(), "EGP", offer.totalPrice);
        openAcceptedOrderActivity(message, order);
    }

    @Override
    public void onSendNewOrderFailure(String message, int code) {
        hideDialog();
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onGetOffersSuccess(ArrayList<Offer> offers) {
        // For an auto-accept request that already has offers, the list is skipped and details are
        // fetched again. The orderId branch of onOfferDetailsSuccess then leads to the accepted
        // order.
        if (request != null && request.autoAccept && offers.size() != 0) {
            offersView.getRequestDetails(request.id);
            return;
        }
        this.offers = offers;
        swipeRefreshLayout.setRefreshing(false);
        if (offers.size() != 0) {
            // The result is set only when offers are non-empty, and the adapter is not cleared
            // when the list is empty.
            setResult(REFRESH_CODE_RESULT, new Intent());
            offerAdapter.addData(offers);
        }
        // On the first response, or after a notification, the loading dialog stays up until the
        // details callback hides it. For example, the first onResume fetches offers and then
        // details; a later onResume only fetches offers and hides the dialog.
        if (!gotOffersOnce || fromNotification) {

            if (fromNotification)
                fromNotification = false;

            gotOffersOnce = true;
            offersView.getRequestDetails(requestId);
        }else{
            hideDialog();
        }
    }

    private void openAcceptedOrderActivity(String message, Order order) {
        Intent intent = new Intent(OffersActivity.this, AcceptedOrderActivity.class);
        intent.putExtra("message", message);
        // The order's createdAt is formatted here, so the receiving screen gets display text
        // rather than the raw value.
        intent.putExtra("created_at", Util.formatDate(this, order.createdAt));
        intent.putExtra("order", order);
        intent.putExtra("from_offer", true);
        startActivity(intent);
    }

    @Override
    public void onGetOffersFailure(String message, int code) {
        swipeRefreshLayout.setRefreshing(false);
        hideDialog();
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, in checkNotification and onBackPressed, see the
        // new extras; onResume then fetches offers again.
        super.onNewIntent(intent);
        setIntent(intent);
        checkNotification();
    }

    /**
     * A notification intent needs both "notification_id" and "request_id" and fetches offers at
     * once. Any other intent may carry preloaded "offers", which fill the adapter before any
     * network call.
     */
    private void checkNotification() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("notification_id") != null) {
                if (getIntent().getExtras().getString("request_id") != null) {
                    requestId = getIntent().getExtras().getString("request_id");
                    requestCode = getIntent().getExtras().getString("request_code");

                    String requestCreatedAt = getIntent().getExtras().getString("request_created_at");
                    setAdapterRequest(requestCreatedAt);


                    requestDate = Util.formatDate(this, requestCreatedAt);
                    fromHome = getIntent().getExtras().getBoolean("from_home");
                    fromNotification = true;
                    getOffers(true);
                }
            } else {
                requestId = getIntent().getExtras().getString("request_id");
                requestCode = getIntent().getExtras().getString("request_code");

                String requestCreatedAt = getIntent().getExtras().getString("created_at");
                requestDate = Util.formatDate(this, requestCreatedAt);
                // The unchecked cast throws ClassCastException if "offers" holds a different type;
                // a null value is skipped below.
                offers = (ArrayList<Offer>) getIntent().getExtras().get("offers");
                if (offers != null && offers.size() != 0) {
                    setAdapterRequest(requestCreatedAt);
                    offerAdapter.addData(offers);
                }
                fromHome = getIntent().getExtras().getBoolean("from_home");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result data is read without a null check, so a RESPONSE_OFFER_ACCEPTED result must
        // include an intent.
        if (requestCode == ACCEPT_ORDER_REQUEST) {
            if (resultCode == RESPONSE_OFFER_ACCEPTED) {
                Order order = Order.create(data.getStringExtra("order"));
                openAcceptedOrderActivity(data.getStringExtra("message"), order);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so "MyData" broadcasts reload offers only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));

    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onProceedClicked(Offer offer) {
        // The dialog is dismissed whether or not the order was sent; offline, only the connection
        // error layout appears.
        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            offersView.sendNewOrder(offer.id);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onCancelClicked() {
        proceedOrCancelDialog.dismiss();
    }

    @Override
    public void onGetOrderDetailsSuccess(String message, Order order) {
        hideDialog();
        openAcceptedOrderActivity(message, order);
    }

    /**
     * A failed order lookup opens HomeActivity with the "offer" flag instead of showing an error.
     */
    @Override
    public void onGetOrderDetailsFailure(String message, int code) {
        hideDialog();
        Intent intent = new Intent(OffersActivity.this, HomeActivity.class);
        intent.putExtra("offer", true);
        startActivity(intent);
    }

    @Override
    public void onCancelRequestSuccess() {
        hideDialog();
        EventsLogger.logCancelRequestEvent(SessionManager.getInstance().getUsername(),
                SessionManager.getInstance().getPhoneNumber(), SessionManager.getInstance().getEmail(), requestId);
        FirebaseAnalyticsEvents.instance.handleClickedOnCancelRequest(requestId, cancellationReasonMessage);
        // The result is set before onBackPressed, so it is already in place if back finishes this
        // activity.
        setResult(REFRESH_CODE_RESULT, new Intent());
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dismiss the loading dialog if it is still showing
        hideDialog();
        super.onDestroy();
    }

    @Override
    public void onCancelRequestFailure(String message, int code) {
        hideDialog();
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onOfferDetailsClicked(Offer offer) {
        // The offer is passed as its string form; an accepted order comes back through
        // onActivityResult with ACCEPT_ORDER_REQUEST.
        Intent intent = new Intent(OffersActivity.this, OfferDetails.class);
        intent.putExtra("offer", offer.toString());
        startActivityForResult(intent, ACCEPT_ORDER_REQUEST);

    }

    @Override
    public void onSubmitClicked(String message) {
        // The loading dialog is shown before the call and hidden in onCancelRequestSuccess or
        // onCancelRequestFailure. The reason is stored for the analytics event sent on success.
        loadingDialog.show();
        cancellationReasonMessage = message;
        // requestId identifies the request whether or not its details have been stored.
        offersView.cancelRequest(requestId, cancellationReasonMessage);
    }
}
