/*
 * Shows a bottom-anchored dialog that describes a VIP plan's trial and renewal terms, then
 * requests a payment deduction and passes the returned authorization URL to Alipay. showDialog
 * stores the VipDataList under the "data" argument key. initView reads it back to fill the two
 * text rows, and onClick reads it again to build the request amount. The request runs in payJob,
 * which onDestroyView cancels. When the Alipay hand-off succeeds, the dialog dismisses itself and
 * finishes its host activity.
 */
package com.ralravel.calendar.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogVipProtocolFlowBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.bean.VipDataList
import com.ralravel.calendar.readpackage.utils.AppInstance
import com.ralravel.calendar.readpackage.utils.HttpManager
import com.ralravel.calendar.readpackage.utils.TextSizeColorSpan

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class VipProtocolFlowDialog : BaseDialogFragment(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_protocol_flow
    }

    /**
     * Bound in initView from the already inflated view, so it must not be read before initView
     * runs.
     */
    private lateinit var binding: DialogVipProtocolFlowBinding


    // Opens the Alipay signing page with the parameters that follow ".do?" in the auth URL
    @SuppressLint("QueryPermissionsNeeded")
    fun authAliPay(param: String, context: Context): Boolean {
        val params = param.split(".do?")
        val container= "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=${
            URLEncoder.encode(
                params[1], "utf-8"
            )
        }"
        // NEW_TASK lets the intent start from the non-activity context that onClick passes, the
        // application.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(container)).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        // Checks that an installed app handles the alipays scheme. If none does, a toast asks for
        // Alipay and false tells the caller to keep the dialog and activity open.
        return if (intent.resolveActivity(requireActivity().packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            Toast.makeText(requireContext(), "请安装支付宝", Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * The start row shows its title, a colon and the price text styled by TextSizeColorSpan across
     * its whole length. The end row is plain text. Callers pass the formatted dates as titles.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTime(startTitle:String,startPrice:String,endTitle:String,endPrice:String){
        val price = SpannableString(startPrice)
        price.setSpan(
            TextSizeColorSpan(
                18, Color.parseColor("#FFD9B986"),
                true
            ),
            0, price.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val sb = SpannableStringBuilder(startTitle)
        sb.append(": ")
        sb.append(price)

        binding.stvStart.text = sb
        binding.stvEnd.text = "$endTitle: $endPrice"
    }
    @SuppressLint("SimpleDateFormat")
    override fun initView(contentView: View) {
        binding = DialogVipProtocolFlowBinding.bind(requireView())
        // The !! means the dialog needs a VipDataList under "data", as showDialog supplies.
        val vipDataList = requireArguments().getParcelable<VipDataList>("data")!!

        val instance = Calendar.getInstance()
        // The same Calendar is formatted for today before days are added to it for the end date,
        // so startTime must be taken first.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        val startTime = sdf.format(instance.time)
        // Only these three exact titles fill the rows; any other title leaves them untouched.
        when (vipDataList.title) {
            "周会员" -> {
                instance.add(Calendar.DATE,7)
                val startPrice="${vipDataList.price}元开启7天试用体验"
                val endTime=sdf.format(instance.time)
                val endPrice="每周${vipDataList.price}元畅享高级会员特权"
                updateTime(startTime,startPrice,endTime,endPrice)
            }

            "季度会员" -> {
                // Quarter and year add fixed day counts, 90 and 365, rather than calendar months
                // or years.
                instance.add(Calendar.DATE,90)

                val startPrice="${vipDataList.price}元开启一季试用体验"
                val endTime=sdf.format(instance.time)
                val endPrice="每季${vipDataList.price}元畅享高级会员特权"
                updateTime(startTime,startPrice,endTime,endPrice)
            }

            "年度会员" -> {
                instance.add(Calendar.DATE,365)
                val startPrice="${vipDataList.price}元开启一年试用体验"
                val endTime=sdf.format(instance.time)
                val endPrice="每年${vipDataList.price}元畅享高级会员特权"
                updateTime(startTime,startPrice,endTime,endPrice)

            }
        }

        binding.ivClose.setOnClickListener(this)
        binding.sbOk.setOnClickListener(this)
    }

    /**
     * Each OK tap launches a new request and overwrites this reference; only the latest job is
     * cancelled later.
     */
    private var payJob: Job? = null

    override fun onClick(v: View) {
        // Only iv_close and the sbOk button get this listener, so every other click starts
        // payment.
        if (v.id == R.id.iv_close) {
            dismiss()
        } else {
            // The request runs on IO, and every UI call switches back to Main. A dialog closed in
            // the meantime cancels it in onDestroyView.
            payJob = GlobalScope.launch(Dispatchers.IO) {
                val vipDataList = requireArguments().getParcelable<VipDataList>("data")!!
                try {
                    // The amount is sent as a string of price.toInt() times 100: a price of 30
                    // gives {"amount":"3000"}.
                    val jsonString = """{"amount":"${vipDataList.price.toInt()*100}"}"""
                    val netJson = HttpManager.post(
                        "https://payapi.example/user/user/deduction.do",jsonString
                    )
                    val jsonObject = JSONObject(netJson)
                    // Success is a "code" field equal to "0"; any other or missing code shows the
                    // failure toast.
                    if (jsonObject.optString("code") == "0") {
                        // A success response without a data object throws here and ends in the
                        // catch with the same toast.
                        val data = jsonObject.optJSONObject("data")!!
                        val authUrl = data.optString("authUrl")
                        withContext(Dispatchers.Main) {
                            // Runs on Main because authAliPay may show a toast and start an
                            // activity.
                            val hasPay = authAliPay(authUrl, AppInstance.application)
                            if (hasPay) {
                                dismiss()
                                requireActivity().finish()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(), "请求失败", Toast.LENGTH_SHORT).show()
                        }

                    }
                } catch (e: Exception) {

                    // Network, JSON and argument errors all end with the same message as a
                    // non-zero code.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "请求失败", Toast.LENGTH_SHORT).show()
                    }
                }

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the job at its next cancellable point, such as a withContext switch, so
        // its UI calls do not run after the view is gone.
        payJob?.cancel()
    }


    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager, data: VipDataList) {
            val dialog = VipProtocolFlowDialog()
            val argumentsBundle = Bundle()
            // This is the key that initView and onClick read back.
            argumentsBundle.putParcelable("data", data)
            dialog.arguments = argumentsBundle
            dialog.show(manager, null)
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}
