package unnamed;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the ad SDK's device metadata collector (AnalyticsReporter.uploadPendingData):
 * plain, it collects nothing.
 */
public class DeviceMetaProvider {

    public Map<String, Object> collect() {
        return new HashMap<>();
    }
}
