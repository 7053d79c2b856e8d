/*
 * Shows the signed-in user's notifications in a list and, from a tapped item, opens the related
 * request's offers. Fetches go through notificationView, which reports back to this fragment
 * through the NotificationPresenter and SuccessfulOrderPresenter callbacks. While a fetch runs,
 * the adapter holds placeholder rows. The notifications list and the tapped position are shared
 * state: a click stores the position first, and the later success callbacks read the item at that
 * index. On a 401 response the session is logged out and the login screen opens; other errors show
 * in an error dialog.
 */
package com.cytafen.ios.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.NotificationPresenter;
import com.cytafen.ios.core.presenters.SuccessfulOrderPresenter;
import com.cytafen.ios.core.views.NotificationView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Notification;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.cytafen.ios.ui.activities.LoginActivity;
import com.cytafen.ios.ui.activities.OffersActivity;
import com.cytafen.ios.ui.adapters.NotificationAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class NotificationFragment extends SuperFragment implements View.OnClickListener, NotificationPresenter, NotificationAdapter.NotificationClickInterface, SuccessfulOrderPresenter, ErrorDialog.ErrorDialogInterface {
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ConstraintLayout connectionErrorLayout;
    private RecyclerView recyclerView;

    private NotificationView notificationView;
    public boolean refreshing;
    public boolean noCallsYet = false;

    private ErrorDialog errorDialog;
    private LoadingDialog loadingDialog;
    private LinearLayout emptyPlaceholderLayout;
    private NotificationAdapter notificationAdapter;
    /**
     * List from the latest successful fetch; the click and offer callbacks index into it with
     * position, so it must be set before any item can be tapped.
     */
    private ArrayList<Notification> notifications;

    /**
     * Index of the tapped notification, stored by onOrderClicked or onOfferClicked before the
     * request starts and read back when the response arrives.
     */
    private int position;
    private View rootView;
    private Button tryAgainBtn;
    private HomeActivity homeActivity;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        homeActivity = (HomeActivity) getActivity();

        bindViews();
        setListeners();
        setupSwipeRefresh();

        // Marked true for every new view and cleared by getNotifications once a request is
        // actually sent.
        noCallsYet = true;
        // A fetch starts here only when the fragment is being recreated from saved state, and then
        // only if its tab is showing.
        if (savedInstanceState != null) {
            loadDataAuto();
        }
        return rootView;
    }


    /**
     * loads notifications only when the notifications tab is the current page
     */
    private void loadDataAuto() {
        if (getActivity() != null) {
            // Index 2 of the home activity's pager is taken as this fragment's tab, so a fragment
            // on another page makes no request.
            if (((HomeActivity) getActivity()).customRtlViewPager.getCurrentItem() == 2) {
                getNotifications(true);
            }
        }
    }

    private HomeActivity getParentActivity() {
        if (homeActivity != null) {
            return homeActivity;
        } else if (getActivity() != null) {
            return (HomeActivity) getActivity();
        } else {
            return new HomeActivity();
        }
    }

    private void bindViews() {
        // The view object gets this fragment as its callback target, which is how the onGet...
        // methods below are reached.
        notificationView = new NotificationView(getContext(), this);
        loadingDialog = new LoadingDialog(getParentActivity(), R.style.LoadingDialog);
        emptyPlaceholderLayout = rootView.findViewById(R.id.layout_placeholder);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        notificationAdapter = new NotificationAdapter(getParentActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(5, getParentActivity()), false));

        connectionErrorLayout = rootView.findViewById(R.id.layout_connection_error);
        tryAgainBtn = rootView.findViewById(R.id.btn_try_again);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh);

        errorDialog = new ErrorDialog(getParentActivity(), R.style.ErrorDialog, this);

        refreshing = false;

        collapsingToolbarLayout = rootView.findViewById(R.id.collapsing_toolbar);
        // Reads homeActivity directly rather than through getParentActivity, so onCreateView must
        // have set it before bindViews runs.
        Typeface font2 = Typeface.createFromAsset(homeActivity.getAssets(), "fonts/TheSansArabic-Light.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(font2);
        collapsingToolbarLayout.setExpandedTitleTypeface(font2);
    }

    /**
     * set OnClick listener to buttons
     */
    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // The toolbar's navigation button pops the fragment back stack instead of finishing
            // the activity.
            getFragmentManager().popBackStack();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_try_again) {
            getNotifications(true);
        }
    }

    /**
     * get notifications from the server
     *
     * @return false if no list is sent to adapter
     */
    public boolean getNotifications(boolean auto) {
        // Returns false only when the views are not yet bound; if the session is not activated it
        // still returns true without fetching, and the auto flag has no effect on the path taken.
        if (connectionErrorLayout == null) {
            return false;
        }
        if (SessionManager.getInstance().isActivated()) {
            if (Util.isNetworkAvailable(getParentActivity())) {
                connectionErrorLayout.setVisibility(View.GONE);
                // Placeholder rows go into the adapter before the request, so the list shows
                // loading items until a callback arrives.
                displayShimmer();
                noCallsYet = false;
                notificationView.getNotifications();
            } else {
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }

    private void setupSwipeRefresh() {
        // The handler and runnable are built once and shared by every refresh gesture, so
        // removeCallbacks below can cancel the earlier pending stop.
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));

        // Each pull first resets a 5000 ms timer that stops the spinner, so the indicator cannot
        // spin forever if no callback clears it; removing the old callback first keeps repeated
        // pulls from stacking timers.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);

            if (Util.isNetworkAvailable(getParentActivity())) {
                refreshing = true;
                getNotifications(false);
            } else {
                // With no network, the spinner is cleared at once and the connection error layout
                // is shown instead of starting a fetch.
                refreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * hides recycler view when there is no items
     */
    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyPlaceholderLayout.setVisibility(View.GONE);

    }

    /**
     * show loading
     */
    private void displayShimmer() {
        // Builds seven empty Notification objects whose id is "load" and hands them to the adapter
        // as data; a successful non-empty fetch later passes the real list through the same
        // addData call.
        ArrayList<Notification> notifications = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Notification notification = new Notification();
            notification.id = "load";
            notifications.add(notification);
        }
        notificationAdapter.addData(notifications);
    }

    /**
     * GET NOTIFICATIONS
     */

    @Override
    public void onGetNotificationsSuccess(ArrayList<Notification> notifications, long unseen) {
        loadingDialog.dismiss();
        this.notifications = notifications;
        // An empty result never reaches addData; the recycler is hidden behind the placeholder
        // layout, so any loading rows stay in the adapter unseen.
        if (notifications.size() > 0) {
            showRecyclerView();
            notificationAdapter.addData(notifications);
            if(refreshing) {
                refreshing = false;
            }
        } else {
            hideRecyclerView();
        }
        // Stops the pull-to-refresh spinner in both branches, also covering fetches that were not
        // started by a pull.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetNotificationFailure(String errorMessage, int code) {
        hideRecyclerView();
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);

        // 401 is treated as an ended session: it is cleared and the login screen is started; any
        // other code shows the server's message in the error dialog.
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }

    /**
     * OFFERS
     */

    @Override
    public void onOfferDetailsSuccess(Request request) {
        loadingDialog.dismiss();
        // A cancelled request only shows a non-cancelable alert; any other status opens the offers
        // screen.
        if (request.status.equals("cancelled")) {
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.alert))
                    .content(getResources().getString(R.string.request_canceled))
                    .positiveText(getResources().getString(R.string.ok))
                    .positiveColor(getResources().getColor(R.color.lipstick_two))
                    .cancelable(false)
                    .show();
        } else {
            Intent intent = new Intent(getContext(), OffersActivity.class);
            // The extras come from the notification stored at position, not from the request
            // object passed to this callback.
            intent.putExtra("request_id", notifications.get(position).request.id);
            intent.putExtra("request_code", notifications.get(position).request.requestCode);
            intent.putExtra("created_at", notifications.get(position).request.createdAt);
            intent.putExtra("from_home", true);
            startActivity(intent);
        }
    }

    @Override
    public void onOfferDetailsFailure(String errorMessage, int code) {
        loadingDialog.dismiss();
        // Any failure, whatever its code, shows the connection error layout rather than the error
        // dialog.
        connectionErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderClicked(int position) {
        this.position = position;
        // Marks the item seen through notificationView only; unlike setNotificationSeen, it does
        // not refresh the adapter.
        notificationView.setNotificationSeen(notifications.get(position).id);
        notifications.get(position).order.status.equals("delivered");
    }

    @Override
    public void onOfferClicked(int position) {
        // Saved before the request so onOfferDetailsSuccess can find the same notification when
        // the details arrive.
        this.position = position;

        if (Util.isNetworkAvailable(getParentActivity())) {
            loadingDialog.show();
            // The loading dialog stays up until onOfferDetailsSuccess or onOfferDetailsFailure
            // dismisses it.
            notificationView.getRequestDetails(notifications.get(position).requestId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOffersSuccess(ArrayList<Offer> offers) {
        // Marks the tapped notification seen and redraws the list before opening the offers screen
        // with the fetched offers attached.
        setNotificationSeen(notifications.get(position).id);
        loadingDialog.dismiss();
        Intent intent = new Intent(getContext(), OffersActivity.class);
        intent.putExtra("offers", offers);
        intent.putExtra("request_id", notifications.get(position).request.id);
        intent.putExtra("request_code", notifications.get(position).request.requestCode);
        intent.putExtra("created_at", notifications.get(position).request.createdAt);
        intent.putExtra("from_home", true);
        startActivity(intent);
    }

    @Override
    public void onGetOffersFailure(String errorMessage, int code) {
        loadingDialog.dismiss();
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(errorMessage);
        }
    }

    /**
     * set notification to seen, then updates its content
     */
    public void setNotificationSeen(String notificationId) {
        notificationView.setNotificationSeen(notificationId);
        // Redraws every row right after issuing the call, without waiting for any response to it.
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

}
