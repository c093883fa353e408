/*
 * Robolectric shadow of Bugly's CrashReport in which only the four-argument initCrashReport is
 * replaced, by a method that does nothing. CrashReport's other methods run their own code.
 */
package unnamed;

import android.content.Context;
import com.tencent.bugly.crashreport.CrashReport;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Bugly's crash reporting on the Robolectric host: Bugly's handler would run logcat and send reports to
 * its servers on any uncaught exception left over from an earlier test's background work. Nothing is installed.
 * Registered in robolectric.properties.
 */
@Implements(value = CrashReport.class, isInAndroidSdk = false)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
    }
}
