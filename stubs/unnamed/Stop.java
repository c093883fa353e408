package unnamed;

/*
 * Stand-in for the ad SDK's compliance check record (com.yao.guang, not served): whether the app
 * ran the stop/logout detection of the given kind. Plain: nothing records one here, so false.
 */
public final class Stop {
    private Stop() {
    }

    public static boolean authority(int kind) {
        return false;
    }
}
