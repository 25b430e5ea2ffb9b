/*
 * Holds six nullable strings that Gson fills by their serialized names, and lets the object be
 * passed through an Android Parcel. The Parcel is read back by position, not by name, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ralravel.calendar.readpackage.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerService(
        @SerializedName("hasDeductOrder")
        val hasDeductOrder: String?,
        @SerializedName("color")
        val color: String?,
        @SerializedName("showBtn")
        val showBtn: String?,
        @SerializedName("onlineStaffNumber")
        val onlineStaffNumber: String?,
        @SerializedName("onlineStaffUrl")
        val onlineStaffUrl: String?,
        @SerializedName("ryInit")
        val ryInit: String?
) : Parcelable {
    /**
     * Each readString may return null, which the nullable fields accept, so a null written out
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hasDeductOrder)
        parcel.writeString(color)
        parcel.writeString(showBtn)
        parcel.writeString(onlineStaffNumber)
        parcel.writeString(onlineStaffUrl)
        parcel.writeString(ryInit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable mechanism can find it; newArray returns an array of
     * nulls of the requested size for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CustomerService> {
        override fun createFromParcel(parcel: Parcel): CustomerService {
            return CustomerService(parcel)
        }

        override fun newArray(size: Int): Array<CustomerService?> {
            return arrayOfNulls(size)
        }
    }
}
