/*
 * Creates permission-request mediators for an activity or a fragment, and answers whether a single
 * permission is already granted by comparing the platform check result with PERMISSION_GRANTED.
 */
package unnamed;

import com.permissionx.guolindev.PermissionMediator;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionChecker {

    public static PermissionMediator withActivity(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static PermissionMediator withFragment(Fragment fragment) {
        return new PermissionMediator(fragment);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        // Any other result, such as PERMISSION_DENIED, yields false.
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
