package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs ActivityTimer's heartbeat task periodically on its own thread: first after the delay, then
 * every period. reset starts the period over from now; runNow runs the task at once.
 */
public class HeartbeatScheduler {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public Runnable task;
    public long periodMillis;
    public ScheduledFuture<?> future;

    public synchronized void schedule(Runnable task, long delayMillis, long periodMillis) {
        this.task = task;
        this.periodMillis = periodMillis;
        start(delayMillis);
    }

    public synchronized void reset() {
        if (task != null) {
            start(periodMillis);
        }
    }

    public synchronized void runNow() {
        if (task != null) {
            executor.execute(task);
        }
    }

    private void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    private void start(long delayMillis) {
        cancel();
        future = executor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
