/*
 * Shows the user's notifications in a list and reacts to taps on them. Loads go through
 * notificationView, which answers through the presenter callbacks in this class. A load starts
 * from onCreate, the try-again button, a swipe, an incoming intent with extras, or a local
 * "MyData" broadcast with a true "new_notification" flag while the screen is started. Each load
 * first fills the adapter with placeholder rows. The fetched list is kept in notifications and
 * read by the click callbacks through the stored position: an offer tap fetches request details
 * and an order tap finishes with a result. Any 401 error logs the user out and opens the login
 * screen.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cytafen.ios.R;
import com.cytafen.ios.componets.AppBarStateChangeListener;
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
import com.cytafen.ios.ui.adapters.NotificationAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class NotificationActivity extends SuperActivity
        implements View.OnClickListener,
        NotificationPresenter, NotificationAdapter.NotificationClickInterface, SuccessfulOrderPresenter
        , ErrorDialog.ErrorDialogInterface {
    /**
     * Built with this activity as both context and presenter, so every request it sends ends in
     * one of the on...Success or on...Failure methods below.
     */
    private NotificationView notificationView;
    private RecyclerView recyclerView;
    private Button tryAgainBtn;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout connectionErrorLayout;
    private ErrorDialog errorDialog;
    private LoadingDialog loadingDialog;
    /**
     * Holds the list delivered by the last successful load and stays null until then. The click
     * and detail callbacks index into it, so a tap only works after a load has succeeded.
     */
    private ArrayList<Notification> notifications;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * Set by the app bar state listener to "collapsed", "idle" or "expanded".
     */
    private String appBarState;
    /**
     * True while a swipe-started load is in flight. A non-empty success clears it, and so does a
     * swipe made with no network.
     */
    public boolean refreshing;
    private NotificationAdapter notificationAdapter;
    /**
     * getNotifications sets this to false each time it sends a request. onCreate sets it to true
     * after its first call returns.
     */
    public boolean noCallsYet = false;
    private LinearLayout emptyPlaceholderLayout;
    /**
     * Adapter index of the last tapped notification. It is stored before the asynchronous calls so
     * their callbacks can read the same entry from notifications.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindViews();
        setListeners();
        setupSwipeRefresh();
        // Views must be bound before this call. getNotifications returns without doing anything
        // while connectionErrorLayout is still null.
        getNotifications(true);
        noCallsYet = true;

        if (savedInstanceState != null) {
            loadDataAuto();
        }
    }

    private void loadDataAuto() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits broadcast-driven reloads to
        // the time the activity is started. The action string must match the one the sender uses.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any extras at all trigger a reload with placeholders; their contents are not checked
        // here.
        if (intent.getExtras() != null) {
            getNotifications(true);
        }

    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Replaces the activity's intent with the broadcast one, so the following getIntent
            // calls read the broadcast's extras. Only a true "new_notification" flag reloads the
            // list.
            setIntent(intent);

            if (getIntent().getExtras() != null &&  getIntent().getExtras().getBoolean("new_notification")) {
                getNotifications(true);
            }

        }
    };

    private void bindViews() {
        notificationView = new NotificationView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        emptyPlaceholderLayout = (LinearLayout) findViewById(R.id.layout_placeholder);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        notificationAdapter = new NotificationAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(notificationAdapter);
        // The spacing is 5 dp converted to pixels for this device's density.
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(5.0F, this), false));
        connectionErrorLayout = (ConstraintLayout) findViewById(R.id.layout_connection_error);
        tryAgainBtn = (Button) findViewById(R.id.btn_try_again);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        refreshing = false;
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/TheSansArabic-Light.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBar);
        // Adds top padding equal to the status bar height, because the fullscreen layout flags set
        // in onCreate let content draw under the status bar.
        appBarLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);

    }

    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                float alpha = appBarLayout.getY() / appBarLayout.getTotalScrollRange();

            }
        });

        // Any state other than COLLAPSED or IDLE is recorded as "expanded".
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state.equals(State.COLLAPSED)) {
                    //Collapsed
                    appBarState = "collapsed";
                } else if (state.equals(State.IDLE)) {
                    //Idle
                    appBarState = "idle";
                } else {
                    //Expanded
                    appBarState = "expanded";
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_try_again) {
            getNotifications(true);
        }
    }

    /**
     * Returns false only when the views are not bound yet. It returns true even when nothing was
     * sent, because the session is not activated or there is no network. With no network it shows
     * the connection error layout instead of requesting.
     */
    public boolean getNotifications(boolean showDialog) {

        if (connectionErrorLayout == null)
            return false;
        if (SessionManager.getInstance().isActivated()) {
            if (Util.isNetworkAvailable(this)) {
                connectionErrorLayout.setVisibility(View.GONE);
                // Placeholder rows go into the adapter before the request, so the list shows
                // loading rows until the success callback hands over real data.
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
        // A single timeout guards the swipe spinner. Each pull removes any pending runnable and
        // posts a new one for 5000 ms later, so the spinner stops at most 5 s after the latest
        // pull even if no callback arrives. For example, pulls at 0 s and 3 s stop it at 8 s.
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
            if (Util.isNetworkAvailable(this)) {
                refreshing = true;
                getNotifications(false);
            } else {
                // With no network the spinner stops at once and the error layout appears, without
                // waiting for the timeout.
                refreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                connectionErrorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyPlaceholderLayout.setVisibility(View.GONE);
    }

    private void displayShimmer() {
        ArrayList<Notification> data = new ArrayList<>();
        // Seven dummy notifications are added, marked only by the id "load".
        for (int x = 0; x < 7; x++) {
            Notification s = new Notification();
            s.id = "load";
            data.add(s);
        }
        notificationAdapter.addData(data);
    }

    @Override
    public void onGetNotificationsSuccess(ArrayList<Notification> notifications, long unseen) {
        loadingDialog.dismiss();
        this.notifications = notifications;
        if (notifications.size() > 0) {
            showRecyclerView();
            notificationAdapter.addData(notifications);
            if (refreshing) {
                refreshing = false;
            }
        } else {
            hideRecyclerView();
        }

        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetNotificationFailure(String message, int errorCode) {
        hideRecyclerView();
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onOfferDetailsSuccess(Request request) {
        loadingDialog.dismiss();
        if (request.status.equals("cancelled")) {

            new MaterialDialog.Builder(this)
                    .title(getString(R.string.alert))
                    .content(getResources().getString(R.string.request_canceled))
                    .positiveText(getResources().getString(R.string.ok))
                    .positiveColor(getResources().getColor(R.color.lipstick_two))
                    .cancelable(false)
                    .show();

        } else {
            Intent offersActivity = new Intent(this, OffersActivity.class);
            offersActivity.putExtra("request_id", notifications.get(position).request.id);
            offersActivity.putExtra("request_code", notifications.get(position).request.requestCode);
            offersActivity.putExtra("created_at", notifications.get(position).request.createdAt);
            offersActivity.putExtra("from_home", true);
            startActivity(offersActivity);

        }

    }

    @Override
    public void onOfferDetailsFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        connectionErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the notification as seen, then returns result NOTIFICATIONS_ORDER_RESPONSE to the
     * caller and closes. Both branches currently do the same thing.
     */
    @Override
    public void onOrderClicked(int position) {
        // The tapped notification must carry an order with a status, because that status is read
        // right after the seen call.
        this.position = position;

        notificationView.setNotificationSeen(notifications.get(position).id);

        if (notifications.get(position).order.status.equals("delivered")) {
            setResult(HomeActivity.NOTIFICATIONS_ORDER_RESPONSE);
            finish();
        } else {
            setResult(HomeActivity.NOTIFICATIONS_ORDER_RESPONSE);
            finish();
        }
    }

    @Override
    public void onOfferClicked(int position) {
        this.position = position;
        // Only requests the details when a network is available; otherwise it shows the connection
        // error layout and does not show the loading dialog.
        if (Util.isNetworkAvailable(this)) {
            loadingDialog.show();
            notificationView.getRequestDetails(notifications.get(position).requestId);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetOffersSuccess(ArrayList<Offer> offers) {
        // Marks the tapped notification seen before navigating. The fetched offers list is passed
        // along with the same request fields that onOfferDetailsSuccess sends.
        setNotificationSeen(notifications.get(position).id);
        loadingDialog.dismiss();
        Intent notificationActivity = new Intent(this, OffersActivity.class);
        notificationActivity.putExtra("offers", offers);
        notificationActivity.putExtra("request_id", notifications.get(position).request.id);
        notificationActivity.putExtra("request_code", notifications.get(position).request.requestCode);
        notificationActivity.putExtra("created_at", notifications.get(position).request.createdAt);
        notificationActivity.putExtra("from_home", true);
        startActivity(notificationActivity);
    }

    @Override
    public void onGetOffersFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    /**
     * Sends the seen request and then redraws every row at once, without waiting for a reply.
     */
    public void setNotificationSeen(String notificationId) {
        notificationView.setNotificationSeen(notificationId);
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    /**
     * Opens login without finishing this activity, so it stays on the back stack.
     */
    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
