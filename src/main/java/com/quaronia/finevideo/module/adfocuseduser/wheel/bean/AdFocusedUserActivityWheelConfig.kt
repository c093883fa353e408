package com.quaronia.finevideo.module.adfocuseduser.wheel.bean

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCipher

@Keep
data class AdFocusedUserActivityWheelConfig(

    /**
     * 是否领取了点赞得vip
     */
    val haveDrawVip: Int,


    /**
     * 需要邀请多少个vip用户才可增加一次抽奖机会
     */
    val haveNeedVipNum: Int,

    /**
     * 已邀请vip用户
     */
    val haveVipNum: Int,

    /**
     * 转盘奖品配置
     */
    val lotteryResponses: List<AdFocusedUserWheelLotteryResponse>? = null,

    /**
     * 剩余抽奖次数
     */
    val remainDraw: Int,

    /**
     * 总抽奖次数
     */
    val totalDrawNum: Int,

    val freeUseMaterial: Int,
    val winConfigResponse: AdFocusedUserWheelNextRewardConfig,
    val newUserStatus: Int

) : Serializable{
    override fun toString(): String {
        return StringCipher.decrypt("", "") +
                haveDrawVip +
                StringCipher.decrypt("", "") + haveNeedVipNum +
                StringCipher.decrypt("", "") + haveVipNum +
                StringCipher.decrypt("", "") + lotteryResponses +
                StringCipher.decrypt("", "") + remainDraw +
                StringCipher.decrypt("", "") + totalDrawNum +
                StringCipher.decrypt("", "") + freeUseMaterial +
                StringCipher.decrypt("", "") + winConfigResponse +
                StringCipher.decrypt("", "") + newUserStatus + ")"
    }
}
