/*
 * Submits a video face fusion job by fetching a key bean, building the request body, choosing the
 * single- or multi-face action and posting everything to the face fusion endpoint, suspending
 * until the typed response arrives.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.net.bean.TCSubmitVideoFaceFusionJobResponse
import com.quaronia.business.net.bean.TCTempKeyBean
import kotlinx.coroutines.coroutineScope

internal suspend fun submitVideoFaceFusionJobBody(
    mergeInfoList: List<MergeInfo>,
    modelId: String,
    projectId: String,
    templateWidthHeightPair: Pair<Int, Int>,
    addWatermark: Boolean,
): TCSubmitVideoFaceFusionJobResponse = coroutineScope {
    val bean: TCTempKeyBean = TCNetHelper.requestBusinessKeyOf()
    val requestBody =
        TCNetHelper.buildSubmitVideoFaceFusionRequestOf(mergeInfoList, modelId, projectId, templateWidthHeightPair,addWatermark)
    // Lists with fewer than two entries, including an empty one, use the single-face action; two
    // or more entries select the multi-face action.
    val action = if (mergeInfoList.size < 2) {
        "SubmitVideoFaceFusionJob"
    } else {
        "SubmitVideoMultiFaceFusionJob"
    }
    Post<TCSubmitVideoFaceFusionJobResponse>("https://facefusion.tencentcloudapi.com") {
        TCNetHelper.submitVideoFaceFusionRequestBlock(this, bean, requestBody, action)
    }.await()
}
