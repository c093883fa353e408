package unnamed;

/*
 * Stand-in for the ad SDK's device data collector handed out by SceneAdSdk.getDataCollector():
 * plain, it collects nothing.
 */
public class DataCollector {
    public static final DataCollector INSTANCE = new DataCollector();

    public static DataCollector getInstance() {
        return INSTANCE;
    }
}
