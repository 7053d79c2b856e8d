/*
 * Shows the signed-in user's order requests as one list, with an open-orders section followed by a
 * history section, and drives the follow-up actions on each item. getRequestsList(true) shows
 * placeholder rows and asks MyOrderView for "current" requests. Its success callback stores them
 * and chains a "history" fetch, and each result rebuilds a mixed list of header strings and
 * Request objects for the adapter. Item taps from the adapter show the loading dialog and call
 * MyOrderView or SuccessfulOrderView; their success callbacks open another activity, and their
 * failure callbacks log out on 401 or show the error dialog. Results from launched activities
 * either refresh the list or switch the home screen to the cart tab.
 */
package com.cytafen.ios.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.RatingDialog;
import com.cytafen.ios.componets.ShareAppDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.MyOrderPresenter;
import com.cytafen.ios.core.presenters.SuccessfulOrderPresenter;
import com.cytafen.ios.core.views.MyOrderView;
import com.cytafen.ios.core.views.SuccessfulOrderView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Order;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.ui.activities.AcceptedOrderActivity;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.activities.OrderDetailsActivity;
import com.cytafen.ios.ui.adapters.OrdersAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

/**
 * Acts as presenter for both view classes and as listener for the adapter and three dialogs, so
 * every network result and user action arrives back on this one instance.
 */
