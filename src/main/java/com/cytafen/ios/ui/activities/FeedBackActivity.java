/*
 * Collects free-text feedback and submits it through a FeedbackView, which reports back through
 * the FeedbackPresenter callbacks this activity implements. onCreate binds views and dialogs
 * before it attaches listeners, because the listeners use the send button and edit text. A text
 * watcher keeps the send button enabled and highlighted only while the text is non-empty. Sending
 * first checks connectivity, then shows a loading dialog and logs an analytics event. Success
 * closes the screen, a 401 logs the user out and opens login, and any other failure shows the
 * response body in the error dialog; while started, a local broadcast can pop a notification
 * banner whose tap opens the home screen.
 */
package com.cytafen.ios.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.ErrorDialog;
import com.cytafen.ios.componets.HideKeyboardOnTouch;
import com.cytafen.ios.componets.LoadingDialog;
import com.cytafen.ios.componets.NotificationBannerDialog;
import com.cytafen.ios.core.presenters.FeedbackPresenter;
import com.cytafen.ios.core.views.FeedbackView;
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.utils.Util;

public class FeedBackActivity extends SuperActivity implements View.OnClickListener, FeedbackPresenter, ErrorDialog.ErrorDialogInterface,
        NotificationBannerDialog.NotificationBannerDialogInterface {


    private FeedbackView feedbackView;
    private LoadingDialog loadingDialog;
    private ErrorDialog errorDialog;
    private EditText feedBackEditText;
    private Button sendBtn;
    private Toolbar toolbar;
    private ImageButton backBtn;
    private FrameLayout itemLayout;


    private NotificationBannerDialog notificationBannerDialog;


    /**
     * Listens for the local "MyData" action. It is registered in onStart and unregistered in
     * onStop, so the banner only appears while this screen is visible. The received intent
     * replaces the activity's own intent before its extras are read.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setIntent(intent);
            if (getIntent().getExtras() != null) {
                // A missing new_notification extra reads as false, so only broadcasts that set it
                // to true show the banner.
                if (getIntent().getExtras().getBoolean("new_notification")) {
                    notificationBannerDialog.show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Lets the layout extend under the status bar; setMeasurements then pads the toolbar by
        // the status bar height so the toolbar content stays uncovered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Order matters: bindViews must run first because setListeners and setMeasurements use the
        // views it looks up.
        bindViews();
        setListeners();
        setMeasurements();
    }

    private void bindViews() {
        feedbackView = new FeedbackView(this, this);
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        errorDialog = new ErrorDialog(this, R.style.ErrorDialog, this);
        feedBackEditText = (EditText) findViewById(R.id.et_feedback);
        sendBtn = (Button) findViewById(R.id.btn_send);
        // The button starts with a pale 25dp-rounded background and disabled, which matches the
        // empty-text state the watcher would otherwise only set after the first edit.
        sendBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, this), getResources().getColor(R.color.white_two)));
        sendBtn.setEnabled(false);
        backBtn = (ImageButton) findViewById(R.id.btn_back);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        itemLayout = (FrameLayout) findViewById(R.id.item_layout);
        notificationBannerDialog = new NotificationBannerDialog(this, R.style.DialogNotification, this);
    }

    private void setListeners() {
        backBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        feedBackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even only spaces, enables sending. Clearing the field back
                // to empty disables it again and restores the pale background.
                if (!editable.toString().isEmpty()) {
                    sendBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, FeedBackActivity.this), getResources().getColor(R.color.lipstick_two)));
                    sendBtn.setEnabled(true);
                } else {
                    sendBtn.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(25, FeedBackActivity.this), getResources().getColor(R.color.white_two)));
                    sendBtn.setEnabled(false);
                }
            }
        });
        itemLayout.setOnTouchListener(new HideKeyboardOnTouch(this));
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons and dispatches on the view id.
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_send) {
            sendFeedback();
        }
    }

    private void setMeasurements() {
        toolbar.setPadding(0, Util.getStatusBarHeight(this), 0, 0);

    }


    private void sendFeedback() {
        // Without a network no request is made, and the error dialog shows the no-connection
        // message instead.
        if (Util.isNetworkAvailable(this)) {
            // The loading dialog stays up until one of the presenter callbacks dismisses it.
            loadingDialog.show();
            String feedback = feedBackEditText.getText().toString();
            // The text is logged as an analytics event before the request is sent, so it is
            // recorded even if sending later fails.
            FirebaseAnalyticsEvents.instance.handleSentFeedback(feedback);
            feedbackView.sendFeedback(feedback);
        } else {
            errorDialog.show();
            errorDialog.errorMessageTextView.setText(getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onSendFeedBackSuccess() {
        loadingDialog.dismiss();
        // On success this screen ends and control returns to whatever started it.
        finish();
    }

    @Override
    public void onSendFeedBackFailure(String responseBody, int code) {
        loadingDialog.dismiss();
        // A 401 clears the session and opens the login screen. This activity is not finished on
        // that path, so it stays on the back stack.
        if (code == 401) {
            SessionManager.getInstance().logoutUser();
            openLoginActivity();
        } else {
            errorDialog.show();
            // Any other code shows the raw response body as the error message.
            errorDialog.errorMessageTextView.setText(responseBody);
        }
    }

    private void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCloseErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }


    private void openHomeActivity() {
        Intent intent = new Intent(FeedBackActivity.this, HomeActivity.class);
        intent.putExtra("notifications", true);
        startActivity(intent);
    }

    @Override
    public void onBannerClicked() {
        openHomeActivity();
    }
}
