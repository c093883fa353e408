package com.quaronia.finevideo.module.splash.bean

import androidx.annotation.Keep

@Keep
data class ABValueResponse(
    val newUserUseMaterialAbValue: Int,
    val eid0000465: Int? = 0,
    val adAddAbValue: Int? = 0,
    val eid0000513: Int? = 0,
    val eid0000514: Int? = 0,
    val iconAbValue: Int? = 0,
)
