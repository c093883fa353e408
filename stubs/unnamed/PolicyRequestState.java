package unnamed;

/*
 * Stand-in for the ad SDK's privacy-policy version request state (com.yao.guang, not served):
 * 0 idle, 1 requesting. Plain: it holds what is set.
 */
public final class PolicyRequestState {
    private static volatile int state;

    private PolicyRequestState() {
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }
}
