package com.ralravel.calendar.readpackage.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * 抢红包
 *
 */
data class RedPackageInfo(
        @SerializedName("djsTime") val djsTime: String,
        @SerializedName("count") val count: String,
        @SerializedName("publicRedpackTime") val publicRedpackTime: String,
        @SerializedName("publicRedpackNum") val publicRedpackNum: String,
        @SerializedName("ryInit") val ryInit: String,
        @SerializedName("publicRedpackType") val publicRedpackType: String,
        @SerializedName("publicVipRedpacketTitle") val publicVipRedpacketTitle: String
)
