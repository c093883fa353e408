/*
 * An immutable pair: both fields are public and final, and data may hold any object or null.
 */
package unnamed;

/** An event the SDK posts on its bus (EventBusHolder): a type and what it carries. */
public class SdkEvent {
    public final int type;
    public final Object data;

    public SdkEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
