/*
 * Tells whether the app runs as an Instant App, caching the answer in static fields keyed by the
 * application Context. The method is synchronized so the cached context and result stay paired
 * across threads.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;

@KeepForSdk
public class InstantAppChecker {
    public static Context appContext;
    @Nullable
    public static Boolean cachedResult;

    @KeepForSdk
    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the very same application Context object.
        if (appContext != null && cachedResult != null && appContext == applicationContext) {
            return cachedResult.booleanValue();
        }
        cachedResult = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                // Before Android O, the presence of the Instant Apps runtime class on the class
                // loader is taken as the answer.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedResult = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return cachedResult.booleanValue();
    }
}
