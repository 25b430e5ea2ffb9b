/*
 * Fetches the red packets from a server and shows them in a list, along with a countdown to the
 * next automatic claim. initView wires the buttons and the list, then calls getRedPackage.
 * getRedPackage takes its data from getRedPackageList, which posts on the IO dispatcher, builds
 * the list on Default and hands the result back on Main. If the server does not report the run as
 * finished, getRedPackage starts a CountDownTimer. Each tick redraws the text through
 * countDownText, and onFinish fetches again, so fetching and counting alternate. onDestroy cancels
 * the timer.
 */
package com.ralravel.calendar.readpackage.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.ActivitySnatchRedPackageBinding
import com.ralravel.calendar.readpackage.adapter.SnatchRedPackageAdapter
import com.ralravel.calendar.readpackage.adapter.SnatchRedPackageDecoration
import com.ralravel.calendar.readpackage.bean.RedPackageInfo
import com.ralravel.calendar.readpackage.dialog.RedPackageHintDialog
import com.ralravel.calendar.readpackage.utils.HttpManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SnatchRedPackageActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * This is the only running timer. startTime and stopTimer cancel it before replacing or
     * dropping it, so at most one timer ticks.
     */
    private var mCountDown: CountDownTimer? = null
    private lateinit var binding: ActivitySnatchRedPackageBinding
    private val mAdapter: SnatchRedPackageAdapter = SnatchRedPackageAdapter()

    @SuppressLint("SimpleDateFormat")
    private val mFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * One Date is reused for every tick; countDownText only resets its time.
     */
    private val mDate = Date()
    private var mCountDownNumber: Long = 0

    /**
     * 抢红包自动领红包列表
     * */
    fun getRedPackageList(success: (Pair<MutableList<Int>, RedPackageInfo>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val json = HttpManager.post(
                    "https://calendar.example/user/user/getPublicRedpackList.do",
                    "{}"
                )
                val jsonObject = JSONObject(json)
                // optString gives "" for a missing code, so any code other than "0" ends the
                // coroutine without calling success.
                if (jsonObject.optString("code") != "0") {
                    return@launch
                }
                //解析红包信息
                val redPackageInfo: RedPackageInfo =
                    Gson().fromJson(jsonObject.optJSONObject("data")!!.toString(), RedPackageInfo::class.java)
                //解析红包列表
                val redPackageList = withContext(Dispatchers.Default) {
                    val list = mutableListOf<Int>()
                    val count = redPackageInfo.count.toIntOrNull() ?: 0
                    val publicRedpackNum = redPackageInfo.publicRedpackNum.toIntOrNull() ?: 0
                    // One entry per packet: 0 for the first publicRedpackNum indexes and 1 for the
                    // rest. With count "5" and publicRedpackNum "2" the list is [0,0,1,1,1]. A
                    // count that is not numeric becomes 0, which gives an empty list.
                    for (index in 0 until count) {
                        list.add(if (index < publicRedpackNum) 0 else 1)
                    }
                    list
                }
                // success runs on the main thread because its callback updates views.
                withContext(Dispatchers.Main) {
                    success.invoke(redPackageList to redPackageInfo)
                }
            } catch (e: Exception) {
                // A failed request or an answer that is not JSON leaves the list as it is, as a
                // refusal does.
            }
        }
    }

    private fun getRedPackage() {
        getRedPackageList {
            // The callback can arrive after the activity is gone, so views are touched only while
            // it is alive.
            if (!this.isDestroyed) {
                mAdapter.setNewData(it.first)
                // Compares the raw strings, so "5" and "05" count as different.
                val isFinish =
                    it.second.count == it.second.publicRedpackNum || it.second.publicRedpackType == "2"
                if (!isFinish) {
                    binding.tvTotalSize.text =
                        "系统已帮您自动领取红包(${it.second.publicRedpackNum}个)\n 有机会中签次日进行发放"
                    // A djsTime of "0" fetches again at once with no timer. A djsTime that is not
                    // numeric falls back to 60 seconds.
                    if(it.second.djsTime == "0") {
                        getRedPackage()
                    } else {
                        startTime(it.second.djsTime.toIntOrNull()?.toLong() ?: 60L)
                    }
                } else {
                    binding.tvTotalSize.text =
                        "看视频累计获得红包(${it.second.publicRedpackNum}个)\n有机会中签次日进行发放"
                    binding.tvCountDown.visibility = View.GONE
                }
                // Runs in both branches. It shows a placeholder until the timer's first onTick
                // redraws the text.
                binding.tvCountDown.text = "下一个自动领取倒计时：_"
            }
        }
    }

    private fun initView() {
        binding.btnBack.setOnClickListener(this)
        binding.tvHdgz.setOnClickListener(this)
        binding.recyclerViewRedPackage.itemAnimator = null
        binding.recyclerViewRedPackage.setHasFixedSize(true)
        binding.recyclerViewRedPackage.addItemDecoration(SnatchRedPackageDecoration())
        binding.recyclerViewRedPackage.adapter = mAdapter
        // The first fetch starts only after the adapter is attached, so setNewData has a list to
        // fill.
        getRedPackage()
    }

    // time is given in seconds
    private fun startTime(time: Long) {
        mCountDown?.let {
            it.cancel()
            mCountDown = null
        }
        // The total is given in milliseconds with a one-second interval, so a time of 60 gives
        // 60000 ms and one redraw per second.
        mCountDown = object : CountDownTimer(time * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                mCountDownNumber = millisUntilFinished
                countDownText(millisUntilFinished)
            }

            override fun onFinish() {
                mCountDownNumber = 0
                countDownText(0)
                // Draws 00:00 and then fetches again, which may start the next timer.
                getRedPackage()
            }

        }
        mCountDown?.start()
    }

    private fun countDownText(time: Long) {
        mDate.time = time
        val sb = SpannableStringBuilder("下一个自动领取倒计时：")
        val start = sb.length
        sb.append(mFormat.format(mDate))
        // The span covers only the appended time. The true flag reads 20 as dip. Fake bold is set
        // in both measure and draw, so the measured width matches the drawn text.
        sb.setSpan(object : AbsoluteSizeSpan(20, true) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isFakeBoldText = true
            }

            override fun updateMeasureState(ds: TextPaint) {
                super.updateMeasureState(ds)
                ds.isFakeBoldText = true
            }
        }, start, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvCountDown.text = sb
    }

    private fun stopTimer() {
        mCountDown?.let {
            it.cancel()
            mCountDown = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        binding = ActivitySnatchRedPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // The timer is cancelled before super, so an onFinish cannot start a fetch after
        // destruction. Fetches already in flight are caught by the isDestroyed check.
        stopTimer()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // A null view matches neither branch and does nothing.
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.tv_hdgz -> {
                RedPackageHintDialog.showDialog(
                    supportFragmentManager,
                    getString(R.string.str_hdgz),
                    "我知道了",
                    "红包雨活动规则"
                )
            }
        }
    }
}
