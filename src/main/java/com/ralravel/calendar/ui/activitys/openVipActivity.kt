/*
 * Shows the membership purchase page, hiding the payment sections when the launching intent marks
 * the user as already a member. initView wires the click handlers and starts two background
 * requests on GlobalScope with Dispatchers.IO: one loads the agreement links into mListProtocol,
 * the other loads the plans and styles their text with spans. The plan request switches to the
 * main thread to fill the labels, while the agreement links are stored straight from the IO
 * thread. The pay button and the agreement links do nothing until their request has stored a value
 * in mSelectVip or mListProtocol.
 */
package com.ralravel.calendar.ui.activitys

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jtjsb.barrage.base.BaseActivityKt
import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.ActivityOpenVipBinding
import com.ralravel.calendar.readpackage.bean.VipDataList
import com.ralravel.calendar.readpackage.bean.VipExport
import com.ralravel.calendar.readpackage.dialog.VipProtocolDialog
import com.ralravel.calendar.readpackage.utils.HttpManager
import com.ralravel.calendar.readpackage.utils.TextSizeColorSpan
import com.ralravel.calendar.readpackage.utils.withArguments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class openVipActivity : BaseActivityKt<ActivityOpenVipBinding?>() {
    /**
     * Set to the first plan of the loaded list once getVipData succeeds; while null, the pay
     * button ignores taps.
     */
    var mSelectVip: VipDataList? = null
    /**
     * Holds three URLs in a fixed order: index 0 user agreement, 1 deduction-page agreement, 2
     * sign agreement, as built in getProtocol.
     */
    var mListProtocol: List<String>? = null
    override fun initData() {
    }

    override fun initView() {
        // Only the exact strings "1" and "0" change the page; a missing extra or any other value
        // leaves the layout's default visibility and background.
        val isvip = intent.getStringExtra("isvip")
        if (isvip != null) {
            if (isvip == "1") {
                binding!!.clHyzf.visibility = View.GONE
                binding!!.clPaytype.visibility = View.GONE
                binding!!.clPay.visibility = View.GONE
                binding!!.imgVip.setBackgroundResource(R.mipmap.icon_vip_bg)
            } else if (isvip == "0") {
                binding!!.imgVip.setBackgroundResource(R.mipmap.icon_unvip_bg)
            }
        }
        binding!!.imgBack.setOnClickListener { finish() }

        binding!!.tvXffwxy.setOnClickListener(View.OnClickListener {
            // Index 1 is the deduct-page agreement URL, so the list needs at least two entries
            // before it is read.
            if (mListProtocol != null && mListProtocol!!.size > 1) {
                val intent = Intent(this, BrowserActivity::class.java)
                intent.withArguments("browser_url" to mListProtocol!![1],
                    "browser_title" to "自动续费服务协议")
                startActivity(intent)
            }
        })
        binding!!.tvFwxy.setOnClickListener(View.OnClickListener {
            if (mListProtocol != null && mListProtocol!!.size > 0) {
                val intent = Intent(this, BrowserActivity::class.java)
                // Opens index 2, the sign agreement URL; getProtocol always stores all three
                // entries together, so a non-null list has three.
                intent.withArguments("browser_url" to mListProtocol!![2],
                    "browser_title" to "会员服务协议")
                startActivity(intent)
            }
        })

        // Both requests run in parallel, so either field may be filled first and the pay button
        // may be tapped before any data arrives.
        getVipData();
        getProtocol();
        binding!!.tvPay.setOnClickListener(View.OnClickListener {
            if (mSelectVip != null) {
                VipProtocolDialog.showDialog(supportFragmentManager, mSelectVip!!)
            }
        })
    }

    fun getProtocol() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = HttpManager.post("https://calendar-api.example/user/user/getPackConfig.do",
                    "{}")
                // If "data" is absent, optJSONObject returns null and the next optString call
                // throws, which the catch below absorbs, leaving mListProtocol null.
                val data = JSONObject(result).optJSONObject("data")
                val urls = ArrayList<String>()
                urls.add(data.optString("userAgreement"))
                urls.add(data.optString("deductPageAgreementUrl"))
                urls.add(data.optString("signAgreement"))
                // The list is assigned only after all three entries are added, so readers never
                // see a partial list.
                mListProtocol = urls
            } catch (e: Exception) {
                // A failed request or an answer that is not JSON leaves the page as it is.
            }
        }
    }

    fun getVipData() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result = HttpManager.post("https://calendar-api.example/user/user/getPublicVipList.do",
                    "{}")
                val jobj = JSONObject(result)
                // Any code other than "0" is turned into an exception so that it shares the silent
                // catch path with network and parse failures.
                if (jobj.getString("code") == "0") {
                    val vipExport = Gson().fromJson(jobj.getJSONObject("data").toString(), VipExport::class.java)

                    var vipdata = vipExport.vipData
                    // Title line: the plan title styled at size 20 with a dark colour, followed
                    // directly by the monthly price at size 18.
                    var b = SpannableStringBuilder()
                    val s1: SpannableString = SpannableString(vipdata.publicVipTitle)
                    s1.setSpan(TextSizeColorSpan(20, Color.parseColor("#FF422F32"), true),
                        0,
                        s1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    b.append(s1)
                    val s2: SpannableString = SpannableString(vipdata.publicVipMonthPrice)
                    s2.setSpan(TextSizeColorSpan(18, Color.parseColor("#FF50413B")),
                        0,
                        s2.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    b.append(s2)
                    vipdata.titleStr = b
                    // A fresh builder is needed because titleStr keeps a reference to the previous
                    // one.
                    b = SpannableStringBuilder()
                    val s3: SpannableString = SpannableString(vipdata.publicVipAmout)
                    s3.setSpan(TextSizeColorSpan(20, Color.WHITE, true),
                        0,
                        s3.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    b.append(s3).append("   ")
                    val s4 = SpannableString(vipdata.publicVipContent)
                    s4.setSpan(TextSizeColorSpan(15, Color.parseColor("#FF64533E")),
                        0,
                        s4.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    b.append(s4)
                    vipdata.desStr = b
                    // Price text: currency sign followed by a large white amount
                    for (vipDataList: VipDataList in vipdata.publicVipList) {
                        // For price "30" the text is "￥ 30" of length 4: index 0 is the sign, 1
                        // the space, and the size-40 span from 2 to 4 covers "30".
                        b = SpannableStringBuilder("￥ " + vipDataList.price)
                        b.setSpan(AbsoluteSizeSpan(15, true), 1, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        b.setSpan(TextSizeColorSpan(40, Color.WHITE, true),
                            2,
                            b.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        vipDataList.priceStr = b
                    }
                    // An empty plan list throws IndexOutOfBoundsException here, caught below, so
                    // nothing is selected or shown.
                    mSelectVip = vipdata.publicVipList[0]

                    // View updates must run on the main thread, so only this block leaves the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        binding!!.tvNum.text = vipdata.publicVipList[0].remarks
                        binding!!.tvPay.text = "确认协议并支付" + vipdata.publicVipList[0].priceStr
                        binding!!.tvTip1.text =
                            "会员到期前自动续费" + vipdata.publicVipList[0].remarks + "，可随时取消。取消后将不再\n扣费，且不享受VIP会员服务"
                    }
                } else {
                    throw Exception("http error")
                }
            } catch (e: Exception) {
                // A failed request or an answer that is not JSON leaves the page as it is.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with light icons before the layout is set.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.activity_open_vip)
    }
}
