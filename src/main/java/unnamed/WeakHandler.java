/*
 * Wraps an Android Handler so that its message queue holds posted Runnables and the message
 * Callback only weakly. Each post builds a TaskNode that holds the Runnable strongly and links it
 * into a list hanging off rootNode; the queue gets only the node's WeakRunnable. The list, owned
 * by this object, is what keeps a queued task alive, so once the WeakHandler is unreachable its
 * pending tasks can be collected unless something else holds them. removeCallbacks searches the
 * list by identity to learn which wrapper to take out of the queue, and every list change holds
 * the one shared lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 每次postXXX就是生成弱引用对象, 以便可以找到, 并移除
 */
public class WeakHandler {
    /**
     * A strong reference that keeps the callback alive as long as this object, while the inner
     * handler holds it only weakly.
     */
    @Nullable
    public final Handler.Callback callback;
    public final WeakCallbackHandler handler;
    /**
     * A sentinel head with no task that is never posted; new nodes go right after it, so the list
     * runs newest first.
     */
    @VisibleForTesting
    public final TaskNode rootNode;
    /**
     * Handed to rootNode and to every new node, so all list changes of one handler serialize on
     * this one lock.
     */
    public Lock lock = new ReentrantLock();

    /**
     * Without a Looper, Handler binds to the calling thread's Looper, so this must be built on a
     * thread that has one; with no callback, every message is dropped.
     */
    public WeakHandler() {
        rootNode = new TaskNode(lock, null);
        callback = null;
        handler = new WeakCallbackHandler();
    }

    public WeakHandler(@Nullable Handler.Callback callback) {
        rootNode = new TaskNode(lock, null);
        this.callback = callback;
        handler = new WeakCallbackHandler(new WeakReference<>(callback));
    }

    public WeakHandler(@NonNull Looper looper) {
        rootNode = new TaskNode(lock, null);
        callback = null;
        handler = new WeakCallbackHandler(looper);
    }

    public WeakHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        rootNode = new TaskNode(lock, null);
        this.callback = callback;
        handler = new WeakCallbackHandler(looper, new WeakReference<>(callback));
    }

    /**
     * 需要是弱引用才行
     */
    @NonNull
    public final WeakRunnable wrap(@NonNull Runnable r) {
        Objects.requireNonNull(r, "Runnable can't be null");

        TaskNode node = new TaskNode(lock, r);
        // The node joins the list before its wrapper is queued, so removeCallbacks can find it as
        // soon as post returns.
        rootNode.insertAfter(node);
        return node.future;
    }

    public final void removeCallbacks(Runnable r) {
        // findFuture also unlinks the node and stops at the newest match: after posting a twice,
        // one removeCallbacks(a) takes out only the later post, and the earlier one still runs.
        WeakRunnable future = rootNode.findFuture(r);
        if (future != null) {
            handler.removeCallbacks(future);
        }
    }

    public final void removeCallbacksWithToken(Runnable r, Object token) {
        WeakRunnable future = rootNode.findFuture(r);
        if (future != null) {
            handler.removeCallbacks(future, token);
        }
    }

    /**
     * Messages bypass the task list and reach the callback through
     * WeakCallbackHandler.handleMessage.
     */
    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean hasMessagesWithToken(int what, Object token) {
        return handler.hasMessages(what, token);
    }

    public final boolean sendMessageAtFront(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean postAtFront(Runnable r) {
        // Every post variant wraps r first, so the queue only ever holds WeakRunnable objects for
        // tasks posted here.
        return handler.postAtFrontOfQueue(wrap(r));
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrap(r), token, uptimeMillis);
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrap(r));
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeMessagesWithToken(int what, Object token) {
        handler.removeMessages(what, token);
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrap(r), uptimeMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final void removeCallbacksAndMessages(@Nullable Object token) {
        // With a token, only queue entries carrying that token are removed.
        if (token != null) {
            handler.removeCallbacksAndMessages(token);
            return;
        }
        lock.lock();
        try {
            // A null token empties the whole queue; cutting rootNode off from the first node under
            // the lock then drops the list's hold on every task that was pending.
            handler.removeCallbacksAndMessages(null);
            TaskNode first = rootNode.next;
            if (first != null) {
                // Clearing prev as well leaves no path from the old nodes back to rootNode.
                first.prev = null;
            }
            rootNode.next = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Forwards messages to a callback held only through callbackRef; a null reference or a
     * collected callback drops the message, and the boolean the Callback returns is ignored.
     */
    public static class WeakCallbackHandler extends Handler {
        public final WeakReference<Callback> callbackRef;

        public WeakCallbackHandler() {
            callbackRef = null;
        }

        public WeakCallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        public WeakCallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        public WeakCallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }

            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }

    public static class WeakRunnable implements Runnable {
        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<TaskNode> nodeRef;

        public WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // The local keeps the task strongly reachable for the length of this run.
            Runnable runnable = runnableRef.get();
            final TaskNode node = nodeRef.get();
            // Unlinking before running means the list stops holding the task even if the task
            // throws.
            if (node != null) {
                node.remove();
            }

            // A task collected while queued, after its WeakHandler became unreachable, is skipped.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public static class TaskNode {
        @NonNull
        public final Runnable task;
        @NonNull
        public final WeakRunnable future;
        @Nullable
        public TaskNode next;
        @Nullable
        public TaskNode prev;
        @NonNull
        public Lock lock;

        /**
         * The wrapper is built here and holds only weak references back to the task and to this
         * node, so the queue alone keeps neither alive.
         */
        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            future = new WeakRunnable(new WeakReference<>(task), new WeakReference<>(this));
        }

        /**
         * Links node directly after this one. Example: root to A, then insertAfter(B) gives root
         * to B to A, with A.prev = B and B.prev = root.
         */
        public void insertAfter(@NonNull TaskNode node) {
            lock.lock();
            try {
                TaskNode tmp = next;
                if (tmp != null) {
                    tmp.prev = node;
                }

                node.next = tmp;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public WeakRunnable findFuture(Runnable r) {
            // WeakHandler supplies a ReentrantLock, so remove can take it again while this method
            // already holds it; matching is by identity, not equals.
            lock.lock();
            try {
                TaskNode curr = next;
                while (curr != null) {
                    if (curr.task == r) {
                        return curr.remove();
                    }

                    curr = curr.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Calling remove twice is harmless: the second call finds prev and next null and only
         * returns the wrapper.
         */
        public WeakRunnable remove() {
            lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }

                if (this.next != null) {
                    this.next.prev = this.prev;
                }

                this.prev = null;
                this.next = null;
            } finally {
                lock.unlock();
            }
            return future;
        }
    }

}
