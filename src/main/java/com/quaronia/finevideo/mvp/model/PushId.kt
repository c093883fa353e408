package com.quaronia.finevideo.mvp.model

/** A push channel's registration id: 1 Getui, 2 Xiaomi, 3 Huawei, 4 Meizu. */
data class PushId(val type: Int, val id: String?)
