/*
 * Wraps a CountDownLatch so that each distinct int id lowers the count only once. Seen ids are
 * kept in a SparseBooleanArray, and waiters block until count different ids are marked or the
 * timeout passes.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 对同一个 id 多次调用 markDone 是幂等的
 */
public class CountDownIdLatch {

    public final CountDownLatch latch;
    public final SparseBooleanArray completedIds;

    /**
     * @param count 最多只能下降到 0
     */
    public CountDownIdLatch(int count) {
        latch = new CountDownLatch(count);
        completedIds = new SparseBooleanArray();
    }

    /**
     * Synchronized so the check and record of an id cannot interleave. A repeated id, or new ids
     * after the count reaches zero, leave the latch unchanged.
     */
    public synchronized void markDone(int id) {
        if (!isDone(id)) {
            setDone(id);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }

    public final void setDone(int id) {
        completedIds.put(id, true);
    }

    public final boolean isDone(int id) {
        return completedIds.get(id);
    }

    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

}
