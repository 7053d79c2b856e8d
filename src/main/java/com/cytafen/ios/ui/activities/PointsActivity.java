/*
 * Shows the user's reward points in a list under a collapsing toolbar. It fetches rewards through
 * a PointsView and gets the results back through the PointsPresenter callbacks that this activity
 * implements. onCreate binds the views, seeds the list from a "rewards" extra if one is present,
 * then starts a fetch. Swipe-to-refresh and the try-again button repeat that fetch, and with no
 * network the connection-error layout is shown instead. Tapping a reward's order-detail button
 * loads that request and opens OrderDetailsActivity. A 401 from either call logs the user out and
 * opens the login screen, and while the activity is started a local broadcast can show a
 * notification banner that leads to the home screen.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.PointsPresenter;
import com.cytafen.ios.core.views.PointsView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Request;
import com.cytafen.ios.models.Reward;
import com.cytafen.ios.ui.adapters.PointsAdapter;
import com.cytafen.ios.utils.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class PointsActivity extends SuperActivity implements PointsAdapter.PointsAdapterInterface, PointsPresenter, ErrorDialog.ErrorDialogInterface, View.OnClickListener, NotificationBannerDialog.NotificationBannerDialogInterface {

    private RecyclerView recyclerView;
    private PointsAdapter adapter;
    private PointsView pointsView;
    /**
     * Backs the position lookups in onOrderDetailBtnClick; it is replaced wholesale by the intent
     * extra and by each successful fetch.
     */
    private ArrayList<Reward> rewards;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private ConstraintLayout connectionErrorLayout;
    private Button tryAgainBtn;
    private NotificationBannerDialog notificationBannerDialog;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_points);

        // Lets content draw behind the status bar; bindViews pads the app bar by the status bar
        // height to make up for this.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // bindViews must run first, since checkIntent feeds the adapter it creates and getPoints
        // touches the refresh and error views it looks up.
        bindViews();
        setListeners();
        checkIntent();
        setupSwipeRefresh();
        getPoints();
    }

    private void bindViews() {
        pointsView = new PointsView(this, this);

        recyclerView = findViewById(R.id.recyclerView_points);
        // The activity is passed as the adapter's callback, so order-detail taps arrive in
        // onOrderDetailBtnClick.
        adapter = new PointsAdapter(this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new HideKeyboardOnTouch(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);

        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        rewards = new ArrayList<>();
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        connectionErrorLayout = findViewById(R.id.layout_connection_error);
        tryAgainBtn = findViewById(R.id.btn_try_again);

        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The title is the stored total points, formatted by Util.formatLongNumbers and followed
        // by a space and the total_points label. It is set only here, so a later refresh does not
        // change it.
        collapsingToolbarLayout.setTitle(Util.formatLongNumbers(SessionManager.getInstance().getTotalPoints()) + " " + getResources().getString(R.string.total_points));

        appBarLayout = findViewById(R.id.appBar);
        appBarLayout.setPadding(0, Util.getStatusBarHeight(this), 0, 0);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/TheSansArabic-Light.otf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(font);
        collapsingToolbarLayout.setExpandedTitleTypeface(font);
    }

    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon behaves like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Used for the first load and for swipe refresh. It passes false, so no loading dialog appears
     * and the swipe spinner is the only indicator. With no network it stops that spinner before
     * showing the error layout.
     */
    private void getPoints() {
        if (Util.isNetworkAvailable(this)) {
            getRewards(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows rewards handed over by the caller right away, so the list is filled while the fetch
     * runs. The unchecked cast assumes the "rewards" extra is a serialized ArrayList of Reward.
     */
    private void checkIntent() {
        if (getIntent().getExtras() != null) {
            rewards = (ArrayList<Reward>) getIntent().getExtras().get("rewards");
            adapter.addData(rewards);
        }
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPoints();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_try_again) {
            getRewards(true);
        }
    }

    /**
     * Checks connectivity again, hides any earlier error layout, shows the blocking loading dialog
     * only when load is true (from try-again), and asks PointsView for rewards. The answer comes
     * later in onGetRewardsSuccess or onGetRewardsFailure.
     */
    private void getRewards(boolean load) {
        if (Util.isNetworkAvailable(this)) {
            connectionErrorLayout.setVisibility(View.GONE);
            if (load) loadingDialog.show();
            pointsView.getRewards();
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetRewardsSuccess(ArrayList<Reward> responseRewards) {
        // Replacing the field keeps the positions passed to onOrderDetailBtnClick in line with the
        // list just handed to the adapter.
        rewards = responseRewards;
        adapter.addData(rewards);
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
    }

    @Override
    public void onGetRewardsFailure(String message, int errorCode) {
        swipeRefreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        // A 401 clears the session and opens login; any other code shows the server message in the
        // error dialog.
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onRequestDetailsSuccess(Request request) {
        loadingDialog.dismiss();

        Intent intent = new Intent(PointsActivity.this, OrderDetailsActivity.class);
        // These extras tell OrderDetailsActivity that it shows request details opened from the
        // points screen.
        intent.putExtra("request_details", true);
        intent.putExtra("request", request);
        intent.putExtra("from_points", true);

        startActivity(intent);
    }

    @Override
    public void onRequestDetailsFailure(String message, int errorCode) {
        loadingDialog.dismiss();
        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onOrderDetailBtnClick(int position) {
        if (Util.isNetworkAvailable(this)) {
            // The guard avoids showing the dialog a second time if the user taps again before the
            // previous request returns.
            if (!loadingDialog.isShowing()) loadingDialog.show();
            // position indexes the current rewards list; for example, tapping row 2 requests
            // details for rewards.get(2).request.id.
            pointsView.getRequestDetails(rewards.get(position).request.id);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    /**
     * Replaces the activity's intent with the broadcast's, and shows the banner only when that
     * intent carries new_notification set to true.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setIntent(intent);
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("new_notification")) {
                notificationBannerDialog.show();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so banners appear only while
        // this screen is visible. The sender must use the same "MyData" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }

}
