/*
 * Decodes response bodies with Moshi and ResponseAdapterFactory, passing the success code and the
 * error field names to BaseResponseConverter.
 */
package unnamed

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

import org.json.JSONObject

class JsonResponseConverter : BaseResponseConverter(
    "0",
    "errorCode",
    "errorMsg"
) {
    companion object {
        private val moshi = Moshi
            .Builder()
            .add(ResponseAdapterFactory())
            .build()
    }

    @Throws(IOException::class)
    override fun <R> String.parseData(succeed: Type): R? {
        var text = this
        // A body that is not a JSON object or has no "data" field throws here, and the whole text
        // is then decoded instead.
        try {
            // Unwrap the "data" field when the body is a JSON object holding one
            text = JSONObject(this).getString("data")
        } catch (e: Exception) {

        }
        val adapter = moshi.adapter<R>(succeed)
        return adapter.fromJson(text)
    }
}
