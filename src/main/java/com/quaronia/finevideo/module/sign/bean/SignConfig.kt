package com.quaronia.finevideo.module.sign.bean

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCipher

@Keep
data class SignConfig(
    val activityStatus: Int,
    val fifthDay: String,
    val firstDay: String,
    val fourthDay: String,
    val secondDay: String,
    val seventhDay: String,
    val signDay: Int,
    val signMoney: String,
    val sixthDay: String,
    val thirdDay: String,
    val userStatus: Int
) : Serializable {
    override fun toString(): String
    {
        return StringCipher.decrypt("", "") + activityStatus +
            StringCipher.decrypt("", "") + fifthDay +
            StringCipher.decrypt("", "") + firstDay +
            StringCipher.decrypt("", "") + fourthDay +
            StringCipher.decrypt("", "") + secondDay +
            StringCipher.decrypt("", "") + seventhDay +
            StringCipher.decrypt("", "") + signDay +
            StringCipher.decrypt("", "") + signMoney +
            StringCipher.decrypt("", "") + sixthDay +
            StringCipher.decrypt("", "") + thirdDay +
            StringCipher.decrypt("", "") + userStatus + ")"
    }

    override fun hashCode(): Int
    {
        var lValResult: Int
        var shiftLVal = activityStatus
        lValResult = shiftLVal * 31 + fifthDay.hashCode()
        shiftLVal = lValResult * 31 + firstDay.hashCode()
        lValResult = shiftLVal * 31 + fourthDay.hashCode()
        shiftLVal = lValResult * 31 + secondDay.hashCode()
        lValResult = shiftLVal * 31 + seventhDay.hashCode()
        lValResult = lValResult * 31 + signDay
        lValResult = lValResult * 31 + signMoney.hashCode()
        shiftLVal = lValResult * 31 + sixthDay.hashCode()
        lValResult = shiftLVal * 31 + thirdDay.hashCode()
        return lValResult * 31 + userStatus
    }

    override fun equals(other: Any?): Boolean
    {
        val lValIsInRange = if (this === other)
        {
            true
        }
        else if (other !is SignConfig)
        {
            false
        }
        else if (activityStatus != other.activityStatus)
        {
            false
        }
        else if (fifthDay != other.fifthDay)
        {
            false
        }
        else if (firstDay != other.firstDay)
        {
            false
        }
        else if (fourthDay != other.fourthDay)
        {
            false
        }
        else if (secondDay != other.secondDay)
        {
            false
        }
        else if (seventhDay != other.seventhDay)
        {
            false
        }
        else if (signDay != other.signDay)
        {
            false
        }
        else if (signMoney != other.signMoney)
        {
            false
        }
        else if (sixthDay != other.sixthDay)
        {
            false
        }
        else if (thirdDay != other.thirdDay)
        {
            false
        }
        else
        {
            userStatus == other.userStatus
        }
        return lValIsInRange
    }
}
