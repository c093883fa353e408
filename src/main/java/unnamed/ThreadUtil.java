/*
 * The many entry points share MAIN or BACKGROUND and differ only in whether they may run the task
 * inline; removeCallbacks reaches only tasks queued on MAIN, since pool tasks have no removal
 * here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's thread helper: tasks for the main thread go through one main-looper handler, the
 * others run on a shared background pool. Where a call passes {@code runNowIfOnThread}, a call
 * that is already on the target thread runs the task at once instead of queueing it.
 */
public final class ThreadUtil {

    /**
     * Uses the main Looper, so posts reach the main thread from any caller.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: reuses idle threads and adds new ones without a cap.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable task) {
        runOnMainThread(task, true);
    }

    public static void runOnMainThread(Runnable task, boolean runNowIfOnThread) {
        // Inline only when the flag is set and the caller is on the main thread; otherwise the
        // task waits behind pending main-thread work.
        if (runNowIfOnThread && isMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task, true);
    }

    public static void post(Runnable task) {
        // Always queues, even from the main thread, so the task runs after the current work
        // finishes.
        MAIN.post(task);
    }

    public static void post(Runnable task, boolean runNowIfOnThread) {
        runOnMainThread(task, runNowIfOnThread);
    }

    public static void dispatch(Runnable task, boolean runNowIfOnThread) {
        runOnMainThread(task, runNowIfOnThread);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void execute(Runnable task) {
        execute(task, true);
    }

    public static void execute(Runnable task, boolean runNowIfOnThread) {
        // The reverse test of runOnMainThread: a caller already off the main thread, such as a
        // pool thread, runs the task itself and waits for it.
        if (runNowIfOnThread && !isMainThread()) {
            task.run();
        } else {
            BACKGROUND.execute(task);
        }
    }

    public static void executeAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postToBackground(Runnable task) {
        BACKGROUND.execute(task);
    }
}
