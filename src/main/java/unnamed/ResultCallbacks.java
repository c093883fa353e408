package unnamed;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * Dispatches a result to {@link #onSuccess} or {@link #onFailure} depending on its status.
 */
public abstract class ResultCallbacks<R extends ApiResponse> implements ResultCallback<R> {
    /**
     * Called when the result's status is successful.
     *
     * @param result The result that was returned.
     */
    public abstract void onSuccess(@RecentlyNonNull R result);

    /**
     * Called when the result's status is not successful.
     *
     * @param status The status for the operation.
     */
    public abstract void onFailure(@RecentlyNonNull Status status);

    @Override
    @KeepForSdk
    public final void onResult(@RecentlyNonNull R result) {
        Status status = result.getStatus();
        // Only failed results are released here. Successful results reach onSuccess unreleased, so
        // releasing them is up to onSuccess.
        if (status.Z3Pgd()) {
            onSuccess(result);
        } else {
            onFailure(status);
            // onFailure runs before release, so it can still read the result.
            if (result instanceof Releasable) {
                // If our result is releasable, clean up now that we've handled the callback.
                try {
                    ((Releasable) result).release();
                } catch (RuntimeException e) {
                    // A RuntimeException from release is logged and swallowed, so it never escapes
                    // onResult.
                    String valueOf = String.valueOf(result);
                    // The capacity 18 is the length of the fixed "Unable to release " prefix.
                    Log.w("ResultCallbacks", new StringBuilder(valueOf.length() + 18).append("Unable to release ").append(valueOf).toString(), e);
                }
            }
        }
    }
}
