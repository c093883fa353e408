package unnamed;

/*
 * Stand-in for the ad SDK's page usage-time reporter (com.yao.guang, not served): the times go to
 * the SDK's server, which this build does not have. Plain: start does nothing.
 */
public final class UsageTimeMonitor {
    private static final UsageTimeMonitor INSTANCE = new UsageTimeMonitor();

    private UsageTimeMonitor() {
    }

    public static UsageTimeMonitor getInstance() {
        return INSTANCE;
    }

    public void start(int mode) {
    }
}
