/*
 * Shows a centered dialog that back presses and outside touches cannot close. Its enter button
 * calls AlipayAuthUtil.openAliLoginEasy, while close and cancel only dismiss. When AlipayAuthUtil
 * reports back, the dialog dismisses itself and passes code, message and the extracted value to
 * the callback given through setAuthCallback. For any code other than OK, that value is an empty
 * string. The callback must be set before a result arrives, or the lateinit read throws.
 */
package com.ralravel.calendar.readpackage.dialog

import android.view.Gravity
import android.view.View

import com.alipay.sdk.app.OpenAuthTask
import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogAlipayAuthBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.utils.AlipayAuthUtil

class AlipayAuthDialog : BaseDialogFragment() {
    private lateinit var binding: DialogAlipayAuthBinding

    override fun getLayoutId(): Int {
        return R.layout.dialog_alipay_auth
    }


    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * This is built on first use, so the fragment must already be attached, because
     * requireActivity throws otherwise.
     */
    private val alipayAuthUtil by lazy {
        AlipayAuthUtil(requireActivity())
    }


    override fun initView(v: View) {
        binding = DialogAlipayAuthBinding.bind(requireView())
        isCancelable = false
        binding.apply {
            btnEnter.setOnClickListener {
                alipayAuthUtil.openAliLoginEasy()
            }
            btnClose.setOnClickListener { dismiss() }
            btnCancel.setOnClickListener { dismiss() }
        }
        // On 9000, passes on the text after "=>" on the fifth line of alipayData. The data then
        // needs at least five lines, and that line must contain "=>".
        alipayAuthUtil.setAuthCallback { code, msg, alipayData ->
            val alipay = if (code == OpenAuthTask.OK) alipayData.split("\n")[4].split("=>")[1] else ""
            dismiss()
            onAuthCallback(code,msg,alipay)
        }
    }

    private  lateinit var onAuthCallback:((code:Int,msg:String,alipay:String) -> Unit)
    fun setAuthCallback(onAuthCallback:((code:Int,msg:String,alipay:String) -> Unit)) {
        this.onAuthCallback = onAuthCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
