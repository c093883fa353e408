/*
 * Applies a wallpaper file in one of two ways: it updates or launches the app's own live (video)
 * and static wallpaper services, or it sets a bitmap through WallpaperManager. The source path and
 * mute flag are kept in a multi-process MMKV store. setWallpaper saves the source first, then
 * sends mp4 paths to the live service and all other paths to the static service. If that service
 * is already the active wallpaper, it is updated in place; otherwise the system chooser is opened
 * and the listener is not called. The updating and staticWallpaperModifying flags live only in
 * memory, and callers read and reset them through the accessors.
 */
package unnamed

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.quaronia.wallpaper.NiceLiveWallpaperService
import com.quaronia.wallpaper.NiceStaticWallpaperService
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException

/**
 * Manages the live and static wallpaper services and the stored wallpaper settings.
 */
@Suppress("DEPRECATION", "ConstantConditionIf")
object PushConfigHelper {
    const val TAG = "NiceWallpaperMgr"

    // 静态壁纸和动态壁纸 request code
    const val REQUEST_CODE_STATIC_WALLPAPER = 1002
    /**
     * Both pickers use this request code, including startStaticWallpaperPicker, so an activity
     * result carries the same code for either service.
     */
    const val REQUEST_CODE_LIVE_WALLPAPER = 1003

    /**
     * Keys for the mute flag and the source path inside prefs.
     */
    const val MUTE_KEY = "key_nice_wallpaper_mute"
    const val SOURCE_KEY = "key_nice_wallpaper_source"

    /**
     * Opened in MULTI_PROCESS_MODE so separate processes share the same InterProcessKV data. Every
     * access below uses a safe call with a fallback default.
     */
    private val prefs = MMKV.mmkvWithID("InterProcessKV",MMKV.MULTI_PROCESS_MODE)
    /**
     * Set at the start of setWallpaper and cleared when a result is reported. It stays true after
     * a picker is launched until setUpdating(false) is called.
     */
    private var updating = false
    /**
     * Set only when setWallpaper updates an already active static service. It is cleared only
     * through setStaticWallpaperModifying.
     */
    private var staticWallpaperModifying = false
    //存储的里面地址
    private var wallpaperSource = prefs?.decodeString(SOURCE_KEY, "") ?: ""
    /**
     * isMuted reads prefs with a default of true, not this field with its default of false.
     */
    private var muted = prefs?.decodeBool(MUTE_KEY,false) ?: false

    @Throws(IOException::class)
    fun clearWallpaper(activity: Activity) {
        // When another wallpaper is active, nothing is cleared.
        if (isLiveWallpaperActive(activity)) {
            WallpaperManager.getInstance(activity).clear()
        }
    }

