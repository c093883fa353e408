/*
 * Holds two Int values and a WaterMarkType and makes them Parcelable. The type is written by its
 * enum name and restored with valueOf.
 */
package com.quaronia.substitute.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

data class WaterMarkBean(
    val drawable: Int,
    val smallDrawable: Int,
    val type: WaterMarkType
) : Parcelable {
    /**
     * valueOf throws if the stored name is not a WaterMarkType constant, and the !! throws if the
     * string read is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        WaterMarkType.valueOf(parcel.readString()!!)
    )

    /**
     * Write order must match the parcel constructor, which reads drawable, smallDrawable and then
     * type (by name).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawable)
        parcel.writeInt(smallDrawable)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        // Returns 0 because the object holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterMarkBean> {
        override fun createFromParcel(source: Parcel): WaterMarkBean {
            return WaterMarkBean(source)
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<WaterMarkBean?> {
            return arrayOfNulls<WaterMarkBean>(size)
        }

    }
}
