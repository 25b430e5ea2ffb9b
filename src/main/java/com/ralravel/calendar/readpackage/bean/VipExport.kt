package com.ralravel.calendar.readpackage.bean

import com.google.gson.annotations.SerializedName

//VIP页面数据
data class VipExport(
        @SerializedName("vipData")
        val vipData: VipData,
        @SerializedName("ryInit")
        val ryInit: String
)
