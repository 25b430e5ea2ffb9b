/*
 * Carries VIP offer fields read by their JSON names, with two null-by-default spannable strings
 * kept alongside for display text.
 */
package com.ralravel.calendar.readpackage.bean

import android.text.SpannableStringBuilder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VipData(
        @SerializedName("publicVipTitle") val publicVipTitle: String,
        @SerializedName("publicVipMonthPrice") val publicVipMonthPrice: String,
        @SerializedName("publicVipContent") val publicVipContent: String,
        @SerializedName("publicVipAmout") val publicVipAmout: String,
        @SerializedName("publicVipList") val publicVipList: List<VipDataList>,
        @Expose(serialize = false, deserialize = false) var titleStr: SpannableStringBuilder? = null,
        @Expose(serialize = false, deserialize = false) var desStr: SpannableStringBuilder? = null
)
