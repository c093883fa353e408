/*
 * Keeps spare byte arrays for reuse, with their total length capped by sizeLimit. Each pooled
 * array sits in two lists: one in the order it was added, used to evict the oldest, and one sorted
 * by length, used to find the smallest array that fits. currentSize is the sum of the pooled
 * lengths, and all methods lock the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    /**
     * Order in which buffers were added, oldest first; trim evicts from the front.
     */
    public final List<byte[]> recentBuffers = new ArrayList();
    /**
     * Sorted by ascending length, so the first match in get is the smallest that fits.
     */
    public final List<byte[]> sortedBuffers = new ArrayList(64);
    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] left, byte[] right) {
            return left.length - right.length;
        }
    };
    public int currentSize = 0;
    public final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] get(int size) {
        // Find the smallest buffer that meets requirements
        for (int i = 0; i < sortedBuffers.size(); i++) {
            byte[] buf = sortedBuffers.get(i);
            if (buf.length >= size) {
                currentSize -= buf.length;
                sortedBuffers.remove(i);
                // Arrays use identity equality, so this removes exactly this instance from the
                // other list.
                recentBuffers.remove(buf);
                return buf;
            }
        }
        // If nothing fits, a new array is made and the pool is left alone.
        return new byte[size];
    }

    public final synchronized void trim() {
        while (currentSize > sizeLimit) {
            // Evicts the oldest buffers first. With a limit of 100, putting 60 and then 50 gives
            // 110, so the 60-byte array is dropped.
            byte[] buf = recentBuffers.remove(0);
            sortedBuffers.remove(buf);
            currentSize -= buf.length;
        }
    }

    public synchronized void put(byte[] buf) {
        // An array longer than the whole limit could never be held, so it is ignored.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        recentBuffers.add(buf);
        int pos = Collections.binarySearch(sortedBuffers, buf, SIZE_COMPARATOR);
        if (pos < 0) {
            // A negative result from binarySearch encodes the insertion point as -(point)-1; this
            // decodes it so the list stays sorted.
            pos = -pos - 1;
        }
        sortedBuffers.add(pos, buf);
        currentSize += buf.length;
        trim();
    }
}
