/*
 * Stateless static entry points for window and system bar setup. They cover transparency, status
 * bar color and icon style, translucency, full screen, view padding, and the status and navigation
 * bar heights.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Each method forwards its arguments unchanged to the matching StatusBarUtils method (setFullScreen
 * to ScreenUtils'); all behaviour lives there.
 */
public class StatusBarUtils2 {

    public static void setTransparentWindow(Window window) {
        StatusBarUtils.setTransparentWindow(window);
    }

    /**
     * The meaning of the background flag and both color values is defined entirely by
     * StatusBarUtils.setStatusBarColor.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean background, int colorHex, int backHex) {
        StatusBarUtils.setStatusBarColor(activity, background, colorHex, backHex);
    }

    public static void setFullScreen(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }

    /**
     * The dark flag is passed through as is; which icon style it selects is decided in
     * StatusBarUtils.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        StatusBarUtils.setLightStatusBar(activity, dark);
    }

    public static void setTranslucentStatus(Activity activity) {
        StatusBarUtils.setTranslucentStatus(activity);
    }

    /**
     * Any padding added to the view is computed by StatusBarUtils from the given context.
     */
    public static void adjustViewPadding(Context context, View view) {
        StatusBarUtils.adjustViewPadding(context, view);
    }

    /**
     * Both height getters return whatever StatusBarUtils derives from the given resources, with no
     * caching here.
     */
    public static int getStatusBarHeight(Resources resources) {
        return StatusBarUtils.getStatusBarHeight(resources);
    }

    public static int getNavigationBarHeight(Resources resources) {
        return StatusBarUtils.getNavigationBarHeight(resources);
    }
}
