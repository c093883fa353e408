package com.quaronia.business.bean.videofacedriven

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * Field names keep the reply's capitalised keys; Error stays null when the call succeeds.
 */
@Keep
data class TCCancelVideoJobChildResponse(
    val RequestId: String,
    val Error : TCVisualError?
)
