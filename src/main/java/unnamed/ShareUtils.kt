package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.quaronia.finevideo.utils.FileUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.Config
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.dalnoto.mpx.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object ShareUtils {
    interface ShareFallback {
        fun onUnavailable()
    }

    const val COMPRESS_QUALITY = 100
    @JvmField
    val MIME_TYPE: String = StringCipher.decrypt("", "")
    @JvmField
    val MIME_TYPE_ALT: String = StringCipher.decrypt("", "")
    @JvmField
    val PACKAGE_WEIXIN: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_WEIXIN: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_WEIXIN_ALT: String = StringCipher.decrypt("", "")
    @JvmField
    val PACKAGE_SECOND_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_SECOND_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val PACKAGE_THIRD_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_THIRD_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val PACKAGE_FOURTH_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_FOURTH_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val PACKAGE_FIFTH_APP: String = StringCipher.decrypt("", "")
    @JvmField
    val COMPONENT_FIFTH_APP: String = StringCipher.decrypt("", "")

    fun buildTransactionId(type: String?): String {
        val now = System.currentTimeMillis()
        return type?.let { it + now } ?: now.toString()
    }

    fun bitmapToPngBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, output)
        if (needRecycle) bitmap.recycle()
        val bytes = output.toByteArray()
        try {
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bytes
    }

    fun isAppInstalled(activity: Activity, pkgName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = activity.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    fun shareImage(activity: Activity, api: UMShareAPI, platform: SHARE_MEDIA, path: String) {
        val image = UMImage(activity, path)
        if (api.isInstall(activity, platform)) {
            ShareAction(activity).setPlatform(platform).withText("").withMedia(image).share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareViaIntent(activity: Activity, path: String, chooserTitle: String, packageName: String, componentName: String) {
        sendShareIntent(activity, MIME_TYPE, path, chooserTitle, packageName, componentName)
    }

    fun shareViaIntentWithAltType(activity: Activity, path: String, chooserTitle: String, packageName: String, componentName: String) {
        sendShareIntent(activity, MIME_TYPE_ALT, path, chooserTitle, packageName, componentName)
    }

    fun sendShareIntent(activity: Activity, mimeType: String, path: String, chooserTitle: String, packageName: String, componentName: String) {
        if (!isAppInstalled(activity, packageName)) {
            ToastUtils.showShort(R.string.toast_platform_not_install)
            return
        }
        val intent = Intent(StringCipher.decrypt("", ""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(packageName)
        intent.type = mimeType
        intent.component = ComponentName(packageName, componentName)
        val uri = UriUtils.file2Uri(File(path))
        intent.putExtra(StringCipher.decrypt("", ""), uri)
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 1014)
    }

    fun shareImageToWeixin(activity: Activity, api: UMShareAPI, path: String) {
        shareImage(activity, api, SHARE_MEDIA.WEIXIN, path)
    }

    fun shareImageToTimeline(activity: Activity, api: UMShareAPI, path: String) {
        shareImage(activity, api, SHARE_MEDIA.WEIXIN_CIRCLE, path)
    }

    fun shareImageToSina(activity: Activity, api: UMShareAPI, path: String) {
        shareImage(activity, api, SHARE_MEDIA.SINA, path)
    }

    fun shareImageToQQ(activity: Activity, api: UMShareAPI, path: String) {
        shareImage(activity, api, SHARE_MEDIA.QQ, path)
    }

    fun shareImageToSinaWithListener(activity: Activity, api: UMShareAPI, image: UMImage, listener: UMShareListener, fallback: ShareFallback) {
        val platform = SHARE_MEDIA.SINA
        if (api.isInstall(activity, platform)) {
            ShareAction(activity).setPlatform(platform).withText(image.description).withMedia(image).setCallback(listener).share()
        } else {
            fallback.onUnavailable()
        }
    }

    fun shareImageToTimelineWithCallback(activity: Activity, api: UMShareAPI, image: UMImage, listener: UMShareListener, fallback: ShareFallback) {
        val platform = SHARE_MEDIA.WEIXIN_CIRCLE
        if (api.isInstall(activity, platform)) {
            ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share()
        } else {
            fallback.onUnavailable()
        }
    }

    fun shareViaWeixinAltComponent(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_WEIXIN, COMPONENT_WEIXIN_ALT)
    }

    fun shareViaWeixin(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_WEIXIN, COMPONENT_WEIXIN)
    }

    fun shareViaWeixinWithAltType(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntentWithAltType(activity, path, chooserTitle, PACKAGE_WEIXIN, COMPONENT_WEIXIN)
    }

    fun shareEmojiToWeixin(activity: Activity, path: String, title: String, description: String) {
        if (!File(path).exists()) {
            ToastUtils.showShort(R.string.toast_file_no_exists)
            return
        }
        if (!isAppInstalled(activity, PACKAGE_WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install)
            return
        }
        val api = WXAPIFactory.createWXAPI(activity, StringCipher.decrypt("", ""), true)
        api.registerApp(StringCipher.decrypt("", ""))
        val emoji = WXEmojiObject()
        val bytes = FileUtils.readBytes(path, 0, FileUtils.getFileLength(path).toInt())
        emoji.emojiData = bytes
        val mediaMessage = WXMediaMessage(emoji)
        mediaMessage.title = title
        mediaMessage.description = description
        val iconBitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
        val thumbBitmap = Bitmap.createScaledBitmap(iconBitmap, 100, 100, true)
        iconBitmap.recycle()
        mediaMessage.thumbData = bitmapToPngBytes(thumbBitmap, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransactionId(StringCipher.decrypt("", ""))
        req.message = mediaMessage
        req.scene = 0
        api.sendReq(req)
    }

    fun launchWeixin(activity: Activity) {
        val packageName = PACKAGE_WEIXIN
        if (isAppInstalled(activity, packageName)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(packageName))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareViaSecondAppWithAltType(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntentWithAltType(activity, path, chooserTitle, PACKAGE_SECOND_APP, COMPONENT_SECOND_APP)
    }

    fun shareViaSecondApp(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_SECOND_APP, COMPONENT_SECOND_APP)
    }

    fun launchSecondApp(activity: Activity) {
        val packageName = PACKAGE_SECOND_APP
        if (isAppInstalled(activity, packageName)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(packageName))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareViaFourthAppWithAltType(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntentWithAltType(activity, path, chooserTitle, PACKAGE_FOURTH_APP, COMPONENT_FOURTH_APP)
    }

    fun shareViaFourthApp(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_FOURTH_APP, COMPONENT_FOURTH_APP)
    }

    fun shareViaFifthAppWithAltType(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntentWithAltType(activity, path, chooserTitle, PACKAGE_FIFTH_APP, COMPONENT_FIFTH_APP)
    }

    fun shareViaFifthApp(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_FIFTH_APP, COMPONENT_FIFTH_APP)
    }

    fun shareViaThirdApp(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_THIRD_APP, COMPONENT_THIRD_APP)
    }

    fun launchThirdApp(activity: Activity) {
        val packageName = PACKAGE_THIRD_APP
        if (isAppInstalled(activity, packageName)) {
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(packageName))
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun sendToThirdApp(activity: Activity, path: String, chooserTitle: String) {
        shareViaIntent(activity, path, chooserTitle, PACKAGE_THIRD_APP, COMPONENT_THIRD_APP)
    }

    fun shareFileToTimeline(activity: Activity, file: File, api: UMShareAPI, listener: UMShareListener) {
        val image = UMImage(activity, file)
        image.setThumb(image)
        val platform = SHARE_MEDIA.WEIXIN_CIRCLE
        if (api.isInstall(activity, platform)) {
            ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareBitmapToTimeline(activity: Activity, api: UMShareAPI, bitmap: Bitmap, listener: UMShareListener, fallback: ShareFallback?) {
        val platform = SHARE_MEDIA.WEIXIN_CIRCLE
        if (api.isInstall(activity, platform)) {
            val image = UMImage(activity, bitmap)
            image.setThumb(image)
            ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share()
        } else if (fallback != null) {
            fallback.onUnavailable()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareMiniProgram(context: Context, iconPath: String, title: String, useTitle: Boolean, path: String, description: String, userPath: String?, miniAppId: String, listener: UMShareListener?) {
        val normalizedPath = userPath ?: ""
        val mini = UMMin(path)
        mini.setThumb(UMImage(context, iconPath))
        if (useTitle) {
            mini.setTitle(title)
        } else {
            mini.setTitle(StringCipher.decrypt("", ""))
        }
        mini.setDescription(description)
        mini.setPath(normalizedPath.trim { it <= ' ' })
        mini.setUserName(miniAppId)
        if (AppConfig.isMiniPreviewEnabled) {
            Config.setMiniPreView()
        }
        ShareAction(context as Activity).withMedia(mini).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share()
    }

    fun shareMiniProgramSimple(context: Context, iconPath: String, title: String, path: String, description: String, userPath: String?, miniAppId: String, listener: UMShareListener?) {
        shareMiniProgram(context, iconPath, title, false, path, description, userPath, miniAppId, listener)
    }

    fun launchMiniProgram(context: Context, userName: String, userPath: String?, miniprogramType: Int = 0) {
        val weixinPlatform = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN)
        val miniAppId = weixinPlatform.appid
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userName) || miniprogramType < 0 || miniprogramType > 2) {
            return
        }
        val normalizedPath = userPath ?: ""
        val api = WXAPIFactory.createWXAPI(context, miniAppId)
        val launchReq = WXLaunchMiniProgram.Req()
        launchReq.userName = userName
        launchReq.path = normalizedPath.trim { it <= ' ' }
        launchReq.miniprogramType = miniprogramType
        api.sendReq(launchReq)
    }

    fun shareImageFile(activity: Activity, api: UMShareAPI, platform: SHARE_MEDIA, file: File, listener: UMShareListener? = null) {
        if (api.isInstall(activity, platform)) {
            val image = UMImage(activity, file)
            image.setThumb(image)
            ShareAction(activity).setPlatform(platform).withText("").withMedia(image).setCallback(listener).share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareWebToPlatform(activity: Activity, api: UMShareAPI, platform: SHARE_MEDIA, url: String, title: String, thumbPath: String, description: String?, listener: UMShareListener) {
        val safeDesc = description ?: ""
        if (api.isInstall(activity, platform)) {
            val web = UMWeb(url, title, safeDesc, UMImage(activity, thumbPath))
            ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share()
        } else {
            ToastUtils.showShort(R.string.toast_platform_not_install)
        }
    }

    fun shareViaChooserWithAltType(activity: Activity, path: String, chooserTitle: String) {
        val intent = Intent(StringCipher.decrypt("", ""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.type = MIME_TYPE_ALT
        val uri = UriUtils.file2Uri(File(path))
        intent.putExtra(StringCipher.decrypt("", ""), uri)
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 1015)
        val resolveInfos: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)
        if (!resolveInfos.isEmpty()) {
            for (info in resolveInfos) {
                val activityInfo = info.activityInfo
                Logger.log(StringCipher.decrypt("", "") + activityInfo.packageName + StringCipher.decrypt("", "") + activityInfo.name + StringCipher.decrypt("", "") + activityInfo.parentActivityName)
            }
        } else {
            Logger.log(StringCipher.decrypt("", ""))
        }
    }

    fun shareViaChooser(activity: Activity, path: String, chooserTitle: String) {
        val intent = Intent(StringCipher.decrypt("", ""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.type = MIME_TYPE
        val uri = UriUtils.file2Uri(File(path))
        intent.putExtra(StringCipher.decrypt("", ""), uri)
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 1015)
    }
}
