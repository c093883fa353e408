/*
 * Posts to path in the caller's coroutine scope and suspends until the reply is parsed as
 * TCDetectFaceResponse.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.quaronia.business.net.bean.detectface.TCDetectFaceResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.detectFacePost(path: String, tag: Any?, block: (BodyRequest.() -> Unit)? = null): TCDetectFaceResponse {
    return Post<TCDetectFaceResponse>(path, tag, block).await()
}
