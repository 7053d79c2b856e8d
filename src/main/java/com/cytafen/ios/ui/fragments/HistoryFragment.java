/*
 * Shows the signed-in user's past requests as a list and lets them open a request's details, rate
 * an accepted order and then share the app. HistoryView makes the network calls and reports back
 * through the HistoryPresenter callbacks implemented here. Each callback dismisses the loading
 * dialog and then either updates the list or shows the error dialog; a 401 code logs the user out
 * and opens the login screen instead. Rating needs a set order of calls: onStarViewClicked stores
 * the request and its index, onSubmitBtnPressed sends the stars and keeps the count, and
 * onRateOrderSuccess applies both to the list.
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
import com.cytafen.ios.core.presenters.HistoryPresenter;
import com.cytafen.ios.core.views.HistoryView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.OrderDetailsActivity;
import com.cytafen.ios.ui.adapters.HistoryAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

public class HistoryFragment extends SuperFragment implements
        HistoryAdapter.HistoryAdapterInterface, RatingDialog.RatingInterface, HistoryPresenter, View.OnClickListener,
        ErrorDialog.ErrorDialogInterface, ShareAppDialog.ShareAppInterface {


    private View rootView;
    private RecyclerView recyclerView;
    private Button tryAgainBtn, shopNowBtn;
    private LinearLayout emptyPlaceholderLayout;
    private LoadingDialog loadingDialog;
    private RatingDialog ratingDialog;
    private ShareAppDialog shareAppDialog;
    private HistoryAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private HistoryView historyView;
    /**
     * Last list received from the server; the rating flow indexes into it to find the row to
     * update.
     */
    private ArrayList<Request> requests;
    /**
     * Request whose star view was tapped, set in onStarViewClicked and read in onSubmitBtnPressed
     * for its orderId.
     */
    private Request request;
    private Handler handler;

    private ErrorDialog errorDialog;
    private ConstraintLayout connectionErrorLayout;
    private boolean started = false;

    private boolean isFirstTime;
    /**
     * Index of the tapped request within requests, found with indexOf, so it depends on how
     * Request defines equals.
     */
    private int requestPosition;
    /**
     * Star count that was sent; it is written into the list only once the server confirms the
     * rating.
     */
    private float requestPositionRate;

    // true until the history list has been requested
    public boolean noCallsYet = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        bindViews(view);
        showRecyclerView();
        setupSwipeRefresh();

        // Set after the views are built; getHistory clears it once a fetch is actually sent.
        noCallsYet = true;

        // Only a recreated fragment fetches here; on first creation nothing is requested from this
        // method.
        if (savedInstanceState != null) {
            loadDataAuto();
        }

        return view;
    }

    private void bindViews(View rootView) {
        historyView = new HistoryView(getContext(), this);
        requests = new ArrayList<>();

        loadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialog);

        // placeholder layout showing when list is empty
        emptyPlaceholderLayout = rootView.findViewById(R.id.layout_placeholder);

        recyclerView = rootView.findViewById(R.id.recyclerView_history);

        adapter = new HistoryAdapter(getActivity(), this,
                new HistoryAdapter.RequestDiffCallBack());
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(new HideKeyboardOnTouch(getActivity()));

        TopItemDecoration topItemDecoration =
                new TopItemDecoration((int) Util.convertDpToPixel(7, getActivity()), false);
        recyclerView.addItemDecoration(topItemDecoration);
        BottomItemDecoration bottomItemDecoration =
                new BottomItemDecoration((int) Util.convertDpToPixel(10, getActivity()), false);
        recyclerView.addItemDecoration(bottomItemDecoration);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        ratingDialog = new RatingDialog(getActivity(), R.style.Dialog, this);

        shareAppDialog = new ShareAppDialog(getActivity(), R.style.Dialog, this);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);

        connectionErrorLayout = rootView.findViewById(R.id.layout_connection_error);
        tryAgainBtn = rootView.findViewById(R.id.btn_try_again);
        tryAgainBtn.setOnClickListener(this);
        shopNowBtn = rootView.findViewById(R.id.btn_shop_now);
        shopNowBtn.setOnClickListener(this);

        errorDialog = new ErrorDialog(getActivity(), R.style.ErrorDialog, this);

        handler = new Handler();
        isFirstTime = true;
    }

    /**
     * Casts the host to HomeActivity and fetches only while its pager is on page index 3, so a
     * hidden page does not make a call.
     */
    private void loadDataAuto() {
        if (getActivity() != null) {
            if (((HomeActivity) getActivity()).customRtlViewPager.getCurrentItem() == 3) {
                getHistory(true);
            }
        }
    }

    /**
     * Does nothing unless the session is activated. Without network it shows the connection error
     * layout and sends no request. Otherwise it hides that layout, clears noCallsYet and asks
     * HistoryView for the "history" list, whose result arrives in onGetRequestsSuccess or
     * onGetRequestsFailure.
     */
    public void getHistory(boolean loading) {
        if (SessionManager.getInstance().isActivated()) {
            if (Util.isNetworkAvailable(getActivity())) {
                displayShimmer();

                if (isFirstTime) {
                    isFirstTime = false;
                }

                connectionErrorLayout.setVisibility(View.GONE);
                noCallsYet = false;
                historyView.getRequestsList("history");
            } else {
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void displayShimmer() {
        ArrayList<Request> shimmerList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Request request = new Request();
            request.id = "load";
            shimmerList.add(request);
        }
    }

    /**
     * Try again reruns the fetch; shop now asks HomeActivity to switch to its home tab.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_try_again:
                getHistory(true);
                break;
            case R.id.btn_shop_now:
                ((HomeActivity) getActivity()).openHomeTab();
                break;
        }
    }


    /**
     * A pull to refresh starts a fetch and posts a timeout that stops the spinner after 5000 ms if
     * no callback has stopped it first. The pending timeout is removed before a new one is posted,
     * so repeated pulls keep one timeout counted from the latest pull. This Handler is local and
     * separate from the handler field.
     */
    private void setupSwipeRefresh() {
        final Handler handler = new Handler();
        final Runnable r = () -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        // Colors
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            handler.removeCallbacks(r);
            handler.postDelayed(r, 5000);

            // Checked here as well because getHistory never stops the spinner when it finds no
            // network.
            if (Util.isNetworkAvailable(getActivity())) {
                getHistory(false);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Swaps the list for the empty placeholder; showRecyclerView does the reverse, so only one of
     * the two is visible at a time.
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
    public void onGetRequestsSuccess(ArrayList<Request> requests) {
        loadingDialog.dismiss();

        swipeRefreshLayout.setRefreshing(false);

        // A null or empty result leaves the placeholder showing instead of the list.
        if (requests != null && requests.size() > 0) {
            for (int i = 0; i < requests.size(); i++) {
                // Flags unrated accepted orders for animation. For example, rate 0 with status
                // "accepted" sets animate to true, while rate 4 leaves the request unchanged.
                if (requests.get(i).rate < 1 && requests.get(i).status.equals("accepted"))
                    requests.get(i).animate = true;
            }
            this.requests = requests;
            // The adapter receives its own list, but the Request objects in it are shared; the
            // rating flow changes them in place and calls notifyItemChanged to redraw the row.
            adapter.submitList(new ArrayList<>(requests));

            showRecyclerView();
        } else {
            hideRecyclerView();
        }
    }

    @Override
    public void onGetRequestsFailure(String errorMessage, int responseCode) {
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // Any failure replaces the list with the placeholder, even if a list was already showing.
        hideRecyclerView();

        if (responseCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            // The dialog is shown first and its message view is filled afterwards.
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }


    @Override
    public void onOrderDetailBtnClick(Request request) {

        // Without network the details call is skipped and the connection error layout is shown;
        // otherwise the loading dialog stays up until onOfferDetailsSuccess or
        // onOfferDetailsFailure dismisses it.
        if (Util.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            historyView.getRequestDetails(request.id);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOfferDetailsSuccess(Request request) {
        loadingDialog.dismiss();

        // Opens OrderDetailsActivity with the freshly fetched request rather than the list item,
        // with both the request_details and reorder flags set to true.
        Intent orderDetailsIntent = new Intent(getContext(), OrderDetailsActivity.class);
        orderDetailsIntent.putExtra("request_details", true);
        orderDetailsIntent.putExtra("request", request);
        orderDetailsIntent.putExtra("reorder", true);
        startActivity(orderDetailsIntent);
    }

    @Override
    public void onOfferDetailsFailure(String message, int responseCode) {
        loadingDialog.dismiss();

        if (responseCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onStarViewClicked(Request request) {
        this.request = request;
        // Remembers the request and its index here because the rating dialog reports back only a
        // star count.
        requestPosition = requests.indexOf(request);
        ratingDialog.show();
    }

    @Override
    public void onSubmitBtnPressed(float starCount) {
        // Without network the connection error layout is shown and the stored request and position
        // stay as they are, so a later submit retries the same order.
        if (Util.isNetworkAvailable(getActivity())) {
            loadingDialog.show();
            historyView.rateOrder(request.orderId, starCount);
            requestPositionRate = starCount;
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRateOrderSuccess() {
        // Stops the row's animation and writes the confirmed star count into the shared Request,
        // then redraws only that row before offering the share dialog.
        requests.get(requestPosition).animate = false;
        requests.get(requestPosition).rate = requestPositionRate;
        adapter.notifyItemChanged(requestPosition);

        loadingDialog.dismiss();
        shareAppDialog.show();
    }

    @Override
    public void onRateOrderFailure(String message, int responseCode) {
        loadingDialog.dismiss();

        if (responseCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onShareBtnPressed() {
        shareApp();
    }

    /**
     * Builds a plain text message from the try_app_now string, the session's promo code and the
     * enjoy_extra_points string, then appends the store listing address built from the package
     * name. The package name also fills the subject, and a chooser lets the user pick the app to
     * share with.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getPackageName());
            String shareMessage = "\n" + getResources().getString(R.string.try_app_now)
                    + " " +
                    SessionManager.getInstance().getPromoCode() + " " +
                    getResources().getString(R.string.enjoy_extra_points) + "\n\n";
            shareMessage =
                    shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_via)));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * Starts LoginActivity without finishing this fragment's activity.
     */
    private void openLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

}
