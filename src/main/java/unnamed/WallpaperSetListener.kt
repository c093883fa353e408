/*
 * The three aliases name the same type, so one implementation satisfies all of them and they pass
 * interchangeably.
 */
package unnamed

/**
 * Told whether setting or saving the wallpaper worked. The screens name it WallpaperResultListener,
 * WallpaperSetCallback and SaveResultCallback.
 */
interface WallpaperSetListener {
    fun onResult(success: Boolean)
}

typealias WallpaperResultListener = WallpaperSetListener

typealias WallpaperSetCallback = WallpaperSetListener

typealias SaveResultCallback = WallpaperSetListener
