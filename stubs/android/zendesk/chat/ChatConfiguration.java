// Stand-in for zendesk.chat.ChatConfiguration of the Zendesk Chat SDK v2 (not served here): the options of the
// chat screen opened by MessagingActivity; the app uses the defaults.
package zendesk.chat;

import zendesk.configurations.Configuration;

public class ChatConfiguration implements Configuration {
    private ChatConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ChatConfiguration build() {
            return new ChatConfiguration();
        }
    }
}
