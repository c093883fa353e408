package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's store of today's shown ad materials (the duplicate-material control):
 * plain, fills no ad. It keeps this run's records in memory for the current day only.
 */
public final class MaterialRecordStore {

    private static final MaterialRecordStore INSTANCE = new MaterialRecordStore();

    private final Set<String> records = new HashSet<>();
    private long day = TimeHelper.now();

    public static MaterialRecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized boolean contains(String posKey, String requestId) {
        return records.contains(posKey + "|" + requestId);
    }

    public synchronized void record(String posKey, String positionType, String requestId) {
        records.add(posKey + "|" + requestId);
    }

    /** Nothing outlives the run, so today's records are those already held. */
    public synchronized void loadTodayRecords() {
    }

    /** Drops the records of an earlier day and returns how many went. */
    public synchronized int deleteOldRecords() {
        long now = TimeHelper.now();
        if (TimeHelper.isSameDay(day, now)) {
            return 0;
        }
        int count = records.size();
        records.clear();
        day = now;
        return count;
    }
}
