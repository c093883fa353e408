/*
 * Static entry points that configure ErrorLogger under the fixed tag "hianalytics", using type 4
 * unless a type is given.
 */
package unnamed;

import android.content.Context;

public abstract class AnalyticsInit {

    public static void init(Context context) {
        initWithType(context, 4);
    }

    public static void initWithType(Context context, int type) {
        ErrorLogger.configure(context, type, "hianalytics");
    }
}
