/*
 * Builds an app-details settings intent with a package: URI that names this app. It starts the
 * intent from the given activity, so no new-task flag is needed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings, where the user turns denied permissions on.
 */
object PermissionSettings {

    fun open(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
