package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

@Keep
data class FaceDetailAttributesInfo(
    val Age: Int, //年龄
    val Beauty: Int,  //  美貌值
    val Emotion: AttributeItem,  // 情绪表情
    val Eye: Eye, // 眼睛
    val Eyebrow: Eyebrow, // 眉毛
    val Gender: AttributeItem,  // 性别
    val Hair: HairAttributes, // 头发 -- 前刘海，长度，头发颜色
    val Hat: Hat, // 帽子 -- 风格，颜色
    val HeadPose: HeadPose,  // 头部姿态
    val Mask: AttributeItem, // 口罩
    val Mouth: Mouth, // 嘴 -- 张开程度
    val Moustache: AttributeItem, // 胡子
    val Nose: AttributeItem, // 鼻子
    val Shape: AttributeItem, // 脸型
    val Skin: AttributeItem, // 皮肤
    val Smile: Int,  //  微笑
)
