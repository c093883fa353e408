package com.quaronia.finevideo.http.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 任务列表中的转一转模板
 * @property name String?  模板名字
 * @property templateId String 模板id
 * @property coverUrl String? 封面图地址
 * @property coverGifUrl String? 动图地址
 */
@Keep
class MaterialCarryOneDto : Serializable {
    var name: String? = ""
    /**
     * Inferred as non-null String from the empty default, unlike the nullable neighbours here.
     */
    var templateId = ""
    var coverUrl: String? = ""
    var coverGifUrl: String? = ""
}
