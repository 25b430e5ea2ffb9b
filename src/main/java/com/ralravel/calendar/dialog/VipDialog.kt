/*
 * Shows a membership prompt from dialog_vip on a transparent window background. It has two
 * buttons: one closes the dialog, and the other closes it and opens openVipActivity.
 */
package com.ralravel.calendar.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.gtdev5.geetolsdk.mylibrary.widget.BaseDialog
import com.ralravel.calendar.R
import com.ralravel.calendar.ui.activitys.openVipActivity

class VipDialog(context: Activity) : BaseDialog(context) {
    override fun getContentViewId(): Int {
        return R.layout.dialog_vip
    }

    override fun init() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The back key and outside touches do not close it, so the user has to choose one of the
        // two buttons.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_dismiss).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, openVipActivity::class.java))
        }
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.9F
    }


}
