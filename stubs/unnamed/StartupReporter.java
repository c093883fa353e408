package unnamed;

/*
 * Stand-in for the ad SDK's start-up report (com.yao.guang, not served): the report goes to the
 * SDK's server, which this build does not have. Plain: nothing is sent.
 */
public final class StartupReporter {
    private StartupReporter() {
    }

    public static void report() {
    }
}
