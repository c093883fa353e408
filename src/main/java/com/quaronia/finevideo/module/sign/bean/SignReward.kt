package com.quaronia.finevideo.module.sign.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class SignReward(
    val money: String? = null
) {
    override fun toString(): String
    {
        return StringCipher.decrypt("", "") + money + ")"
    }

    override fun hashCode(): Int
    {
        return money?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean
    {
        return if (this === other)
        {
            true
        }
        else if (other !is SignReward)
        {
            false
        }
        else
        {
            money == other.money
        }
    }
}
