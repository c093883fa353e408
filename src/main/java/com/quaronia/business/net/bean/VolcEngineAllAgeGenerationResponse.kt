/*
 * Pairs an AlgorithmBaseResp with a list of Base64-encoded binary data strings.
 */
package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class VolcEngineAllAgeGenerationResponse(
    val algorithm_base_resp: AlgorithmBaseResp,
    val binary_data_base64: List<String>
)
