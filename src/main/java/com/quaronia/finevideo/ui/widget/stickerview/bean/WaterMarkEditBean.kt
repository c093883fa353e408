/*
 * Holds one editable text entry (a title, its content, a style flag, a can-switch flag and an edit
 * type) and moves it across Android Parcels: writeToParcel puts the fields out in a fixed order
 * and the parcel constructor reads them back in that same order.
 */
package com.quaronia.finevideo.ui.widget.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName WaterMarkEditBean
 * @Description 多个TextView输入框数据封装
 */
data class WaterMarkEditBean(
    var switchStyle: Boolean = true,
    val titleString: String? = null,
    var contentString: String? = null,
    val switchCan: Boolean = true,
    val type: WaterMarkEditType
) :
    Parcelable {


    /**
     * Reads must follow the writeToParcel order: switchStyle byte, titleString, contentString,
     * switchCan byte, then type by name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        WaterMarkEditType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (switchStyle) 1 else 0)
        parcel.writeString(titleString)
        parcel.writeString(contentString)
        parcel.writeByte(if (switchCan) 1 else 0)
        // The enum travels by name, so renaming a WaterMarkEditType constant makes valueOf throw
        // when reading a parcel written under the old name.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterMarkEditBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkEditBean {
            return WaterMarkEditBean(parcel)
        }

        override fun newArray(size: Int): Array<WaterMarkEditBean?> {
            return arrayOfNulls(size)
        }
    }

}
