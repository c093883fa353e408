/*
 * Delivers events in order to a set of listeners on one looper thread, while tolerating listeners
 * that raise new events mid-delivery. queueEvent snapshots the current listeners into a pending
 * task, and flushEvents runs pending tasks, with each delivery recording its event id in the
 * listener's holder. A handler message then reaches handleMessage, which hands each listener its
 * collected flags through iterationEvent. Removal, size, queueing, flushing and release assert the
 * looper thread when checkThread is set, and after release add is ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    public static final int EVENT_ID_DEFAULT = 0;

    public final HandlerFactory clock;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final ArrayDeque<Runnable> flushingQueue;
    public final ArrayDeque<Runnable> queuedEvents;
    public final MessageQueue handler;
    public final Object releasedLock;
    public final IterationEvent<T> iterationEvent;

    @GuardedBy("releasedLock")
    public boolean released;
    public boolean checkThread;

    public ListenerSet(
            Looper looper, HandlerFactory clock, IterationEvent<T> event) {
        this(/* listeners= */ new CopyOnWriteArraySet<>(), looper, clock, event);
    }

    public ListenerSet(
            CopyOnWriteArraySet<ListenerHolder<T>> listeners,
            Looper looper,
            HandlerFactory clock,
            IterationEvent<T> event) {
        this.clock = clock;
        this.listeners = listeners;
        this.iterationEvent = event;
        releasedLock = new Object();
        flushingQueue = new ArrayDeque<>();
        queuedEvents = new ArrayDeque<>();
        // Messages from this handler arrive in handleMessage on the looper's thread.
        handler = clock.createHandler(looper, message -> this.handleMessage(message));
        checkThread = true;
    }

    @Deprecated
    public void setCheckThread(boolean checkThread) {
        this.checkThread = checkThread;
    }

    /**
     * The copy shares this instance's listeners collection, so listeners added or removed through
     * either are seen by both. Only the looper, clock, callback and queues differ.
     */
    @CheckResult
    public ListenerSet<T> createCopyWithClock(Looper looper,
                                              HandlerFactory clock,
                                              IterationEvent<T> iterationCallback) {
        return new ListenerSet<>(listeners, looper, clock, iterationCallback);
    }

    @CheckResult
    public ListenerSet<T> createCopy(Looper looper,
                                     IterationEvent<T> iterationCallback) {
        return createCopyWithClock(looper, clock, iterationCallback);
    }

    /**
     * Callable off the looper thread because the lock orders it against release, so a listener
     * added after release is dropped. Holders compare by listener, so adding the same listener
     * twice keeps one holder.
     */
    public void add(T listener) {
        Assertions.checkNotNull(listener);
        synchronized (releasedLock) {
            if (released) {
                return;
            }
            listeners.add(new ListenerHolder<>(listener));
        }
    }

    public void remove(T listener) {
        ensureThread();
        for (ListenerHolder<T> listenerHolder : listeners) {
            if (listenerHolder.listener.equals(listener)) {
                // Pending flags are delivered first, and the holder is marked released so that
                // snapshots already queued skip it.
                listenerHolder.release(iterationEvent);
                listeners.remove(listenerHolder);
            }
        }
    }

    public void removeAllListeners(){
        ensureThread();
        listeners.clear();
    }

    public int size() {
        ensureThread();
        return listeners.size();
    }

    public void queueEvent(int eventId, EventInvoker<T> invoker) {
        ensureThread();
        // The snapshot fixes recipients at queue time: a listener added later misses this event,
        // and one removed later is skipped through its released flag.
        CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet<>(listeners);
        queuedEvents.add(
                () -> {
                    invokeListeners(listenerSnapshot, eventId, invoker);
                });
    }

    public void sendEvent(int eventId, EventInvoker<T> invoker) {
        queueEvent(eventId, invoker);
        flushEvents();
    }

    public void flushEvents() {
        ensureThread();
        if (queuedEvents.isEmpty()) {
            return;
        }
        // Make sure we have a message to process
        if (!handler.hasMessages(EVENT_ID_DEFAULT)) {
            // hasMessages keeps at most one flag-delivery message pending for any number of
            // flushes before it runs.
            handler.sendMessage(handler.obtainMessage(EVENT_ID_DEFAULT));
        }

        // NOTE: The use of flushingQueue guards against this ListenerSet being reentrant.

        boolean recursiveFlush = !flushingQueue.isEmpty();
        flushingQueue.addAll(queuedEvents);
        queuedEvents.clear();

        // A nested flush from inside a listener only appends its events; the outer loop runs them
        // after the current one, so order holds. For example, if event A sends B, B runs right
        // after A finishes.
        if (recursiveFlush) {
            return;
        }

        while (!flushingQueue.isEmpty()) {
            // The event stays at the head while it runs, which keeps flushingQueue non-empty and
            // sends any nested flush into the early return above.
            flushingQueue.peekFirst().run();
            flushingQueue.removeFirst();
        }
    }

    public void release() {
        ensureThread();
        synchronized (releasedLock) {
            released = true;
        }

        for (ListenerHolder<T> listenerHolder : listeners) {
            listenerHolder.release(iterationEvent);
        }
        listeners.clear();
    }

    public final boolean handleMessage(Message message) {
        // Stops early if a newer message is pending, leaving the remaining holders' flags to that
        // message.
        for (ListenerHolder<T> listenerHolder : listeners) {
            listenerHolder.flush(iterationEvent);
            if (handler.hasMessages(EVENT_ID_DEFAULT)) {
                // Another message is pending; stop here
                break;
            }
        }
        return true;
    }

    public final void ensureThread() {
        if (!checkThread) {
            return;
        }
        Assertions.checkState(Thread.currentThread() == handler.getLooper().getThread());
    }

    public static <T> void invokeListeners(
            CopyOnWriteArraySet<ListenerHolder<T>> listeners,
            int eventId,
            EventInvoker<T> eventInvoker) {
        for (ListenerHolder<T> holder : listeners) {
            holder.invokeListener(eventId, eventInvoker);
        }
    }

    public static final class ListenerHolder<T> {
        public final T listener;

        public FrameFlags.Builder flagsBuilder;
        public boolean released;
        public boolean pendingEvent;

        public ListenerHolder(T listener) {
            this.listener = listener;
            flagsBuilder = new FrameFlags.Builder();
        }

        public void invokeListener(int eventId, EventInvoker<T> eventInvoker) {
            if (released) {
                return;
            }
            // An id of -1 invokes the listener without recording a flag.
            if (eventId != -1) {
                flagsBuilder.add(eventId);
            }
            pendingEvent = true;
            eventInvoker.invoke(listener);
        }

        public void release(IterationEvent<T> iterationEvent) {
            released = true;
            if (pendingEvent) {
                pendingEvent = false;
                iterationEvent.onIterate(listener, flagsBuilder.build());
            }
        }

        public void flush(IterationEvent<T> iterationEvent) {
            if (released || !pendingEvent) {
                return;
            }
            FrameFlags frameFlags = flagsBuilder.build();
            // A fresh builder starts the next batch, so the flags gathered since the last flush
            // are reported once.
            flagsBuilder = new FrameFlags.Builder();
            pendingEvent = false;
            iterationEvent.onIterate(listener, frameFlags);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return listener.equals(((ListenerHolder<?>) obj).listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

    public interface IterationEvent<T> {
        void onIterate(T listener, FrameFlags flags);
    }

    public interface EventInvoker<T> {
        void invoke(T listener);
    }
}
