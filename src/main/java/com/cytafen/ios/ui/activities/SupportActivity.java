/*
 * Shows a support screen whose button opens a Zendesk chat, sending the signed-in user's name,
 * email and phone as visitor info, or "Guest" with empty contact fields when no user is stored.
 * The layout is drawn under the status bar and padded down by its height.
 */
package com.cytafen.ios.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

public class SupportActivity extends SuperActivity {

    private FrameLayout mRootView;
    private Button startChatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        // Lets content draw behind the status bar; setMeasurements adds matching top padding so
        // the root view starts below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        bindViews();
        setListeners();
        setMeasurements();
    }

    private void setListeners() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        startChatButton.setOnClickListener(v -> openSupportChat());
    }

    private void bindViews() {
        mRootView = findViewById(R.id.root_view);
        startChatButton = findViewById(R.id.start_chat_btn);
    }

    private void openSupportChat() {
        User user = SessionManager.getInstance().getUserGson();

        // Visitor info is set before the messaging screen opens, so the chat starts with these
        // details.
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(user != null ?
                VisitorInfo.builder()
                        .withName(user.username)
                        .withEmail(user.email)
                        .withPhoneNumber(user.phoneNumber)
                        .build() : VisitorInfo.builder()
                .withName("Guest")
                .withEmail("")
                .withPhoneNumber("")
                .build(), null);

        Util.cancelNotification(this, 88);
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(this);
    }

    /**
     * Must run after bindViews, because it uses mRootView.
     */
    private void setMeasurements() {
        int statusBarHeight = Util.getStatusBarHeight(this);
        mRootView.setPadding(0, statusBarHeight, 0, 0);
    }
}
