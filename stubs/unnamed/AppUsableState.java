package unnamed;

/*
 * Stand-in for the ad SDK's app-usable state (com.yao.guang, not served): the last result of the
 * stop/logout check, 0 until one arrives. Plain: it holds what is set.
 */
public final class AppUsableState {
    private static volatile int state;

    private AppUsableState() {
    }

    public static void set(int value) {
        state = value;
    }

    public static int get() {
        return state;
    }
}
