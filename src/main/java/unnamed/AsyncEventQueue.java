/*
 * Results arrive as records and are drained on the host's executor, so dispatch runs off the
 * caller's thread. The scheduled flag is read and set under this object's lock. onResult submits a
 * drain task only when the flag is clear. run clears the flag once it finds the queue empty.
 */
package unnamed;

import java.util.logging.Level;

/**
 * Queues incoming events and drains them on the host's executor, scheduling itself only when not
 * already running.
 */
public final class AsyncEventQueue implements Runnable, ResultCallback2 {

    // host eventbus
    public final EventBus host;

    // internal message queue
    public final EventBuffer queue;

    // flag indicating whether this tasks is active or not
    public volatile boolean scheduled;

    public AsyncEventQueue(EventBus host) {
        this.host = host;
        this.queue = new EventBuffer();
    }

    @Override
    public void onResult(ResourceKey key, Object value) {

        // The record is built outside the lock, so only the enqueue and the flag check are
        // serialized with run.
        EventRecord eventRecord = EventRecord.obtain(key, value);
        synchronized (this) {
            queue.offer(eventRecord);
            if (!scheduled) {
                scheduled = true;
                host.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            while (true) {
                // Timed blocking poll; a null result means nothing arrived within the 1000 timeout
                // given to the buffer.
                EventRecord record = queue.poll(1000);
                if (record == null) {
                    // Rechecks under the same lock onResult uses. A record offered after the timed
                    // poll would otherwise find scheduled still true and never be dispatched.
                    synchronized (this) {
                        record = queue.pollNow();
                        if (record == null) {
                            scheduled = false;
                            stopped = true;
                            break;
                        }
                    }
                }
                host.dispatch(record);
            }
        } catch (InterruptedException itr) {
            host.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", itr);
        } finally {
            // An interruption leaves the loop with the flag still set, so it is cleared here and a
            // later onResult can submit a new drain.
            if (!stopped) {
                scheduled = false;
            }
        }
    }
}
