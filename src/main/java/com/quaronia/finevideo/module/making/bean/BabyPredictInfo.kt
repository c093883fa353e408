package com.quaronia.finevideo.module.making.bean

import androidx.annotation.Keep
import unnamed.StringCipher

/**
 * 宝宝预测信息
 * @param fatherFilePath 爸爸照片路径
 * @param motherFilePath 妈妈照片路径
 * @param completedFilePath 预测结果文件路径
 * @param girlTemplateFaceId 女孩模板 ID
 * @param girlModelId 女孩模型 ID
 * @param girlProjectId 女孩项目 ID
 * @param boyTemplateFaceId 男孩模板 ID
 * @param boyModelId 男孩模型 ID
 * @param boyProjectId 男孩项目 ID
 * @param isSelectGirl 当前预测的结果是否是女孩
 */
@Keep
data class BabyPredictInfo(
    val fatherFilePath: String?,
    val motherFilePath: String?,
    val completedFilePath: String,
    val girlTemplateFaceId: String?,
    val girlModelId: String?,
    val girlProjectId: String?,
    val boyTemplateFaceId: String?,
    val boyModelId: String?,
    val boyProjectId: String?,
    val isSelectGirl: Boolean
){
    override fun toString(): String {
        return StringCipher.decrypt("", "") + fatherFilePath +
                StringCipher.decrypt("", "") + motherFilePath +
                StringCipher.decrypt("", "") + completedFilePath +
                StringCipher.decrypt("", "") + girlTemplateFaceId +
                StringCipher.decrypt("", "") + girlModelId +
                StringCipher.decrypt("", "") + girlProjectId +
                StringCipher.decrypt("", "") + boyTemplateFaceId +
                StringCipher.decrypt("", "") + boyModelId +
                StringCipher.decrypt("", "") + boyProjectId +
                StringCipher.decrypt("", "") + isSelectGirl + ")"
    }
}