    //启动动态壁纸服务
    fun startLiveWallpaperPicker(activity: Activity) {
        try {
            // Opens the system chooser with the live service preselected. A launch failure is
            // logged, not thrown.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            val cn = ComponentName(activity, NiceLiveWallpaperService::class.java)
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn)
            activity.startActivityForResult(intent, REQUEST_CODE_LIVE_WALLPAPER)
        }catch (e : Exception){
            Logger.error(TAG, "启动壁纸服务. e = $e")
        }
    }

    //修改壁纸
    fun setWallpaper(source: String,hasDes: Boolean = true,activity: Activity,listener : WallpaperSetListener){
        // Runs before the existence check, so even a missing file becomes the stored source.
        saveSource(source)
        updating = true
        if(!File(source).exists()){
            Logger.debug(TAG,"壁纸文件不存在.无法设置壁纸")
            listener.onResult(false)
            updating = false
        }else{
            // Routing is by suffix only: /a/b.mp4 goes to the live service and /a/b.jpg to the
            // static one.
            if(isVideoSource(source)){
                if(isLiveWallpaperActive(activity)){
                    Logger.debug(TAG,"壁纸服务正在运行, 修改壁纸内容")
                    try {
                        // Tells the running live service to reload. Success is reported only if
                        // this call does not throw.
                        NiceLiveWallpaperService.commands.notifyWallpaperChanged(activity)
                        listener.onResult(true)
                        updating = false
                    }catch (e : Exception){
                        Logger.error(TAG, "修改壁纸异常. e = $e")
                        listener.onResult(false)
                        updating = false
                    }
                }else{
                    // The listener is not called here and updating stays true; the outcome comes
                    // back through the chooser's activity result.
                    startLiveWallpaperPicker(activity)
                }
            }else{
                if(isStaticWallpaperActive(activity)){
                    Logger.debug(TAG,"静态壁纸服务正在运行, 修改壁纸内容")
                    // No command is sent to the static service; only this flag is set and success
                    // is reported at once.
                    staticWallpaperModifying = true
                    listener.onResult(true)
                    updating = false
                }else{
                    startStaticWallpaperPicker(activity)
                }
            }
        }
    }

    //启动静态壁纸服务
    fun startStaticWallpaperPicker(activity: Activity) {
        try {
            // The static service is also opened through the live wallpaper chooser action, with
            // its own component preselected.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            val cn = ComponentName(activity, NiceStaticWallpaperService::class.java)
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn)
            activity.startActivityForResult(intent, REQUEST_CODE_LIVE_WALLPAPER)
        }catch (e: Exception){
            Logger.error(TAG, "启动壁纸服务. e = $e")
        }
    }

    //保存最新的壁纸源
    fun saveSource(value: String){
        // Persisted first, then the in-memory copy is updated.
        prefs?.encode(SOURCE_KEY, value)
        wallpaperSource = value
    }

    /**
     * Reports the same value to the listener that it returns, once per call. The one exception is
     * a non-IO exception, which escapes without a report.
     */
    fun setSystemWallpaper(context: Context,path :String?,listener : WallpaperSetListener):Boolean{
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager?.let {
            // A null path or an undecodable file yields null, which leads to an immediate false.
            val bitmap = BitmapFactory.decodeFile(path)
            bitmap?: run {
                listener.onResult(false)
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // Sets the home-screen wallpaper only. The null crop hint uses the whole
                    // bitmap, and the call returns a wallpaper id.
                    val result = it.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    // On Vivo, a returned id of 0 counts as failure; on other devices the id is
                    // not checked.
                    if (RomUtils.isVivo() && result == 0) {
                        listener.onResult(false)
                        return false
                    }
                    listener.onResult(true)
                    return true
                } catch (e: IOException) {
                    // After an IOException, control falls through to the final failure report.
                    e.printStackTrace()
                }

            } else {
                try {
                    it.setBitmap(bitmap)
                    listener.onResult(true)
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached when no manager is available or when setBitmap threw IOException.
        listener.onResult(false)
        return false
    }

    /**
     * 检测当前动态壁纸或静态壁纸服务是否启动
     */
    fun isNiceWallpaperActive(context: Context): Boolean {
        // Checks the package as well as the class name, so a same-named service from another
        // package does not match.
        val info = WallpaperManager.getInstance(context).wallpaperInfo
        return (info != null
                && (NiceLiveWallpaperService::class.java.name == info.serviceName || NiceStaticWallpaperService::class.java.name == info.serviceName)
                && context.packageName == info.packageName)
    }

    /**
     * 检测动态壁纸服务是否启动
     */
    fun isLiveWallpaperActive(context: Context): Boolean {
        val info = WallpaperManager.getInstance(context).wallpaperInfo
        return (info != null
                && NiceLiveWallpaperService::class.java.name == info.serviceName
                && context.packageName == info.packageName)
    }

    /**
     * 检测静态壁纸服务是否启动
     */
    fun isStaticWallpaperActive(context: Context): Boolean {
        val info = WallpaperManager.getInstance(context).wallpaperInfo
        return (info != null
                && NiceStaticWallpaperService::class.java.name == info.serviceName
                && context.packageName == info.packageName)
    }

    fun isUpdating() = updating
    fun setUpdating(isWork : Boolean) {updating = isWork}
    fun isStaticWallpaperModifying() = staticWallpaperModifying
    fun setStaticWallpaperModifying(isWork : Boolean) { staticWallpaperModifying = isWork}

    /**
     * The check is case-sensitive and has no dot, so clip.MP4 is not a video, while a name like
     * demomp4 is.
     */
    fun isVideoSource(path : String): Boolean = path.endsWith("mp4")

    /**
     * Returns an empty string when nothing is stored or the store is missing.
     */
    fun getSource() = prefs?.decodeString(SOURCE_KEY,"") ?: ""

    fun isMuted() = prefs?.decodeBool(MUTE_KEY,true) ?: true
    fun setMuted(mute: Boolean){
        prefs?.encode(MUTE_KEY,mute)
        muted = mute
    }

    /**
     * The flag is stored before the live service is notified.
     */
    fun enableLiveWallpaper(mute: Boolean, context: Context) {
        setMuted(mute)
        NiceLiveWallpaperService.commands.notifyMuteChanged(context)
    }

    /**
     * 把图片存入系统相册
     */
    fun saveToAlbum(context: Context, path: String?, listener: WallpaperSetListener) {
        // A null path or an undecodable file reports false without saving anything; otherwise the
        // image is saved as JPEG.
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        listener.onResult(bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null)
    }

    fun isVivoOrHuawei() : Boolean{
        // The brand comparison ignores case, so both "HONOR" and "Honor" match.
        return RomUtils.isVivo() || RomUtils.isHuawei() || "honor".equals(Build.BRAND, true)
    }

    /**
     * Checks run in a fixed order: device brand, then the stored flag (default true), then the
     * user type. Non-nature users always get true. For nature users, only channels 62, 63, 64 and
     * 68 get false.
     */
    fun shouldShowFloatBall(): Boolean {
        if(isVivoOrHuawei()) return false
        if(!MmkvStore.getBooleanOrDefault("wallpaperFloatBall", true)) return false
        if(!AppConfig.isNatureUser()) return true
        return when (AppConfig.getCustomChannel()) {
            "62", "63", "64", "68" -> false
            else -> true
        }
    }
}
