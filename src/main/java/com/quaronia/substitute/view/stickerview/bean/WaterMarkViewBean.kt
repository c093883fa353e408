/*
 * Holds the values a watermark sticker can show, each paired with an on/off switch, plus the
 * watermark's type. It is passed between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and the CREATOR
 * companion rebuilds instances through that constructor.
 */
package com.quaronia.substitute.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * bid, dateSwitch, nameSwitch and waterMarkType are read-only after construction. Every other
 * field can change in place.
 */
data class WaterMarkViewBean(
    val bid: String? = null,
    var height: String ?= null,           //身高
    var heightSwitch: Boolean =true,      //身高开关
    var weight: String ?= null,           //体重
    var weightSwitch: Boolean =true,      //体重开关
    var city: String ?= null,             //城市名
    var address: String ?= null,          //详细地址
    var citySwitch: Boolean =true,        //城市开关
    var date: String ?= null,             //日期
    val dateSwitch: Boolean =true,        //日期开关
    var week: String ?= null,             //星期
    var age: String ?= null,              //年龄
    var ageSwitch: Boolean =true,         //年龄开关
    var sex: String ?= null,              //性别
    var sexSwitch: Boolean =true,         //性别开关
    var name: String ?= null,             //姓名
    val nameSwitch: Boolean =true,        //姓名开关

    var content: String ?= null,          //内容
    var contentSwitch: Boolean =true,     //内容开关

    val waterMarkType: WaterMarkType
): Parcelable {
    /**
     * Each switch comes back as true when its byte is nonzero. The type is read by its constant
     * name, so a null string fails at !! and an unknown name makes valueOf throw.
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
        WaterMarkType.valueOf(parcel.readString()!!)) {
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor, or every
     * later value is read into the wrong field. Nullable strings are passed straight through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bid)
        parcel.writeString(height)
        parcel.writeByte(if (heightSwitch) 1 else 0)
        parcel.writeString(weight)
        parcel.writeByte(if (weightSwitch) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeByte(if (citySwitch) 1 else 0)
        parcel.writeString(date)
        parcel.writeByte(if (dateSwitch) 1 else 0)
        parcel.writeString(week)
        parcel.writeString(age)
        parcel.writeByte(if (ageSwitch) 1 else 0)
        parcel.writeString(sex)
        parcel.writeByte(if (sexSwitch) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (nameSwitch) 1 else 0)
        parcel.writeString(content)
        parcel.writeByte(if (contentSwitch) 1 else 0)
        // Only the name is stored, so renaming a constant breaks parcels written earlier, while
        // reordering constants does not.
        parcel.writeString(waterMarkType.name)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel.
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
