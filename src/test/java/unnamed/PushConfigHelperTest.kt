/*
 * Drives PushConfigHelper.setWallpaper twice against ShadowHostWallpaperManager: first while no
 * live wallpaper is set, then after the app's static wallpaper service has been chosen. The
 * shadow's stored component is the only thing that changes between the two calls, and it decides
 * which path the helper takes. Results come through a WallpaperSetListener that appends to a list,
 * so the assertions show both whether the helper reported and how many times.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import com.quaronia.wallpaper.NiceStaticWallpaperService
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A picture set as wallpaper is stored as the source of the app's static wallpaper service and
 * the system picker is opened on that service; once it is the wallpaper, a new picture is handed to
 * it at once. (The preview screen's starter puts the path and the free-preview flag under one hidden
 * extra key, and the screens that call it wait on the ad helper, so the helper is driven directly.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHostWallpaperManager::class])
class PushConfigHelperTest {

    /**
     * Writes an 8 by 16 PNG into the app's cache directory and returns its path, so the helper
     * gets a real, decodable file; calling it again with the same name overwrites that file.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name)
        .also { ImageIO.write(BufferedImage(8, 16, BufferedImage.TYPE_INT_RGB), "png", it) }.path

    @Test
    fun pictureGoesToTheStaticWallpaperService() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val listener = object : WallpaperSetListener {
            override fun onResult(success: Boolean) {
                results.add(success)
            }
        }
        val service = ComponentName(app, NiceStaticWallpaperService::class.java)

        val first = picture("first.png")
        PushConfigHelper.setWallpaper(first, true, activity, listener)
        // The picker is started for a result, and Robolectric hands back that started intent here.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        assertEquals(service, picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertEquals(first, PushConfigHelper.getSource())
        // No result yet: the outcome waits on the user's choice in the system picker.
        assertEquals(emptyList<Boolean>(), results)

        // the user picks the service in the system picker
        WallpaperManager.getInstance(app).setWallpaperComponent(service)

        val second = picture("second.png")
        PushConfigHelper.setWallpaper(second, true, activity, listener)
        // The service is now the current wallpaper, so the helper reports success exactly once,
        // and the stored source moves to the new picture.
        assertEquals(listOf(true), results)
        assertEquals(second, PushConfigHelper.getSource())
    }
}
