/*
 * Shows a centered, 300dp-wide customer service dialog that back presses and outside touches
 * cannot close. It reads a CustomerService parcel from its arguments under "data". showDialog puts
 * that parcel in place and shows the dialog under its class-name tag, reusing a fragment already
 * registered under that tag. Clicks go through onClick to a refund request, a phone call that may
 * first ask for CALL_PHONE, or a browser page for online service. The call and browser actions
 * check their value before use.
 */
package com.ralravel.calendar.readpackage.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogCustomerServiceBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.bean.CustomerService
import com.ralravel.calendar.readpackage.utils.HttpManager
import com.ralravel.calendar.readpackage.utils.PlayerUtils
import com.ralravel.calendar.readpackage.utils.withArguments
import com.ralravel.calendar.ui.activitys.BrowserActivity
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils

class CustomerServiceDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogCustomerServiceBinding

    private lateinit var mContent: CustomerService
    override fun initView(v: View) {
        binding = DialogCustomerServiceBinding.bind(requireView())
        isCancelable = false
        // The !! throws if the arguments lack "data", so the dialog must be opened through
        // showDialog or given the same key.
        val data:CustomerService = requireArguments().getParcelable("data")!!
        mContent = data
        binding.run {
            // Only the exact string "1" shows the refund row; every other value hides it.
            if (data.showBtn == "1"){
                llWithdrawDeposit.visibility=View.VISIBLE
            }else{
                llWithdrawDeposit.visibility=View.GONE
            }
            tvPhone.text = "拨打${mContent.onlineStaffNumber}"
            tvOnlineService.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            llWithdrawDeposit.setOnClickListener(this@CustomerServiceDialog)
            llOnlineService.setOnClickListener(this@CustomerServiceDialog)
            llPhone.setOnClickListener(this@CustomerServiceDialog)
            ibClose.setOnClickListener(this@CustomerServiceDialog)
        }
    }

    private fun callPhone(){
        val phone :String? = mContent.onlineStaffNumber
        // An empty number only shows a toast, and the dialog stays open because onClick returns
        // right after callPhone.
        if (phone.isNullOrEmpty()){
            Toast.makeText(requireContext(),"没有设置电话号码",Toast.LENGTH_SHORT).show()
        }else{
            // On Android 6.0 (M) and later, the call is placed only in onRequestPermissionsResult
            // once the user answers. Older versions dial straight away.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //申请权限
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 100)
            } else {

                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:${mContent.onlineStaffNumber}")
                startActivity(intent)
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any first result other than denied counts as granted. An empty result array takes the
        // denied branch. Either way, the dialog closes afterward.
        if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {

            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${mContent.onlineStaffNumber}")
            startActivity(intent)

        } else {

            Toast.makeText(requireContext(), "拨打电话权限被拒绝", Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    private fun customerService(){
        val onlineService :String? = mContent.onlineStaffUrl
        // An empty URL only shows a toast, and onClick still dismisses the dialog afterward.
        if (onlineService.isNullOrEmpty()){
            Toast.makeText(requireContext(),"没有设置在线客服地址",Toast.LENGTH_SHORT).show()
        }else{
            val context: Context = requireActivity()
            val intent = Intent(context, BrowserActivity::class.java)
            intent.withArguments("browser_url" to onlineService,"browser_title" to "客服")
            context.startActivity(intent)
        }
    }

    private fun withdrawDeposit(){
        // An empty string from refund counts as success; any other string is shown as the message
        // itself. The dialog is dismissed right after refund is called, without waiting for this
        // callback.
        HttpManager.refund {
            ToastUtils.showLongToast(
                if (it.isEmpty()){
                    "退款成功"
                }else it
            )
        }
        dismiss()

    }


    /**
     * Withdraw returns early because withdrawDeposit dismisses the dialog itself, and phone because
     * the permission answer dismisses it. Online service falls through to dismiss. Close has no
     * branch, so it only dismisses.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_withdraw_deposit -> {
                withdrawDeposit()
                return
            }
            R.id.ll_phone -> {
                callPhone()
                return
            }
            R.id.ll_online_service -> {
                customerService()
            }
        }
        dismiss()
    }

    override fun getWidth(): Int {
        return PlayerUtils.dp2px(requireContext(), 300f)
    }
    override fun gravity(): Int {
        return Gravity.CENTER
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_customer_service
    }

    companion object {
        @JvmStatic
        fun showDialog(manager: FragmentManager,content: CustomerService) {
            // 判断是否重复创建
            val tag = CustomerServiceDialog::class.java.name
            // The safe cast yields null when no CustomerServiceDialog holds the tag, and then a
            // new one is made.
            var baseDialogFragment = manager.findFragmentByTag(tag) as? CustomerServiceDialog
            if (baseDialogFragment == null) {
                baseDialogFragment = CustomerServiceDialog()
            }
            val args = Bundle()
            args.putParcelable("data",content)
            baseDialogFragment.arguments = args
            // The same class-name tag is used both for the lookup and for show, so the two must
            // stay equal.
            baseDialogFragment.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
