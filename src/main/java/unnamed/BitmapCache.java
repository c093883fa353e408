/*
 * Contract for a cache that stores bitmaps under string keys and can list, remove or clear them.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {

	Bitmap get(String cacheKey);

	Collection<String> keys();

	Bitmap remove(String key);

	void clear();

	boolean put(String key, Bitmap value);

}
