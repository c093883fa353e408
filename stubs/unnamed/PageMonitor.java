package unnamed;

/*
 * Stand-in for the ad SDK's page debug monitor (com.yao.guang, not served): a debug overlay that
 * is not in this build. Plain: nothing starts.
 */
public final class PageMonitor {
    private PageMonitor() {
    }

    public static void init() {
    }

    public static void start() {
    }
}
