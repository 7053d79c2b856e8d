// Stand-in for zendesk.chat.ConnectionProvider of the Zendesk Chat SDK v2 (not served here): tracks whether the
// app asked for a connection; no connection to the chat service is made.
package zendesk.chat;

public class ConnectionProvider {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
