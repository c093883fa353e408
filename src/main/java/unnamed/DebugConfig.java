/*
 * Holds process-wide debug state in two mutable static fields; the getters return what was last
 * assigned, and debug starts false.
 */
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

    /** A version code the debug build reports instead of its own; null: none is set. */
    public static String debugVersionCode;

    public static String getDebugVersionCode() {
        return debugVersionCode;
    }
}
