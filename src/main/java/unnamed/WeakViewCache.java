/*
 * Maps string ids to views through weak references, so cached views can still be garbage collected
 * and a lookup may then return null. Calling clear on a non-empty cache drops the map entirely,
 * after which putView does nothing and getView returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    // 弱引用缓存map
    public Map<String, WeakReference<? extends View>> viewMap = new HashMap<>();

    public <T extends View> void putView(String uniqueId, T view) {
        if (viewMap == null) {
            return;
        }

        WeakReference<? extends View> existingRef = viewMap.get(uniqueId);
        // A new reference is stored unless the id already holds this same live view, for example
        // after the old view was collected or replaced by another one.
        if (existingRef == null || existingRef.get() == null || existingRef.get() != view) {
            WeakReference<T> viewRef = new WeakReference<>(view);
            viewMap.put(uniqueId, viewRef);
        }
    }

    /**
     * 获取弱引用的View
     */
    public View getView(String uniqueId) {
        if (viewMap == null) {
            return null;
        }
        WeakReference<? extends View> viewRef = viewMap.get(uniqueId);
        // Returns null both for unknown ids and for views that have already been collected.
        return viewRef != null ? viewRef.get() : null;
    }

    public void clear() {
        if (viewMap != null && !viewMap.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewMap.entrySet()) {
                WeakReference<? extends View> viewRef = entry.getValue();
                if (viewRef != null) {
                    // Each reference is cleared so that holders of it also see null from then on.
                    viewRef.clear();
                }
            }
            viewMap.clear();
            viewMap = null;
        }
    }
}
