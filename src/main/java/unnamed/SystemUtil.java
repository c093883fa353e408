/*
 * Static pass-throughs to nt: checkPermission adds the device's SDK_INT to its arguments, and
 * release forwards a trace name.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class SystemUtil {
    public static int checkPermission(Context context, String permission) {
        return com.ut.il.s.nt.avw(context, permission, Build.VERSION.SDK_INT);
    }

    public static void release(String traceName) {
        com.ut.il.s.nt.sk(traceName);
    }
}
