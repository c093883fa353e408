/*
 * Creates threads through the platform default factory and names each one with a fixed prefix plus
 * a running index, such as "worker[0]" and then "worker[1]". Each runnable is wrapped in
 * RunnableWrapper before the thread is built.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared across calls, so getAndIncrement gives each new thread its own index starting at 0.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ThreadFactory defaultFactory;
    public final String name;

    @KeepForSdk
    public NamedThreadFactory(@RecentlyNonNull final String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNullWithMessage(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull final Runnable runnable) {
        final Thread thread = this.defaultFactory.newThread(new RunnableWrapper(runnable, 0));
        final String name = this.name;
        final int andIncrement = this.threadCounter.getAndIncrement();
        // The extra 13 characters cover both brackets plus up to 11 characters for any int, such
        // as -2147483648, so the builder never has to grow.
        final StringBuilder sb = new StringBuilder(name.length() + 13);
        sb.append(name);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
