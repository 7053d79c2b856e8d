/*
 * Shows the support screen and, on a tap of its button, opens a chat. It gives the chat SDK's
 * profile provider a visitor profile, built from the session's stored user or from guest values
 * when none is stored, then launches the messaging screen with the chat engine.
 */
package com.cytafen.ios.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cytafen.ios.R;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.User;
import com.cytafen.ios.utils.Util;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

public class SupportFragment extends Fragment {
    private Button startChatButton;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_support, container, false);
        bindViews();
        startChatButton.setOnClickListener(v -> openSupportChat());
        return rootView;
    }

    private void bindViews() {
        startChatButton = rootView.findViewById(R.id.start_chat_btn);
    }

    private void openSupportChat() {
        User user = SessionManager.getInstance().getUserGson();
        VisitorInfo visitorInfo;
        // With no stored user, the name "Guest" and an empty email and phone are sent instead, so
        // a profile is set on both branches before the chat opens.
        if (user != null) {
            visitorInfo = VisitorInfo
                    .builder()
                    .withName(user.username)
                    .withEmail(user.email)
                    .withPhoneNumber(user.phoneNumber)
                    .build();
            // No callback is passed, so the launch below neither waits for nor checks the result
            // of the profile update.
            Chat.INSTANCE.providers().profileProvider().setVisitorInfo(visitorInfo, null);
        } else {
            visitorInfo = VisitorInfo
                    .builder()
                    .withName("Guest")
                    .withEmail("")
                    .withPhoneNumber("")
                    .build();
            Chat.INSTANCE.providers().profileProvider().setVisitorInfo(visitorInfo, null);
        }
        Util.cancelNotification(getActivity(), 88);
        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .show(requireContext());
    }
}
