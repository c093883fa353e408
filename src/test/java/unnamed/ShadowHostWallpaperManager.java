/*
 * Robolectric shadow of WallpaperManager that holds one static live-wallpaper component.
 * setWallpaperComponent stores it, and getWallpaperInfo builds a WallpaperInfo from it, so code
 * that asks for the current wallpaper sees whatever was last set. reset clears the component.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the device's wallpaper service on the Robolectric host, for the tests that name it in
 * their @Config: Robolectric 4.18.1's own ShadowWallpaperManager names
 * android.app.wallpaper.WallpaperDescription, which android-all 15 lacks, so WallpaperManager can't
 * even load under it. This one keeps the live-wallpaper component chosen in the system picker and
 * reports it as the current wallpaper.
 */
@Implements(WallpaperManager.class)
public class ShadowHostWallpaperManager {

    /**
     * Static, so every WallpaperManager instance and every caller share the same component.
     */
    private static ComponentName component;

    @Resetter
    public static void reset() {
        component = null;
    }

    @Implementation
    protected boolean setWallpaperComponent(ComponentName name) {
        component = name;
        return true;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() throws Exception {
        // Before any component is set, the answer is null, which is what WallpaperManager reports
        // when the wallpaper is not a live one.
        if (component == null) return null;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component);
        // WallpaperInfo is read from the service's wallpaper metadata, which GET_META_DATA makes
        // resolveService include. A component that the app does not declare as a wallpaper service
        // fails here.
        return new WallpaperInfo(app, app.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
    }
}
