/*
 * Shows a waiting screen after an order request, animating a progress bar over the request's
 * countdown and letting the user fetch offers or go home. onCreate binds views, wires the buttons
 * and then reads the intent extras, in that order because checkIntent writes to the progress bar
 * and text views that bindViews assigns. The activity passes itself to SuccessfulOrderView, and
 * onGetOffersSuccess and onGetOffersFailure handle the result by opening OffersActivity with the
 * stored request fields or by showing an error. A local broadcast receiver, active between onStart
 * and onStop, shows a notification banner whose click opens home with the notifications flag.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.SuccessfulOrderPresenter;
import com.cytafen.ios.core.views.SuccessfulOrderView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Offer;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SuccessfulOrderActivity extends SuperActivity implements View.OnClickListener, SuccessfulOrderPresenter, ErrorDialog.ErrorDialogInterface,NotificationBannerDialog.NotificationBannerDialogInterface {

    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private Button createOrderBtn,checkOrderBtn,skipBtn;
    private TextView holdOnTv,holdOnDescriptionTv;
    private NotificationBannerDialog notificationBannerDialog;
    /**
     * When true, the check-order button sends the user home instead of requesting offers, and the
     * waiting text changes.
     */
    private boolean autoAccept = false;

    private SuccessfulOrderView successfulOrderView;
    private String requestId,requestCode,requestDate;
    /**
     * Countdown length in minutes, since it is compared with elapsed minutes; getInt yields 0 when
     * the extra is missing.
     */
    private int timer;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_order);
        bindViews();
        setListeners();
        checkIntent();
    }

    private void checkIntent() {
        if(getIntent().getExtras() != null){
            requestId = getIntent().getExtras().getString("request_id");
            requestCode = getIntent().getExtras().getString("request_code");
            requestDate = getIntent().getExtras().getString("created_at");
            timer = getIntent().getExtras().getInt("timer");
            // Elapsed milliseconds between now and the request's creation time.
            long difference = Calendar.getInstance().getTime().getTime() - Util.getCreatedAtTime(requestDate).getTime();
            // Animates only while time remains. Example: timer 30, elapsed 10 min gives x = 20 and
            // y = 100 - 2000/30 = 100 - 66 = 34 under integer division, so the animation gets 34,
            // 100 and 20 minutes expressed as 1,200,000 ms. A timer of 0 falls to the else branch
            // when elapsed is non-negative, which avoids dividing by zero.
            if(TimeUnit.MILLISECONDS.toMinutes(difference) < timer) {
                long x = timer - TimeUnit.MILLISECONDS.toMinutes(difference);
                long y = 100L - ((x * 100) / timer);
                Util.setProgressAnimate(progressBar, (int) y, 100, (int) x * 60000);
            } else {
                // The countdown is already over, so the bar is shown as full.
                progressBar.setProgress(100);
            }
            autoAccept = getIntent().getBooleanExtra("auto_accept",false);
            if(autoAccept){
                holdOnTv.setText(getResources().getString(R.string.hold_on_we_are_getting_you_the_best_order));
                holdOnDescriptionTv.setVisibility(View.GONE);

            }
        }
    }

    private void bindViews() {
        successfulOrderView = new SuccessfulOrderView(this,this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        progressBar = findViewById(R.id.progress_bar);
        createOrderBtn = findViewById(R.id.create_order_btn);
        checkOrderBtn = findViewById(R.id.check_order_btn);
        skipBtn = findViewById(R.id.skip_btn);
        holdOnTv = findViewById(R.id.tv_hold_on);
        holdOnDescriptionTv = findViewById(R.id.tv_hold_on_description);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
    }

    private void setListeners() {
        createOrderBtn.setOnClickListener(this);
        checkOrderBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses autoAccept read in checkIntent, so the same button either opens home flagged
            // auto_accept or loads offers.
            case R.id.check_order_btn: {
                if(autoAccept){
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("auto_accept",true);
                    startActivity(intent);
                } else {
                    getOffers();
                }

                break;
            }
            case R.id.create_order_btn: {
                openHomeActivity(false);
                break;
            }
            // Skip and create-order lead to the same place: home without the notifications flag.
            case R.id.skip_btn: {
                openHomeActivity(false);
                break;
            }
        }
    }

    private void getOffers() {
        if(Util.isNetworkAvailable(this)){
            // With no request id, nothing is requested and no dialog appears, so the tap does
            // nothing.
            if(requestId != null){
                loadingDialog.show();
                successfulOrderView.getOffers(requestId);
            }
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Does not call super, so this activity is not finished; home is started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,HomeActivity.class));
    }

    private void openHomeActivity(boolean isNotificationClick) {
        Intent intent = new Intent(this,HomeActivity.class);
        intent.putExtra("isAddProductManually", false);
        if(isNotificationClick)
            intent.putExtra("notifications", true);

        startActivity(intent);
    }

    @Override
    public void onGetOffersSuccess(ArrayList<Offer> offers) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, OffersActivity.class);
        // Forwards the request id, code, creation time and timer, so OffersActivity gets the same
        // data this screen received.
        intent.putExtra("offers",offers);
        intent.putExtra("request_id",requestId);
        intent.putExtra("request_code",requestCode);
        intent.putExtra("created_at",requestDate);
        intent.putExtra("from_home",false);
        intent.putExtra("timer",timer);
        startActivity(intent);
    }

    @Override
    public void onGetOffersFailure(String message, int code) {
        loadingDialog.dismiss();
        // A 401 clears the session through SessionManager and opens login instead of showing the
        // server message.
        if(code == 401){
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(message);
        }
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    private void openLoginActivity() {
        startActivity(new Intent(this,LoginActivity.class));
    }


    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the activity's intent with the broadcast, so later getIntent calls see the
            // broadcast extras; checkIntent runs only in onCreate, so the request fields are not
            // re-read.
            setIntent(intent);
            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("new_notification")) {
                notificationBannerDialog.show();
            }

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the banner can appear only while
        // the screen is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver( mMessageReceiver );
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity(true);
    }
}
