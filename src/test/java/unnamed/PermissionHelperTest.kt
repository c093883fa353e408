/*
 * Robolectric tests of PermissionHelper.requestPermissions on a FragmentActivity that Robolectric
 * builds and starts. Each test makes a request, idles the main looper so queued work runs, then
 * reads the outcome from Robolectric's shadows: the permission request the activity recorded, the
 * popup the application showed, and the callbacks the test passed in. The time storage was last
 * asked is kept in MmkvStore under RECORD_PREFIX followed by the permission name, and both tests
 * depend on that entry.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    /** The request times are stored beyond a test's app; each test starts with storage never asked. */
    @After
    fun forgetRequests() = MmkvStore.remove(PermissionHelper.RECORD_PREFIX + Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The first request asks the system; a second one within the 48-minute interval asks nothing and reports the permission denied at once. */
    @Test
    fun permissionAskedRecentlyIsNotAskedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val storage = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var granted = false
        var denied: List<String>? = null

        PermissionHelper.requestPermissions(activity, storage, "save wallpapers", { granted = true }, { denied = it })
        // Runs the work PermissionHelper queued on the main looper, so the system request it leads
        // to is recorded before it is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // The system was asked for exactly the storage permission, and no answer has come back
        // yet, so the denial callback has not run.
        assertEquals(storage, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(denied)

        // Asked again with no time passed: the denial must arrive before the call returns, because
        // the assertions follow with no idle in between.
        PermissionHelper.requestPermissions(activity, storage, "save wallpapers", { granted = true }, { denied = it })
        assertEquals(storage, denied)
        assertFalse(granted)
    }

    /** Denied at the system prompt, the guide dialog sends the user to settings; coming back still denied reports no grant. */
    @Test
    fun returningFromSettingsStillDeniedReportsNoGrant() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val storage = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a plain denial, not "never ask again"
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(storage[0], true)
        var settingsResult: Boolean? = null

        PermissionHelper.requestPermissions(activity, storage, "save wallpapers", {}, {}, onDialogDismiss = { settingsResult = it })
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric shows no system dialog, so its answer is fed back by hand, using the request
        // code and permissions it recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The guide dialog is shown as a popup window; clicking its settings button is the user
        // choosing to go to settings.
        shadowOf(activity.application).latestPopupWindow!!.contentView
            .findViewById<View>(com.quaronia.substitute.R.id.tv_go_to_setting_btn).performClick()
        // Pause then resume plays out leaving for settings and coming back; the permission is
        // still not granted, so the dismiss callback receives false.
        controller.pause().resume()

        assertEquals(false, settingsResult)
    }
}
