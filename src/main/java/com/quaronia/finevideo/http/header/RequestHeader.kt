/*
 * Builds the common request header for API calls from device info, channel, the stored access
 * token, and push and share identifiers. It can produce either a sorted string map or a Gson
 * JsonObject. The JSON builder is the base for the sign-in variant and the extra-pairs overload,
 * which both add more properties to the same object.
 */
package com.quaronia.finevideo.http.header

import android.content.Context
import com.google.gson.JsonObject
import com.quaronia.finevideo.AppContext
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppInfo
import unnamed.ChannelProvider
import unnamed.FileHasher
import unnamed.MmkvStore
import unnamed.ShareCodeHolder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeMap

object RequestHeader {
    private const val SIGN_HEAD = "SIGN_KEY_PLACEHOLDER"
    /**
     * Backed by a TreeMap, so keys come out in alphabetical order; every value is a string, imsi
     * and imei are always empty, and cversion comes from AppInfo.versionCode().
     */
    fun getPHeadMap(context: Context): Map<String, String> {
        val pHeadMap = TreeMap<String, String>()
        val app_id = "1410134"
        pHeadMap["pversion"] = "1"//协议版本号
        pHeadMap["phoneid"] = ChannelProvider.getPhoneId(context)
        pHeadMap["cversion"] = AppInfo.versionCode().toString()
        pHeadMap["cversionname"] = AppInfo.versionName()
        pHeadMap["channel"] = AppConfig.getChannel(context)
        pHeadMap["dpi"] = AppInfo.dpi()
        pHeadMap["imsi"] = ""
        pHeadMap["imei"] = ""
        pHeadMap["sys"] = AppInfo.sys()
        pHeadMap["phone"] = AppInfo.phone()
        pHeadMap["access_token"] = MmkvStore.getString(AppConstants.userTokenKey)
        pHeadMap["platform"] = "android"
        pHeadMap["brand"] = AppInfo.brand()
        pHeadMap["prdid"] = app_id
        pHeadMap["original_channel"] = MmkvStore.getString("originalChannelCode")
        pHeadMap["deviceid"] = ChannelProvider.getDeviceId(context)
        return pHeadMap
    }

    /**
     * Unlike getPHeadMap, this sends pversion as a number and cversion as the fixed 4710, and it
     * adds lang, activity_channel, shareCode and the push id.
     */
    fun getRequestHeaderJson(context: Context): JsonObject {
        val pHead = JsonObject()
        val app_id = "1410134"
        // If any getter fails, the empty catch below swallows the error, so the returned object
        // holds only the properties added before that point.
        try {
            pHead.addProperty("pversion", 1)
            pHead.addProperty("phoneid", ChannelProvider.getPhoneId(context))
            pHead.addProperty("cversion", 4710)
            pHead.addProperty("cversionname", AppInfo.versionName())
            pHead.addProperty("channel", AppConfig.getChannel(context))
            pHead.addProperty("activity_channel", AppConfig.getActivityChannel())
            pHead.addProperty(
                "access_token",
                MmkvStore.getString(AppConstants.userTokenKey)
            )
            pHead.addProperty("lang", AppInfo.lang())
            pHead.addProperty("dpi", AppInfo.dpi())
            pHead.addProperty("sys", AppInfo.sys())
            pHead.addProperty("phone", AppInfo.phone())
            pHead.addProperty("platform", "android")
            pHead.addProperty("brand", AppInfo.brand())
            pHead.addProperty("prdid", app_id)
            pHead.addProperty("phoneNumber", "")
            pHead.addProperty("deviceid", AppInfo.deviceId())
            // Only the first push entry's id is sent as gt_cid; a null id becomes an empty string,
            // and an empty list leaves the key out.
            val pushList = AppContext.appContext.pushList
            if (pushList.isNotEmpty()) {
                val id = pushList[0]!!.id
                pHead.addProperty("gt_cid", id ?: "")
            }
            pHead.addProperty(
                "shareCode",
                ShareCodeHolder.getShareCode()
            )
            pHead.addProperty("original_channel", MmkvStore.getString("originalChannelCode"))
            pHead.addProperty("cityid", -1)
            pHead.addProperty("sign_start_from", 0)
            pHead.addProperty("user_works_count", 0)
            pHead.addProperty("type", 2)
            pHead.addProperty("lat", -1f)
            pHead.addProperty("lng", -1f)
        } catch (e: Exception) {
        }
        return pHead
    }

    //获取签到需要的请求头
    @Throws(UnsupportedEncodingException::class)
    fun getSignInRequestHeader(context: Context): JsonObject {
        // Starts from the full common header, then adds the sign-in fields and a signature over
        // prdId, deviceId, timestamp and the key, joined in that fixed order.
        val pHead = getRequestHeaderJson(context)
        val timestamp = System.currentTimeMillis()
        val params =
            "prdId=" + "1410134" + "&deviceId=" + ChannelProvider.getPhoneId(context) + "&timestamp=" + timestamp + "&key=" + SIGN_HEAD
        // The whole query string is URL-encoded before hashing, so its separators are hashed in
        // escaped form: prdId=1410134&deviceId=... becomes prdId%3D1410134%26deviceId%3D...; every
        // Java platform supports UTF-8, so the declared exception does not occur.
        val test = URLEncoder.encode(params, "UTF-8")

        //1、将所有的参数都加在请求头中
        //2、组装signature
        try {
            // deviceId, timestamp and prdId are also sent as plain fields, with the same values
            // that went into the signed string.
            pHead.addProperty("deviceId", ChannelProvider.getPhoneId(context))
            pHead.addProperty("timestamp", timestamp.toString())
            pHead.addProperty("prdId", "1410134")
            pHead.addProperty(
                "signature",
                FileHasher.hashEncodedText(test)
            )
            pHead.addProperty("version", AppInfo.versionCode().toString())
            pHead.addProperty("sysVersion", AppInfo.sys())
            pHead.addProperty("phoneType", AppInfo.phone())
            pHead.addProperty("currentChannel", AppConfig.getChannel(context))
        } catch (e: java.lang.Exception) {
            // The error is only logged; the header is still returned, possibly without the later
            // sign-in fields.
            e.printStackTrace()
        }
        return pHead
    }

    /**
     * 获取请求头中，需要单独传入的参数
     */
    fun getRequestHeaderJson(context: Context, extraPairs: List<Pair<String, Any>>): JsonObject {
        // Extras are added after the base header, and addProperty replaces an existing key, so
        // Pair("cityid", 10) turns the default -1 into 10; values that are not Boolean, String,
        // Number or Char are skipped silently.
        val jsonObject = getRequestHeaderJson(context)
        try {
            for (pair in extraPairs) {
                when (val value = pair.second) {
                    is Boolean -> jsonObject.addProperty(pair.first, value)
                    is String -> jsonObject.addProperty(pair.first, value)
                    is Number -> jsonObject.addProperty(pair.first, value)
                    is Char -> jsonObject.addProperty(pair.first, value)
                    else -> {}
                }
            }
        } catch (e: Exception) {

        }
        return jsonObject
    }
}
