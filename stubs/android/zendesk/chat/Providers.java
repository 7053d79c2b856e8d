// Stand-in for zendesk.chat.Providers of the Zendesk Chat SDK v2 (not served here): the providers of one chat
// session, each kept locally since the chat service can't be reached.
package zendesk.chat;

public class Providers {
    private final ProfileProvider profileProvider = new ProfileProvider();
    private final ConnectionProvider connectionProvider = new ConnectionProvider();
    private final ChatProvider chatProvider = new ChatProvider();
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

    public ProfileProvider profileProvider() {
        return profileProvider;
    }

    public ConnectionProvider connectionProvider() {
        return connectionProvider;
    }

    public ChatProvider chatProvider() {
        return chatProvider;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return pushNotificationsProvider;
    }
}
