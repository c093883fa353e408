// Stand-in for Drake Net's exception for a response with a non-2xx status; its body can still be read.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

open class HttpResponseException(val response: Response, message: String? = null) : IOException(message)
