// Stand-in for zendesk.messaging.Engine of the Zendesk Messaging SDK (not served here): a conversation engine.
package zendesk.messaging;

public interface Engine {
}
