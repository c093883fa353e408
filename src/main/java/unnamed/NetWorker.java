/*
 * Supplies Volley request queues and two executors. getRequestQueue lazily builds one shared queue
 * with min(6, max(MAXIMUM_POOL_SIZE, 4)) workers and Volley's default main-thread delivery.
 * getCachedRequestQueue lazily builds a second queue with threadCount workers, whose responses go
 * through SERIAL_EXECUTOR one at a time on pool threads. Both getters are synchronized, so at most
 * one of each queue is created. A separate helper toggles a check file in a directory on a
 * background thread.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 提供网络队列管理类，为所有请求提供请求队列。
 *
 */
public class NetWorker {
    public static final int DEFAULT_PRIORITY = 1;

    public static RequestQueue requestQueue;
    public static RequestQueue cachedRequestQueue;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizes follow the CPU count: for example, 4 cores give 5 core threads and 9 at most.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        public final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "NetWorker #" + count.getAndIncrement());
        }
    };

    /**
     * Bounded at 128. The pool adds threads beyond the core size only once this queue is full, and
     * rejects work when both are exhausted.
     */
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE =
            new LinkedBlockingQueue<>(128);

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Idle threads above the core size are reclaimed after one second.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            1, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);

    // 3 threads by default
    public static int threadCount = 3;

    public static RequestQueue createQueue(Context context, int threadCount) {
        // Its own cache directory, separate from the default queue's, so the two disk caches never
        // share entries.
        File cacheDir = new File(context.getCacheDir(), "volley_asyn");
        HttpStack stack;
        stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount,
                new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();
        return queue;

    }

    /**
     * 获取默认的网络请求队列。
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = createDefaultQueue(context);
        }
        return requestQueue;
    }

    /**
     * 创建默认的网络请求队列
     */
    public static RequestQueue createDefaultQueue(Context context){
        HttpStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue;
        // Always 4 to 6 workers: MAXIMUM_POOL_SIZE is at least 3, so the max is at least 4. For
        // example, 4 cores give max(9, 4) = 9, capped to 6.
        int threadCount = Math.min(6,Math.max(MAXIMUM_POOL_SIZE,4));
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount);
        queue.start();
        return queue;
    }


    /**
     * 获取使用串行分发的单例网络请求队列。
     */
    public static synchronized RequestQueue getCachedRequestQueue(Context context) {
        if (cachedRequestQueue == null) {
            // threadCount is read only on this first call; changing it afterwards leaves the
            // existing queue as it is.
            cachedRequestQueue = createQueue(context, threadCount);
        }
        return cachedRequestQueue;
    }

    /**
     * 在后台线程中切换目录下 check 文件的存在状态。
     *
     * @param pathName
     *            目录
     */
    public static void checkDirectoryAsync(final File pathName) {
        ThreadUtil.runInBackground(() -> touchCheckFile(pathName));
    }

    /**
     * An existing check entry is deleted, otherwise an empty file is created; an IOException is
     * only printed.
     */
    public static void touchCheckFile(File pathName) {
        // 已存在则删除，不存在则创建
        File dir = new File(pathName, "check");
        if (dir.exists()) {
            dir.delete();
        } else {
            try {
                dir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        public Runnable mActive;

        /**
         * Polling an empty deque sets mActive to null, which lets the next execute call restart
         * the chain.
         */
        public synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                getExecutor().execute(mActive);
            }
        }

        @Override
        public synchronized void execute(final Runnable task) {
            // Each task is wrapped so that the next one is scheduled when it ends, even if it
            // throws, which keeps tasks strictly one at a time.
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // The chain is started only when nothing is active; otherwise the running task's
            // finally block picks this one up.
            if (mActive == null) {
                scheduleNext();
            }
        }
    }

    public static Executor getExecutor() {
        return THREAD_POOL_EXECUTOR;
    }
}
