/*
 * Exposes two shared executors, each created once when the class first loads.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    @RecentlyNonNull
    public static final Executor DEFAULT_EXECUTOR = new DefaultExecutor();
    public static final Executor SECONDARY_EXECUTOR = new SecondaryExecutor();
}
