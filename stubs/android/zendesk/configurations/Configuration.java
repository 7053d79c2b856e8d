// Stand-in for zendesk.configurations.Configuration of the Zendesk SDK (not served here): a screen configuration.
package zendesk.configurations;

public interface Configuration {
}
