/*
 * Runs one permission-request step. It checks each builder permission, records the granted ones on
 * the builder, and finishes only when none are denied. Otherwise it either asks the system again
 * for the full permission list or passes the denied ones to a handler. The settings handler is
 * used when present, and the rationale handler otherwise.
 */
package unnamed

import java.util.HashSet

class PermissionRequester2(permissionBuilder: PermissionBuilder) : PermissionTask(permissionBuilder) {

    override fun request() {
        val deniedPermissions = mutableListOf<String>()
        for (permission in builder.permissions) {
            if (PermissionChecker.isPermissionGranted(builder.context, permission)) {
                builder.grantedPermissions.add(permission)
            } else {
                deniedPermissions.add(permission)
            }
        }
        if (deniedPermissions.isEmpty()) {
            finish()
        } else {
            if (!builder.awaitingCallback || (builder.rationaleHandler == null && builder.settingsHandler == null)) {
                builder.requestPermissions(builder.permissions, this)
            } else {
                // The flag is cleared before the handoff, so the next request() call goes straight
                // to requestPermissions instead of invoking a handler again.
                builder.awaitingCallback = false
                builder.pendingPermissions.addAll(deniedPermissions)
                if (builder.settingsHandler != null) {
                    builder.settingsHandler!!.handle(host(), deniedPermissions, true)
                } else {
                    builder.rationaleHandler!!.handle(host(), deniedPermissions)
                }
            }
        }
    }

    override fun onPermissionsResult(permissions: List<String>) {
        val mNewDeniedPermissions: MutableSet<String> = HashSet(builder.grantedPermissions)
        mNewDeniedPermissions.addAll(permissions)
        if (mNewDeniedPermissions.isNotEmpty()) {
            builder.requestPermissions(mNewDeniedPermissions, this)
        } else {
            finish()
        }
    }

}
