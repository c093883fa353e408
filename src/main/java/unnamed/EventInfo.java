/*
 * Pairs an event object with a string value, held in public fields and also returned by getters.
 */
package unnamed;

import com.huawei.hianalytics.c.b;

public class EventInfo {
    public b event;
    public String value;

    public EventInfo(b event, String str) {
        this.event = event;
        this.value = str;
    }

    public b getEvent() {
        return this.event;
    }

    public String getValue() {
        return this.value;
    }
}
