package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TimerManager {

    public static TimerManager instance;

    /** Timers keyed by event id */
    public volatile Map<String, EventTimer> timers = new HashMap<>();

    /**
     * Returns the shared instance, creating it on first use
     */
    public static TimerManager getInstance() {
        // The unlocked check skips locking after setup; initInstance checks again under the lock
        // so only one instance is created.
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /**
     * Initialize the {@link #instance}
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
    }

    /**
     * Add duration millis to the timer by the event id
     * @param id String event id
     * @param durationMillis long duration in millis
     */
    public void addDuration(String id, long durationMillis) {
        getOrCreateTimer(id).add(durationMillis);
    }

    /**
     * Record the given time on the timer by the event id
     * @param id event id
     * @param durationMillis The duration time in mills
     */
    public void recordTime(String id, long durationMillis) {
        getOrCreateTimer(id).record(durationMillis);
    }

    /**
     * Stop the timer by id
     */
    public void finishTimer(String id) {
        // Finishing an unknown id creates a fresh timer and stops it.
        getOrCreateTimer(id).stop();
    }

    /**
     * Start the timer by the event id at the given time
     * @param id String event id
     * @param time long time in millis
     */
    public EventTimer startTimer(String id, long time) {
        EventTimer timer = getOrCreateTimer(id);
        timer.start(time);
        return timer;
    }

    /**
     * Every public method goes through here, so no caller ever receives null for an id.
     */
    public final synchronized EventTimer getOrCreateTimer(String id) {
        if (!timers.containsKey(id)) {
            EventTimer timer = new EventTimer();
            timers.put(id, timer);
        }
        return timers.get(id);
    }
}
