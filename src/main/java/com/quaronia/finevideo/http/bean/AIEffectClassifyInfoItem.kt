/*
 * Holds one AI-effect category entry that can be passed between Android components as a Parcelable
 * and shown in a multi-type list through MultiItemEntity. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so any added or reordered field must change in both
 * places.
 */
package com.quaronia.finevideo.http.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class AIEffectClassifyInfoItem(
    val actionType: Int,
    val bgUrl: String,
    val bgUrlSmall: String = "",
    val channels: String,
    val classifyUrl: String,
    val id: String? = "",
    val lockType: Int = 0,
    val name: String,
    val needAd: Int,
    val type: Int,
    var redirectUrl:String? = null,
    // getter renamed so it does not clash with MultiItemEntity.getItemType()
    @get:JvmName("getItemType_2")
    var itemType:Int? = 0,
    var redirectJson:String? = ""
) : Parcelable ,MultiItemEntity{

    /**
     * Returns 0 when itemType is null, so list callers always get a non-null view type.
     */
    override fun getItemType(): Int {
        return itemType ?: 0
    }

    /**
     * Null strings read for non-null fields become empty strings, including id. Only redirectUrl
     * and redirectJson can come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(actionType)
        dest.writeString(bgUrl)
        dest.writeString(bgUrlSmall)
        dest.writeString(channels)
        dest.writeString(classifyUrl)
        dest.writeString(id)
        dest.writeInt(lockType)
        dest.writeString(name)
        dest.writeInt(needAd)
        dest.writeInt(type)
        dest.writeString(redirectUrl)
        // A null itemType is written as 0, so after a round trip it arrives as 0 rather than null.
        dest.writeInt(itemType ?: 0)
        dest.writeString(redirectJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIEffectClassifyInfoItem> {
        override fun createFromParcel(parcel: Parcel): AIEffectClassifyInfoItem {
            return AIEffectClassifyInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<AIEffectClassifyInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
