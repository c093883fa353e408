// Stand-in for Drake Net's converter hook: turns a successful response body into the requested type.
// The default reads the whole body as JSON with Gson.
package com.drake.net.convert

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        // Unlike Drake Net's DEFAULT, which parses no JSON, this uses Gson.
        val DEFAULT = object : NetConverter {
            override fun <R> onConvert(succeed: Type, response: Response): R? =
                Gson().fromJson<R>(response.body!!.charStream(), succeed)
        }
    }
}
