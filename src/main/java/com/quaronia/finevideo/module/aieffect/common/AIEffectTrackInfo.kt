package com.quaronia.finevideo.module.aieffect.common

import java.io.Serializable

import unnamed.StringCipher

/**
 * 模板信息(用户埋点上报使用)
 */
data class AIEffectTrackInfo(
     var lockType: Int,
     var templateType: String,
     var templateCategory: String,
     var templateName:String,
) : Serializable {
     override fun toString(): String {
          return StringCipher.decode("", "") + lockType +
               StringCipher.decode("", "") + templateType +
               StringCipher.decode("", "") + templateCategory +
               StringCipher.decode("", "") + templateName + ")"
     }
}
