package unnamed;

/**
 * Stand-in for the ad SDK's preload timing monitor (a debug statistic): plain, fills no ad. It
 * records nothing.
 */
public final class PreLoadMonitor {

    private PreLoadMonitor() {
    }

    public static void onPreLoadStart() {
    }
}
