package com.quaronia.business.net

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONObject

/**
 * 后台接口的返回为 {code, message, data}，这里取出 data 再解析成目标类型。
 * A failure answer has no data; its code and message are raised instead.
 */
class JsonConverter : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val json = JSONObject(response.body!!.string())
        if (json.isNull("data")) throw IOException("code = ${json.opt("code")}, msg = ${json.optString("message")}")
        return Gson().fromJson<R>(json.getString("data"), succeed)
    }
}
