/*
 * Carries watermark values with their on/off flags, plus a WaterMarkType, and moves them across
 * Android Parcels. writeToParcel and the parcel constructor walk all twenty properties in one
 * shared order, so a property added or moved on one side must be matched on the other.
 */
package com.quaronia.finevideo.ui.widget.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName WaterMarkViewBean
 * @Description 水印封装数据
 */
data class WaterMarkViewBean(
    val bid: String? = null,
    var height: String? = null,
    var heightSwitch: Boolean = true,
    var weight: String? = null,
    var weightSwitch: Boolean = true,
    var city: String? = null,
    var address: String? = null,
    var citySwitch: Boolean = true,
    var date: String? = null,
    val dateSwitch: Boolean = true,
    var week: String? = null,
    var age: String? = null,
    var ageSwitch: Boolean = true,
    var sex: String? = null,
    var sexSwitch: Boolean = true,
    var name: String? = null,
    val nameSwitch: Boolean = true,
    var content: String? = null,
    var contentSwitch: Boolean = true,
    val waterMarkType: WaterMarkType
) :
    Parcelable {

    /**
     * Reads by position, and strings and flag bytes do not strictly alternate: city and address
     * come before one citySwitch byte, and week follows dateSwitch with no byte of its own. For
     * example, the third read is heightSwitch and the sixth is city.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        WaterMarkType.valueOf(parcel.readString()!!)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bid)
            writeString(height)
            // Flags go out as one byte, 1 for true and 0 for false; the reader maps any nonzero
            // byte back to true.
            writeByte(if (heightSwitch) 1 else 0)
            writeString(weight)
            writeByte(if (weightSwitch) 1 else 0)
            writeString(city)
            writeString(address)
            writeByte(if (citySwitch) 1 else 0)
            writeString(date)
            writeByte(if (dateSwitch) 1 else 0)
            writeString(week)
            writeString(age)
            writeByte(if (ageSwitch) 1 else 0)
            writeString(sex)
            writeByte(if (sexSwitch) 1 else 0)
            writeString(name)
            writeByte(if (nameSwitch) 1 else 0)
            writeString(content)
            writeByte(if (contentSwitch) 1 else 0)
            // Written last, by enum name; a null or unknown name makes the constructor's read
            // throw.
            writeString(waterMarkType.name)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an all-null array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkViewBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkViewBean {
            return WaterMarkViewBean(parcel)
        }

        override fun newArray(size: Int): Array<WaterMarkViewBean?> {
            return arrayOfNulls(size)
        }
    }

}
