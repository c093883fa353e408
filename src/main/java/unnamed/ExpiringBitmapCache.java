/*
 * Wraps another bitmap cache and drops entries that have passed a fixed age when they are read.
 * put records a time only if the delegate accepted the entry. get compares that time with the
 * limit before delegating. clear and remove keep the time map in step with the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {
    public final Map<String, Long> insertTimes = Collections.synchronizedMap(new HashMap<String, Long>());
    public final BitmapCache delegate;
    public final long maxAgeMillis;

    public ExpiringBitmapCache(BitmapCache cache, long maxAgeSeconds) {
        this.delegate = cache;
        // The age is given in seconds and kept in milliseconds to match System.currentTimeMillis;
        // for example, 60 becomes 60000.
        this.maxAgeMillis = maxAgeSeconds * 1000;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean inserted = delegate.put(key, value);
        if (inserted) {
            insertTimes.put(key, System.currentTimeMillis());
        }
        return inserted;
    }

    @Override
    public void clear() {
        delegate.clear();
        insertTimes.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long insertTime = insertTimes.get(key);
        // Keys with no recorded time never expire here. The comparison is strict, so an entry read
        // exactly maxAgeMillis after insertion is still returned.
        if (insertTime != null &&
                System.currentTimeMillis() - insertTime > maxAgeMillis) {
            delegate.remove(key);
            insertTimes.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public Bitmap remove(String key) {
        insertTimes.remove(key);
        return delegate.remove(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }
}
