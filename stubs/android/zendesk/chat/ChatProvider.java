// Stand-in for zendesk.chat.ChatProvider of the Zendesk Chat SDK v2 (not served here): keeps the visitor's sent
// messages locally, since the chat service can't be reached.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<String> sentMessages = new ArrayList<>();

    public void sendMessage(String message) {
        sentMessages.add(message);
    }

    public List<String> getSentMessages() {
        return sentMessages;
    }
}
