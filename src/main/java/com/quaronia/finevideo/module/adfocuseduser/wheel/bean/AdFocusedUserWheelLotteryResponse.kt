package com.quaronia.finevideo.module.adfocuseduser.wheel.bean

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCipher

@Keep
data class AdFocusedUserWheelLotteryResponse(

    /**
     * 奖励配置值
     */
    val configValue: String? = null,

    /**
     * 奖励图片
     */
    val imgUrl: String? = null,

    /**
     * 奖励名称
     */
    val name: String,

    /**
     * 奖励位置
     */
    val position: Int,

    /**
     * 优惠类型
     */
    val type: Int

) : Serializable{
    override fun toString(): String {
        return StringCipher.decrypt("", "") +
                configValue +
                StringCipher.decrypt("", "") + imgUrl +
                StringCipher.decrypt("", "") + name +
                StringCipher.decrypt("", "") + position +
                StringCipher.decrypt("", "") + type + ")"
    }
}
