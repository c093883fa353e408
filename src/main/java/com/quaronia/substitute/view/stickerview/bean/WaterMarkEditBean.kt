package com.quaronia.substitute.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable edit row: a style switch, title, content text, whether switching is allowed, and an
 * edit type.
 */
data class WaterMarkEditBean(
    var switchStyle: Boolean = true,
    val titleString: String ?= null,
    var contentString: String ?= null,
    val switchCan: Boolean = true,
    val type: WaterMarkEditType
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        WaterMarkEditType.valueOf(parcel.readString()!!)
    )

    /**
     * Each Boolean takes one byte, 1 for true, and is read back as true for any nonzero byte. The
     * order must match the parcel constructor: switchStyle, title, content, switchCan, then type
     * by name. Null strings are written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (switchStyle) 1 else 0)
        parcel.writeString(titleString)
        parcel.writeString(contentString)
        parcel.writeByte(if (switchCan) 1 else 0)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterMarkEditBean> {
        override fun createFromParcel(source: Parcel): WaterMarkEditBean {
            return WaterMarkEditBean(source)
        }

        override fun newArray(size: Int): Array<WaterMarkEditBean?> {
            return arrayOfNulls<WaterMarkEditBean>(size)
        }

    }
}
