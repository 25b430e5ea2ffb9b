/*
 * Shows a centered dialog, opened after a successful new-user withdrawal, whose close and enter
 * buttons both only dismiss it.
 */
package com.ralravel.calendar.readpackage.dialog

import android.view.Gravity
import android.view.View

import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogRuleHintBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment

//新用户红包标准弹窗
class RuleHintDialog : BaseDialogFragment() {

    private lateinit var binding: DialogRuleHintBinding

    override fun getLayoutId(): Int = R.layout.dialog_rule_hint

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(v: View) {
        // requireView() throws if the view has not been created yet.
        binding = DialogRuleHintBinding.bind(requireView())
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnEnter.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
