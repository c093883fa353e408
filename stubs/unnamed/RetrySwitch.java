package unnamed;

/**
 * Stand-in for the ad SDK's server switch of a short, no-retry timeout on position config
 * requests: plain, fills no ad. The switch is off for every position.
 */
public final class RetrySwitch {

    private static final RetrySwitch INSTANCE = new RetrySwitch();

    public static RetrySwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String position) {
        return false;
    }
}
