package unnamed;

/**
 * Simple boolean release latch.
 */
public class BooleanLatch {
    public volatile boolean signaled;


    /**
     * Blocks until the latch is triggered.
     *
     * @throws InterruptedException if wait operation is interrupted
     */
    public synchronized void await() throws InterruptedException {
        // The loop waits again after spurious wakeups and after a reset that comes before this
        // thread runs.
        while (!signaled) {
            this.wait();
        }
    }

    public synchronized void signal() {
        boolean previousValue = signaled;
        signaled = true;
        // Only the change from unset to set wakes the waiting threads. Repeated signals do nothing.
        if (!previousValue) this.notifyAll();
    }

    public synchronized void setValue(boolean b) {
        if (b) {
            signal();
        } else {
            reset();
        }
    }

    /**
     * Does not wake any waiter. Threads already waiting keep blocking until the next signal.
     */
    public synchronized void reset() {
        signaled = false;
    }
}
