package unnamed;

/*
 * Stand-in for the ad SDK's upload of the app usage time (ActivityTimer.reportDuration, run on
 * TaskScheduler): plain, the statistics server is not served, so it is only logged.
 */
public class UsageTimeEvent implements Runnable {
    public final long durationMillis;
    public final int createTimesToday;

    public UsageTimeEvent(long durationMillis, int createTimesToday) {
        this.durationMillis = durationMillis;
        this.createTimesToday = createTimesToday;
    }

    @Override
    public void run() {
        AdLog.info("ygsdk_USAGE_TIME", "usage time " + durationMillis + "ms, created today " + createTimesToday);
    }
}
