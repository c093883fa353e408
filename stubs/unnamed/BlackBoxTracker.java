package unnamed;

/*
 * Stand-in for the ad SDK's TongDun blackbox result reporter (com.yao.guang, not served): the
 * reports go to the SDK's server, which this build does not have; they are logged only.
 */
public final class BlackBoxTracker {
    private BlackBoxTracker() {
    }

    public static void trackResult(boolean success, int code, long take) {
        AdLog.debug(BlackBoxManager.LOG_TAG, "blackBox result " + success + ", code " + code + ", take " + take);
    }

    public static void trackFirstResult(boolean success, long take, int source) {
        AdLog.debug(BlackBoxManager.LOG_TAG, "blackBox first result " + success + ", take " + take + ", source " + source);
    }
}
