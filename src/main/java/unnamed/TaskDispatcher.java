/*
 * Routes tasks to the main thread through a Handler. Direct tasks run in place, and tasks that
 * need async work go to a shared background executor. The rest are posted one per message or, when
 * concurrencyLimit is positive, queued and released in batches of up to batchSize. dispatchBatch
 * moves tasks from queue into pendingBatch and posts that list. The MSG_BATCH handler runs the
 * batch, empties the list and calls dispatchBatch again, so only one batch is outstanding at a
 * time. The queue and pendingBatch are filled under lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher {

    public static final int DEFAULT_BATCH_SIZE = 5;
    public static final int MAX_QUEUE_SIZE = 10;

    /**
     * Serves both as the switch for batching (a positive value means limited) and as the delay in
     * milliseconds before each limited batch is posted.
     */
    public static int concurrencyLimit = MAX_QUEUE_SIZE;
    /**
     * Largest number of tasks moved from queue into one limited batch.
     */
    public static int batchSize = DEFAULT_BATCH_SIZE;
    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;

    public final Object lock = new Object();
    public final ArrayList<Task> pendingBatch = new ArrayList<>();
    public final Handler handler;
    public final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();
    /**
     * Shared by every instance; it runs the tasks whose needsAsync returns true.
     */
    public static final Executor BLOCKING_EXECUTOR = ThreadPools.newExecutor(5, "BlockCompleted");

    public TaskDispatcher() {
        // The callback runs on the main looper, so every posted task executes on the main thread.
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    /**
     * 判断是否需要异步执行任务
     * @param task 要执行的任务
     * @return 如果是需要异步，则返回true，否则false
     */
    public static boolean runAsyncIfNeeded(Task task) {
        if (task.needsAsync()) {
            BLOCKING_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
            return true;
        }
        return false;
    }

    public static TaskDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 将任务加入队列并尝试分发
     */
    public final void enqueue(Task task) {
        synchronized (lock) {
            queue.offer(task);
        }
        dispatchBatch();
    }

    /**
     * 分发批量任务
     * 如果当前批次尚未处理完或任务队列为空，则不进行分发
     */
    public final void dispatchBatch() {
        int delay = 0;
        synchronized (lock) {
            // A non-empty pendingBatch means a batch is posted but has not yet run; returning here
            // keeps batches from overlapping.
            if (!pendingBatch.isEmpty()) return;
            if (queue.isEmpty()) return;

            if (!hasConcurrencyLimit()) {
                // 不限制并发
                queue.drainTo(pendingBatch);
            } else {
                //限制并发
                int limit = concurrencyLimit;
                // For example, with 12 queued and batchSize 5, five tasks move now and the other
                // seven follow in later batches, each posted concurrencyLimit ms after the
                // previous batch ran.
                int size = Math.min(queue.size(), batchSize);
                for (int i = 0; i < size; i++) {
                    pendingBatch.add(queue.remove());
                }
                delay = limit;
            }

        }
        // The message carries the pendingBatch list itself; the handler clears that list after
        // running it, which lets the next dispatchBatch proceed.
        handler.sendMessageDelayed(handler.obtainMessage(TaskDispatcher.MSG_BATCH, pendingBatch), delay);
    }

    public void submitSimple(Task task) {
        submit(task, false);
    }

    /**
     * 添加任务
     */
    public void submit(Task task, boolean immediate) {
        // 无需排队，直接执行
        if (task.isDirect()) {
            // Direct tasks run on the caller's thread and skip both the queue and the handler.
            task.execute();
            return;
        }

        //异步时，直接执行任务
        if (runAsyncIfNeeded(task)) {
            return;
        }

        // 不限制并发时，将任务队列中的任务逐个发送并清空
        if (!hasConcurrencyLimit() && !queue.isEmpty()) {
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    for (Task t : queue) {
                        sendSingle(t);
                    }
                }
                queue.clear();
            }
        }

        // 有并发限制且非立即执行时入队，否则直接发送
        if (hasConcurrencyLimit() && !immediate) {
            enqueue(task);
        } else {
            sendSingle(task);
        }
    }

    /**
     * 发送消息
     */
    public final void sendSingle(Task task) {
        Message msg = handler.obtainMessage(MSG_SINGLE, task);
        handler.sendMessage(msg);
    }

    /**
     * 消息回调
     */
    public static class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // A single task runs straight away on the main thread.
            if (msg.what == MSG_SINGLE) {
                ((Task) msg.obj).execute();
            } else if (msg.what == MSG_BATCH) {
                ArrayList<Task> list = (ArrayList<Task>) msg.obj;
                dispatchList(list);
                //继续分发
                triggerDispatch(getInstance());
            }
            return true;
        }

        public final void dispatchList(ArrayList<Task> list) {
            for (Task task : list) {
                // needsAsync is checked again at run time, so such tasks move to BLOCKING_EXECUTOR
                // instead of running on the main thread.
                if (tryRunAsync(task)) {
                    continue;
                }
                task.execute();
            }
            // 任务都分发完毕，清空当前批次
            list.clear();
        }

    }

    public static void triggerDispatch(TaskDispatcher dispatcher) {
        dispatcher.dispatchBatch();
    }

    public static boolean tryRunAsync(Task task) {
        return runAsyncIfNeeded(task);
    }

    public static boolean hasConcurrencyLimit() {
        // A value of zero or less turns queuing off: submit sends tasks at once, and dispatchBatch
        // drains the whole queue with no delay.
        return concurrencyLimit > 0;
    }

    public static final class InstanceHolder {
        public static final TaskDispatcher INSTANCE = new TaskDispatcher();
    }
}
