package com.quaronia.finevideo.module.newuser.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewUserCashActivityConfig(
    val indexCashStatus: Int,
    val materialCashStatus: Int,
    //客户配置的金额
    val taskCash: Double,
    //客户配置的任务数量
    val taskTargetNum: Int,
    //客户当前累积的金额
    val userCashMoney: Double,
    //客户当前已完成的任务数量
    val userCompleteTaskNum: Int,
    //客户当前状态
    val userStatus: Int,
    //桌面卸载得现金状态
    val userDesktopUnloadToolCashStatus: Int,
    //悬浮窗得现金状态
    val userLevitatedSphereCashStatus: Int,
    //固定静默推送得现金状态
    val userFixedPushCashStatus: Int,
    //桌面弹窗推送得现金状态
    val userDesktopPushPopWindowCashStatus: Int,
    //消息推送得现金状态
    val userMsgPushCashStatus: Int

) : Serializable
