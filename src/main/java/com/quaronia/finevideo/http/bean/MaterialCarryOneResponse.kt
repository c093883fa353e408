package com.quaronia.finevideo.http.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 任务列表响应结果
 * @property type Int  1：已拍摄视频数量满足要求 2：未拍摄
 * @property name String? 任务名字
 * @property desc String? 任务描述
 * @property carryOneDtoList List<MaterialCarryOneDto>? 转一转任务列表
 */
@Keep
class MaterialCarryOneResponse : Serializable {

    /**
     * Stays 0 until parsed, which matches neither documented value 1 nor 2.
     */
    var type = 0
    var name: String? = ""
    var desc: String? = ""

    /**
     * Gson reads the JSON key "carryOneDtos"; renaming the property keeps that wire name, and a
     * missing key keeps the empty list.
     */
    @SerializedName("carryOneDtos")
    var carryOneDtoList: List<MaterialCarryOneDto>? = emptyList()
}
