package unnamed

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    /** The first request asks the system; a second one within the 48-minute interval asks nothing and reports the permission denied at once. */
    @Test
    fun permissionAskedRecentlyIsNotAskedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val storage = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var granted = false
        var denied: List<String>? = null

        PermissionHelper.requestPermissions(activity, storage, "save wallpapers", { granted = true }, { denied = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(storage, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(denied)

        PermissionHelper.requestPermissions(activity, storage, "save wallpapers", { granted = true }, { denied = it })
        assertEquals(storage, denied)
        assertFalse(granted)
    }
}
