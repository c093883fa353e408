/*
 * Runs tasks on one process-wide cached thread pool. The pool is created when SingletonHolder is
 * first initialized, which getInstance, and therefore start, triggers. execute2, submit and
 * runAsync all hand their task to that pool. dispatch uses no thread and reports success to the
 * task at once.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduler {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so tasks do not wait behind
     * each other.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static class SingletonHolder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();

        public static TaskScheduler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 添加任务
     */
    public static void execute2(Runnable task) {
        TaskScheduler.getInstance().execute(task);
    }

    public static TaskScheduler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 启动任务调度：建好线程池
     */
    public static void start() {
        getInstance();
    }

    public static void submit(Runnable task) {
        execute2(task);
    }

    public static void runAsync(Runnable task) {
        execute2(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * The task's turn has come: it ends with success.
     */
    public void dispatch(TimedTask task) {
        task.onResult(true);
    }
}
