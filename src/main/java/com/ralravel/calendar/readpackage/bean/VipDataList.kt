/*
 * Holds one row of title, price and remarks mapped by Gson names, plus a styled price text and a
 * selection flag set at run time. Parceling writes title, price, remarks and an isSelect byte; the
 * Parcel constructor reads them back in that same order. priceStr is never written, so a copy
 * rebuilt from a Parcel has it null.
 */
package com.ralravel.calendar.readpackage.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipDataList(
        @SerializedName("title")
        val title: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("remarks")
        val remarks: String,
        @Expose(serialize = false, deserialize = false)
        var priceStr : SpannableStringBuilder? = null,
        @Expose(serialize = false, deserialize = false)
        var isSelect : Boolean = false
) : Parcelable {
    /**
     * A null string read from the Parcel becomes an empty one, so the non-null fields always get a
     * value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            isSelect = parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(remarks)
        // This must stay last to match the constructor, which reads one byte and treats any
        // nonzero value as true.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipDataList> {
        override fun createFromParcel(parcel: Parcel): VipDataList {
            return VipDataList(parcel)
        }

        override fun newArray(size: Int): Array<VipDataList?> {
            return arrayOfNulls(size)
        }
    }


}
