/*
 * Holds a face's detailed attributes read from JSON: age, beauty and smile are integer scores, the
 * categorical traits share AttributeItem, and eye, eyebrow, hair, hat, head pose and mouth nest
 * their own types.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FaceDetailAttributesInfo(
    @SerializedName("Age") val age: Int, //年龄
    @SerializedName("Beauty") val beauty: Int,  //  美貌值
    @SerializedName("Emotion") val emotion: AttributeItem,  // 情绪表情
    @SerializedName("Eye") val eye: Eye, // 眼睛
    @SerializedName("Eyebrow") val eyebrow: Eyebrow, // 眉毛
    @SerializedName("Gender") val gender: AttributeItem,  // 性别
    @SerializedName("Hair") val hair: HairAttributes, // 头发 -- 前刘海，长度，头发颜色
    @SerializedName("Hat") val hat: Hat, // 帽子 -- 风格，颜色
    @SerializedName("HeadPose") val headPose: HeadPose,  // 头部姿态
    @SerializedName("Mask") val mask: AttributeItem, // 口罩
    @SerializedName("Mouth") val mouth: Mouth, // 嘴 -- 张开程度
    @SerializedName("Moustache") val moustache: AttributeItem, // 胡子
    @SerializedName("Nose") val nose: AttributeItem, // 鼻子
    @SerializedName("Shape") val shape: AttributeItem, // 脸型
    @SerializedName("Skin") val skin: AttributeItem, // 皮肤
    @SerializedName("Smile") val smile: Int,  //  微笑
)
