/*
 * Collects request fields in one shared JSON object and turns it into an application/json OkHttp
 * body. Callers chain the add methods to set top-level fields, then call toRequestBody. That call
 * first writes a "phead" object of device, app and user details, plus a timestamp and a signature
 * derived from it, and then serializes through buildJson.
 */
package com.quaronia.business.net

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppConfig
import unnamed.AppInfo
import unnamed.ChannelProvider
import unnamed.FileHasher
import unnamed.MmkvStore

/**
 * 请求体构建基类。
 */
open class BaseRequestBodyBuilder {
    companion object {
        const val SIGN_KEY = "YOUR_SIGN_KEY"
    }

    /**
     * Every add method and addCommonParams write here; Gson's add and addProperty replace an
     * existing member with the same key, so the last write wins.
     */
    protected val parameters = JsonObject()

    /**
     * Runs inside toRequestBody after the caller's fields, so it overwrites any caller values
     * under "phead", "timestamp" or "sign". Calling toRequestBody again rebuilds them with a new
     * timestamp.
     */
    protected fun addCommonParams() {
        val head = JsonObject()

        head.addProperty("pversion", 1)
        head.addProperty("phoneid", androidId)
        head.addProperty("cversion", AppInfo.versionCode())
        head.addProperty("cversionname", AppUtils.getAppVersionName())
        head.addProperty("channel", AppConfig.getChannel(Utils.getApp()))
        head.addProperty("activity_channel", AppConfig.getActivityChannel())
        head.addProperty("access_token", MmkvStore.getString("UserToken"))
        head.addProperty("lang", Locale.getDefault().language)
        head.addProperty("dpi", phoneResolution)
        head.addProperty("sys", Build.VERSION.RELEASE)
        head.addProperty("phone", Build.MODEL)
        head.addProperty("platform", "android")
        head.addProperty("brand", Build.BRAND)

        head.addProperty("prdid", AppConfig.getAppId())
        head.addProperty("phoneNumber", "")
        head.addProperty("deviceid", deviceId)

        head.addProperty("gt_cid", "")
        head.addProperty("shareCode", "")
        head.addProperty("original_channel", "")
        head.addProperty("cityid", -1)
        head.addProperty("sign_start_from", 0)
        head.addProperty("user_works_count", 0)
        head.addProperty("type", 2)

        head.addProperty("lat", -1.0f)
        head.addProperty("lng", -1.0f)

        parameters.add("phead", head)
        val timestamp = System.currentTimeMillis()
        addNumber("timestamp", timestamp)
        // The hashed text is the key followed by the decimal millis, e.g. SIGN_KEY + "123"; a null
        // hash is sent as an empty string instead of dropping the field.
        addString("sign", FileHasher.hash(SIGN_KEY + timestamp) ?: "")
    }

    fun toRequestBody(): RequestBody {
        val MEDIA_TYPE_JSON = "application/json".toMediaType()
        addCommonParams()
        return buildJson().toRequestBody(MEDIA_TYPE_JSON)
    }

    private val androidId: String
        get() = ChannelProvider.getAndroidId(Utils.getApp())

    private val deviceId: String
        get() {
            // Each term is a length modulo 10, so one digit; a 12-character BOARD adds "2".
            val m_szDevIDShort =
                "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10
            // 13 digits
            val androidId = androidId
            // An empty Android ID falls back to the fixed text "serial", so all such devices share
            // the same low half.
            val serial = if (androidId.isEmpty()) "serial" else androidId
            // The two hash codes fill the UUID's high and low 64 bits; removing hyphens leaves 32
            // hex characters.
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
                .replace("-", "")
        }

    fun addBoolean(key: String, value: Boolean): BaseRequestBodyBuilder {
        parameters.addProperty(key, value)
        return this
    }

    fun addChar(key: String, value: Char): BaseRequestBodyBuilder {
        parameters.addProperty(key, value)
        return this
    }

    fun addString(key: String, value: String): BaseRequestBodyBuilder {
        parameters.addProperty(key, value)
        return this
    }

    fun addNumber(key: String, value: Number): BaseRequestBodyBuilder {
        parameters.addProperty(key, value)
        return this
    }

    /**
     * Adds only an empty array, replacing any existing value under the key.
     */
    fun addArray(key: String): BaseRequestBodyBuilder {
        parameters.add(key, JsonArray())
        return this
    }

    /**
     * Computed once per builder; a missing or non-positive dimension becomes 0, giving e.g.
     * "1080*2340" or "0*0".
     */
    private val phoneResolution by lazy {
        val width = Utils.getApp().resources?.displayMetrics?.widthPixels.let {
            it.takeIf { it != null && it > 0 } ?: 0
        }
        val height = Utils.getApp().resources?.displayMetrics?.heightPixels.let {
            it.takeIf { it != null && it > 0 } ?: 0
        }
        String.format("%d*%d", width, height)
    }

    /**
     * Called after addCommonParams, so an override sees the common fields.
     */
    open fun buildJson(): String {
        return parameters.toString()
    }
}
