package unnamed;

/**
 * Whether debug output is on: the ad SDK sets {@link #debug} from its config at init, and
 * {@link Logger} logs only while it is set.
 */
public class DebugConfig {
    public static boolean debug;

    public static boolean isDebugEnabled() {
        return debug;
    }
}
