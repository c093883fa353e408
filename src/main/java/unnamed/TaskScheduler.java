package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduler {
    /**
     * Cached pool: each task starts at once on an idle or new thread, with no upper bound on
     * thread count.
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

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
