/*
 * Stores a fixed tag and an optional public completion callback that starts null; the two-argument
 * constructor also logs a warning when asked.
 */
package unnamed;

public abstract class AbstractNamedTask {
    public Runnable completionCallback = null;
    public final String tag;

    public AbstractNamedTask(String s, boolean logWarning) {
        this.tag = s;
        if (logWarning) {
            FileDownloadLogger.warn(this, "do not handle ORDER any more, %s", s);
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public AbstractNamedTask(String s) {
        this(s, false);
    }
}
