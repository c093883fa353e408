package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionChecker {

    /**
     * Starts a permission request bound to an activity; withFragment does the same for a fragment.
     */
    public static PermissionRequester withActivity(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    public static PermissionRequester withFragment(Fragment fragment) {
        return new PermissionRequester(fragment);
    }

    /**
     * True only for PERMISSION_GRANTED; any other result counts as not granted.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
