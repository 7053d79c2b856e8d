/*
 * Runs once per process, before any screen. It records itself as the static instance, then sets up
 * the session store and the SDKs in a fixed order.
 */
package com.cytafen.ios.managers;

import android.app.Application;

import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;

/**
 * The application: holds the process-wide instance and sets up the session store and the SDKs the
 * screens use (Facebook for EventsLogger and login, Firebase, Zendesk chat, analytics events).
 */
public class App extends Application {

    private static final String ZENDESK_CHAT_ACCOUNT_KEY = "YOUR_ZENDESK_CHAT_ACCOUNT_KEY";

    private static App instance;

    /**
     * Passed to MessagingActivity whenever a support chat is opened.
     */
    public static ChatConfiguration chatConfiguration = ChatConfiguration.builder().build();

    /**
     * Set when the user declines the overlay permission for the floating chat widget.
     */
    public boolean userDeniedFloating;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before SessionManager.init, because SessionManager.getInstance falls
        // back to App.getInstance when it has no instance.
        instance = this;
        SessionManager.init(this);
        // The app id is read from the manifest meta-data com.facebook.sdk.ApplicationId.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Reads the google-services values; does nothing if they are absent.
        FirebaseApp.initializeApp(this);
        // Chat is set up with the account key constant; chatConfiguration is built separately,
        // when the class loads.
        Chat.INSTANCE.init(this, ZENDESK_CHAT_ACCOUNT_KEY);
        // Called for its side effect only; the returned instance is not kept here.
        FirebaseAnalyticsEvents.Companion.getInstance(this);
    }
}
