/*
 * An immutable pair of an event key and a channel, both set once in the constructor.
 */
package unnamed;

/** A custom event the app reports through the SDK (SceneAdSdk.reportCustomEvent). */
public class CustomEvent {
    public final String key;
    public final String channel;

    public CustomEvent(String key, String channel) {
        this.key = key;
        this.channel = channel;
    }
}
