/*
 * Creates threads through the platform's default thread factory, wrapping each task in a
 * RunnableWrapper and giving every thread the same fixed name.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@KeepForSdk
public class NamedThreadFactory2 implements ThreadFactory {
    public final ThreadFactory defaultThreadFactory;
    public final String name;

    @KeepForSdk
    public NamedThreadFactory2(@RecentlyNonNull String name) {
        this.defaultThreadFactory = Executors.defaultThreadFactory();
        ArgumentChecks.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable r) {
        Thread thread = this.defaultThreadFactory.newThread(new RunnableWrapper(r, 0));
        // Every thread made by one factory gets this same name, so threads cannot be told apart by
        // name alone.
        thread.setName(this.name);
        return thread;
    }
}
