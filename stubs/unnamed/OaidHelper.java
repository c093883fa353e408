package unnamed;

import android.content.Context;

/*
 * Stand-in for the device OAID lookup (MSA SDK, not served): there is no OAID provider here, so
 * the lookup finishes at once without one.
 */
public final class OaidHelper {
    private static volatile OaidHelper instance;

    private OaidHelper() {
    }

    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    public String getOaid() {
        return "";
    }

    public void requestOaid(Context context, Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
