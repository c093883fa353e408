/*
 * A success-only callback: queryHasPoint delivers its answer through onSuccess, and there is no
 * failure method to call.
 */
package unnamed;

import android.content.Context;

/** The SDK's points query: whether the user has points today, and clearing that cached answer. */
public interface PointChecker {

    void queryHasPoint(SuccessCallback<Boolean> callback);

    void clearCache(Context context);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }
}
