/*
 * Implements Glide's MemoryCache without keeping anything. Both sizes report 0 and remove always
 * returns null. put passes each non-null resource straight to the registered removal listener, so
 * it is handed back at once instead of being held.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoOpMemoryCache implements MemoryCache {
    public ResourceRemovedListener listener;

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        // Do nothing.
    }

    @Nullable
    @Override
    public Resource<?> remove(@NonNull Key key) {
        return null;
    }

    @Nullable
    @Override
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
        // setResourceRemovedListener must have run first. While listener is still null, a non-null
        // resource here throws NullPointerException.
        if (resource != null) {
            listener.onResourceRemoved(resource);
        }
        // Null means no earlier resource was replaced under this key, because none is ever stored.
        return null;
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }

    @Override
    public void setResourceRemovedListener(
            @NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }
}
