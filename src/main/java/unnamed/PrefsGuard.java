/*
 * Rejects every call to rejectWorldReadablePrefs by throwing IllegalStateException. The context,
 * editor and name are never read, so nothing is written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class PrefsGuard {
    @Deprecated
    @KeepForSdk
    public static void rejectWorldReadablePrefs(@RecentlyNonNull Context context, @RecentlyNonNull SharedPreferences.Editor editor, @RecentlyNonNull String name) {
        throw new IllegalStateException("world-readable shared preferences should only be used by apk");
    }
}
