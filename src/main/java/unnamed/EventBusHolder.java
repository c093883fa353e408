/*
 * Both getters return the same greenrobot default bus, and the private constructor keeps the class
 * static-only.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The event bus the SDK's modules post to and subscribe on: EventBus's default bus. */
public final class EventBusHolder {
    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
