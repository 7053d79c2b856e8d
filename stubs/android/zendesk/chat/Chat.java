// Stand-in for zendesk.chat.Chat of the Zendesk Chat SDK v2 (com.zendesk:chat, not served here; the chat service
// can't be reached): the shared chat entry point. providers() is null until init(..) is called, as in the SDK.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;

    /** The account key would identify the chat account at the service; the stand-in keeps everything locally. */
    public void init(Context context, String accountKey) {
        if (providers == null) providers = new Providers();
    }

    public Providers providers() {
        return providers;
    }
}
