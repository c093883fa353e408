package com.quaronia.finevideo.ui.widget.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName WaterMarkBean
 * @Description 水印图片资源封装
 */
data class WaterMarkBean(
    val drawable: Int,
    val smallDrawable: Int,
    val type: WaterMarkType
) :
    Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        WaterMarkType.valueOf(parcel.readString()!!)
    ) {

    }

    /**
     * Fields are written in the same order the parcel constructor reads them, drawable,
     * smallDrawable then type (by name); changing one side alone shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(drawable)
            writeInt(smallDrawable)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when rebuilding the bean from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkBean {
            return WaterMarkBean(parcel)
        }

        override fun newArray(size: Int): Array<WaterMarkBean?> {
            return arrayOfNulls(size)
        }
    }

}
