/*
 * Turns incoming Firebase push messages into support-chat notifications or in-app broadcasts,
 * depending on whether the Zendesk Chat push provider recognizes the payload. onCreate must run
 * before any message arrives, because it creates the LocalBroadcastManager and registers the
 * channel that onMessageReceived uses. A recognized chat message posts a high-priority
 * notification that opens HomeActivity with a "support" extra and also sends a local
 * "Support_chat" broadcast. When the provider returns null, no notification is shown and only a
 * local "MyData" broadcast flags a new notification to in-app listeners.
 */
package com.cytafen.ios.componets;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytafen.ios.R;
import com.cytafen.ios.ui.activities.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import zendesk.chat.Chat;
import zendesk.chat.PushData;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String debugTag = "MyFirebaseApp";
    /**
     * Every support message is posted under this one id, so a new chat message replaces the
     * previous notification instead of stacking beside it.
     */
    public static final int SUPPORT_NOTIFICATION_ID = 88;
    /**
     * Shared by createNotificationChannel and the notification builder; on API 26+ the two must
     * match for the notification to land in the registered channel.
     */
    private static final String CHANNEL_ID = "support_channel_id";

    /**
     * Set in onCreate and used by both branches of onMessageReceived.
     */
    private LocalBroadcastManager broadcaster;


    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
        createNotificationChannel();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(debugTag, "Notification Received!");
        PushData pushData = Chat.INSTANCE.providers().pushNotificationsProvider().processPushNotification(remoteMessage.getData());

        if (pushData!=null) {
            // Push types other than MESSAGE fall through silently, with no notification and no
            // broadcast.
            if (pushData.getType() == PushData.Type.MESSAGE) {

                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("support", true);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages
                // and refreshes its extras rather than creating a new one each time.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The title is the localized support prefix followed by the author, BigTextStyle
                // shows the full message when expanded, and auto-cancel removes the notification
                // once tapped.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.logo_settings)
                        .setContentTitle(getString(R.string.support_message) + " " + pushData.getAuthor())
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(pushData.getMessage()))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                notificationManagerCompat.notify(SUPPORT_NOTIFICATION_ID, builder.build());

                // Lets a screen that is already open react to the new chat message without the
                // user tapping the notification.
                Intent broadcast = new Intent("Support_chat");
                broadcast.putExtra("support", true);
                broadcaster.sendBroadcast(broadcast);
            }
        }else {
            Intent intent = new Intent("MyData");
            intent.putExtra("new_notification", true);
            broadcaster.sendBroadcast(intent);
        }
    }

    /**
     * Runs on every service creation; registering a channel whose id already exists is accepted by
     * the platform, so repeated calls are harmless.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
