// Stand-in for zendesk.chat.ChatEngine of the Zendesk Chat SDK v2 (not served here): the chat engine handed to
// MessagingActivity.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {
    private ChatEngine() {
    }

    public static Engine engine() {
        return new ChatEngine();
    }
}