public class MyOrdersFragment extends SuperFragment implements View.OnClickListener, OrdersAdapter.OrdersAdapterInterface,
        MyOrderPresenter, SuccessfulOrderPresenter, ErrorDialog.ErrorDialogInterface, RatingDialog.RatingInterface,
        ShareAppDialog.ShareAppInterface {
    /**
     * Pull-to-refresh container; its spinner is stopped by a result callback, by the offline
     * branch, or by a five second timeout.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a HomeActivity; any other host
        // throws ClassCastException here.
        mContext = (HomeActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With mContext cleared, getRequestsList does nothing after detach, because it checks
        // mContext before starting any request.
        mContext = null;
    }

    private HomeActivity mContext;
    /**
     * noCallsYet stays true from view creation until the first list request is sent. loadAllFirst
     * stays true until the history result arrives, which keeps the empty placeholder hidden while
     * history is still loading.
     */
    public boolean noCallsYet = false,loadAllFirst = false;
    private View rootView;
    private Button shopNowBtn, tryAgainBtn;
    private RecyclerView recyclerView;
    /**
     * Holds String section headers and Request items side by side, which is why the element type
     * is Object.
     */
    private ArrayList<Object> orderAdapterList;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private MyOrderView myOrderView;
    private SuccessfulOrderView successfulOrderView;
    private OrdersAdapter ordersAdapter;
    private ConstraintLayout connectionErrorLayout;
    private LinearLayout emptyPlaceholderLayout;
    private ArrayList<Request> openOrdersList, historyList;
    /**
     * Request picked by the last star or check-offers tap; onSubmitBtnPressed and
     * onGetOffersSuccess read it later.
     */
    private Request request;
    private RatingDialog ratingDialog;
    private ShareAppDialog shareAppDialog;
    /**
     * Number of open orders at the previous update, used to detect a change and scroll back to the
     * top.
     */
    private int openOrderCount = 0;

    /**
     * Request and result codes for the OffersActivity round trip; only when both match is the list
     * refreshed.
     */
    private static final int REFRESH_CODE_REQUEST = 7764;
    private static final int REFRESH_CODE_RESULT = 7763;
    private static final int REORDER_CODE_REQUEST = 12;
    /**
     * Public, so the response code can be referenced outside this class.
     */
    public static final int REORDER_CODE_RESPONSE = 13;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_orders, container, false);
        bindViews();
        setListeners();
        setupSwipeRefresh();
        noCallsYet = true;
        loadAllFirst = true;
        // A list is loaded here only when the view is recreated from saved state; on a fresh
        // creation the load has to come through a call to the public getRequestsList.
        if (savedInstanceState != null) {
            loadDataAuto();
        }
        return rootView;
    }

    /**
     * Fetches only when the HomeActivity pager's current item is index 2, and does nothing if the
     * fragment has no activity.
     */
    private void loadDataAuto() {
        if (getActivity() != null) {
            if (((HomeActivity)getActivity()).customRtlViewPager.getCurrentItem() == 2) {
                getRequestsList(true);
            }
        }
    }


    /**
     * Must run before anything touches the lists or the adapter. It relies on mContext, which
     * onAttach has already set.
     */
    private void bindViews() {
        orderAdapterList = new ArrayList<>();
        openOrdersList = new ArrayList<>();
        historyList = new ArrayList<>();
        myOrderView = new MyOrderView(getContext(), this);
        successfulOrderView = new SuccessfulOrderView(getContext(), this);
        emptyPlaceholderLayout = rootView.findViewById(R.id.layout_placeholder);
        recyclerView = rootView.findViewById(R.id.recyclerView_my_orders);
        // The adapter takes a diff callback, so each submitList call hands it a fresh list to
        // compare against the previous one.
        ordersAdapter = new OrdersAdapter(mContext, this, new OrdersAdapter.RequestDiffCallBack());
        recyclerView.setAdapter(ordersAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnTouchListener(new HideKeyboardOnTouch(getActivity()));
        // Spacing of 7dp above and 10dp below items, converted to pixels and truncated to int.
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(7, mContext), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(10, mContext), false));
        shopNowBtn = rootView.findViewById(R.id.btn_shop_now);
        loadingDialog = new LoadingDialog(mContext, R.style.LoadingDialog);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);
        connectionErrorLayout = rootView.findViewById(R.id.layout_connection_error);
        tryAgainBtn = rootView.findViewById(R.id.btn_try_again);
        errorDialog = new ErrorDialog(mContext, R.style.ErrorDialog, this);
        ratingDialog = new RatingDialog(getContext(), R.style.Dialog, this);
        shareAppDialog = new ShareAppDialog(getContext(), R.style.Dialog, this);
    }

    /**
     * Only for the current fetch, and only when the list holds at most one entry (empty, or a lone
     * header). For example, a refresh while 1 header and 3 orders are shown skips the
     * placeholders, so existing rows are not blanked.
     */
    private void displayShimmer(boolean current) {
        if (current) {
            if (orderAdapterList == null) {
                orderAdapterList = new ArrayList<>();
            }
            if (orderAdapterList.size() <= 1) {
                ordersAdapter.submitList(new ArrayList<>(getShimmerList()));
            }
        }
    }

    /**
     * Builds six Requests whose id is "load" to stand in for rows while loading.
     */
    private ArrayList<Request> getShimmerList() {
        ArrayList<Request> returnedList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Request request = new Request();
            request.id = "load";
            returnedList.add(request);
        }
        return returnedList;
    }

    private void setListeners() {
        shopNowBtn.setOnClickListener(this);
        tryAgainBtn.setOnClickListener(this);
    }

    /**
     * Needs an activated session and an attached context. Offline, it only reveals the connection
     * error layout. Otherwise it shows placeholders, hides the error layout and requests either
     * "current" or "history".
     */
    public void getRequestsList(boolean current) {
        if (SessionManager.getInstance().isActivated() && mContext != null) {
            if (!Util.isNetworkAvailable(mContext)) {
                connectionErrorLayout.setVisibility(View.VISIBLE);
            } else {
                displayShimmer(current);
                connectionErrorLayout.setVisibility(View.GONE);
                noCallsYet = false;
                myOrderView.getRequestsList(current ? "current" : "history");
            }
        }
    }

    private void setupSwipeRefresh() {
        // The timeout runnable stops a spinner that no result has stopped within five seconds.
        // Removing it before posting keeps only one pending timeout per pull.
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
            if (Util.isNetworkAvailable(mContext)) {
                // Offline, the spinner is stopped immediately and the error layout shown instead
                // of starting a fetch.
                getRequestsList(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_try_again:
                getRequestsList(true);
                break;
            case R.id.btn_shop_now:
                // Leaves this tab for the home tab so the user can start shopping.
                mContext.openHomeTab();
                break;
        }
    }

    /**
     * Shows the empty placeholder in place of the list.
     */
    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyPlaceholderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetRequestsSuccess(ArrayList<Request> requestsList, boolean current) {
        loadingDialog.dismiss();
        if (current) {
            openOrdersList.clear();
            openOrdersList.addAll(requestsList);
            // Passes false, so the history fetch does not show placeholders over the open orders
            // that were just received.
            getRequestsList(false);
            updateList();
        } else {
            historyList.clear();
            historyList.addAll(requestsList);
            // Cleared only after history arrives, so the empty placeholder can appear only once
            // both sections are known.
            loadAllFirst = false;
            updateList();
        }
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Returns early when detached, since getString needs a context. With 2 open and 3 history
     * requests, the list becomes open header, 2 orders, history header, 3 orders, which is 7
     * entries. A copy is submitted, so the adapter's list stays separate from orderAdapterList,
     * which is cleared and refilled on each update.
     */
    private void updateList() {
        if (getContext() == null) {
            return;
        }
        showRecyclerView();
        if (openOrdersList.size() > 0) {
            // True whenever the count differs from the last update; for example, going from 0 to 2
            // on the first load, or from 2 to 3 later.
            boolean newOrders = openOrderCount != openOrdersList.size();
            orderAdapterList.clear();
            orderAdapterList.add(getString(R.string.open_orders));
            orderAdapterList.addAll(openOrdersList);
            openOrderCount = openOrdersList.size();
            if (historyList.size() > 0) {
                orderAdapterList.add(getString(R.string.history));
                orderAdapterList.addAll(historyList);
            }
            ordersAdapter.submitList(new ArrayList<>(orderAdapterList));
            if (newOrders) {
                // The 500 ms delay gives the newly submitted list time to be applied before
                // scrolling to the top.
                new Handler().postDelayed(() -> recyclerView.smoothScrollToPosition(0), 500);
            }
        } else {
            if (historyList.size() > 0) {
                orderAdapterList.clear();
                orderAdapterList.add(getString(R.string.history));
                orderAdapterList.addAll(historyList);
                ordersAdapter.submitList(new ArrayList<>(orderAdapterList));
            } else {
                // When both lists are empty before history has loaded, the placeholder rows are
                // left in place rather than showing the empty state.
                if (!loadAllFirst) {
                    hideRecyclerView();
                }
            }
        }
    }


    @Override
    public void onGetRequestsFailure(String errorMessage, int resultCode) {
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        hideRecyclerView();
        switch (resultCode) {
            case 401:
                SessionManager.getInstance().logoutUser();
                openLoginActivity();
                break;
            default:
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(errorMessage);
                break;
        }
    }

    @Override
    public void onAcceptedOrderDetailBtnClicked(Request request) {
        if (Util.isNetworkAvailable(mContext)) {
            loadingDialog.show();
            myOrderView.getOrderDetails(request.orderId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOrderDetailsSuccess(String message, Order order) {
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), AcceptedOrderActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("order", order);
        // The date is formatted here, so AcceptedOrderActivity receives a display string under
        // created_at.
        String formattedDate = Util.formatDate(getContext(), order.createdAt);
        intent.putExtra("created_at", formattedDate);
        intent.putExtra("from_offer", false);
        startActivity(intent);
    }

    @Override
    public void onGetOrderDetailsFailure(String errorMessage, int resultCode) {
        loadingDialog.dismiss();
        switch (resultCode) {
            case 401:
                SessionManager.getInstance().logoutUser();
                openLoginActivity();
                break;
            default:
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(errorMessage);
                break;
        }
    }

    @Override
    public void onOrderDetailBtnClick(Request request) {
        if (Util.isNetworkAvailable(mContext)) {
            loadingDialog.show();
            myOrderView.getRequestDetails(request.id);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStarViewClicked(Request request) {
        // Stored so the rating submitted later from the dialog is sent for this request's orderId.
        this.request = request;
        ratingDialog.show();

    }

    @Override
    public void onOfferDetailsSuccess(Request request) {
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        intent.putExtra("request_details", true);
        intent.putExtra("request", request);
        if (isHistory(request, intent)) {
            intent.putExtra("reorder", true);
            startActivityForResult(intent, REORDER_CODE_REQUEST);
        } else {
            startActivity(intent);
        }
    }

    /**
     * True for status "delivered" or "cancelled", or for status "accepted" when orderStatus is
     * "delivered". For example, status "accepted" with orderStatus "pending" gives false. The
     * intent parameter is not read.
     */
    private boolean isHistory(Request request, Intent intent) {
        if (request.status != null) {
            if (request.status.equals("delivered") || request.status.equals("cancelled")) {
                return true;
            }
        }
        if (request.orderStatus != null && request.status != null) {
            if (request.orderStatus.equals("delivered") && request.status.equals("accepted")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onOfferDetailsFailure(String errorMessage, int resultCode) {
        loadingDialog.dismiss();
        switch (resultCode) {
            case 401:
                SessionManager.getInstance().logoutUser();
                openLoginActivity();
                break;
            default:
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(errorMessage);
                break;
        }
    }

    @Override
    public void onCheckOfferClicked(Request request) {
        // Kept so onGetOffersSuccess can fill the OffersActivity extras from it.
        this.request = request;
        getOffers(request.id);
    }

    public void getOffers(String requestId) {
        if (Util.isNetworkAvailable(mContext)) {
            loadingDialog.show();
            successfulOrderView.getOffers(requestId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_CODE_REQUEST && resultCode == REFRESH_CODE_RESULT) {
            getRequestsList(true);
        }
        if (requestCode == REORDER_CODE_REQUEST && resultCode == REORDER_CODE_RESPONSE) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity != null) {
                // Selecting the cart item in the bottom navigation switches the home screen to the
                // cart.
                homeActivity.bottomNavigationView.setSelectedItemId(R.id.my_cart);
            }
        }
    }

    @Override
    public void onGetOffersSuccess(ArrayList<Offer> offersList) {
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), OffersActivity.class);
        // When no request is stored, OffersActivity still starts, but without any extras.
        if (request != null) {
            intent.putExtra("offers", offersList);
            intent.putExtra("request_id", request.id);
            intent.putExtra("request_code", request.requestCode);
            intent.putExtra("created_at", request.createdAt);
            intent.putExtra("from_home", true);
            intent.putExtra("is_program", request.isProgram);
        }
        startActivityForResult(intent, REFRESH_CODE_REQUEST);
    }

    @Override
    public void onGetOffersFailure(String errorMessage, int resultCode) {
        loadingDialog.dismiss();
        switch (resultCode) {
            case 401:
                SessionManager.getInstance().logoutUser();
                openLoginActivity();
                break;
            default:
                errorDialog.show();
                errorDialog.errorMessageTextView.setText(errorMessage);
                break;
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSubmitBtnPressed(float rating) {
        if (Util.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            myOrderView.rateOrder(request.orderId, rating);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShareBtnPressed() {
        shareApp();
    }

    @Override
    public void onRateOrderSuccess(Order order) {
        loadingDialog.dismiss();
        orderAdapterList.clear();
        loadAllFirst = true;
        historyList.clear();
        historyList.addAll(getShimmerList());
        getRequestsList(true);
        shareAppDialog.show();
    }

    @Override
    public void onRateOrderFailure(String errorMessage, int resultCode) {

    }


    /**
     * The message puts the promo code between two localized strings, then appends the Play Store
     * link for this app's package. Any exception while building or starting the chooser is caught,
     * and nothing is shown.
     */
    private void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getPackageName());
            String shareMessage = "\n" + getResources().getString(R.string.try_app_now) + " "
                    + SessionManager.getInstance().getPromoCode() + " "
                    + getResources().getString(R.string.enjoy_extra_points) + "\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_via)));
        } catch (Exception e) {
        }
    }
}
