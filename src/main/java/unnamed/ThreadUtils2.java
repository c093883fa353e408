/*
 * runInBackground queues work on one shared single-thread executor, so tasks run one at a time in
 * submission order; runOnMainThread posts to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils2 {
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInBackground(Runnable r) {
        backgroundExecutor.execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }
}
