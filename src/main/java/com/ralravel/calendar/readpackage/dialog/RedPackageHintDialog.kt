/*
 * Shows a centered, non-cancelable hint dialog 325dp wide, built through the companion showDialog.
 * That helper packs the title, content and button text into arguments and stores the optional
 * callback in a field. initView reads the arguments: with no title it shows the app icon and close
 * button, otherwise it shows the title text and hides close. Tapping the button runs the callback
 * and then dismisses. Because the callback is not kept in the arguments Bundle, it is not restored
 * if the fragment is recreated.
 */
package com.ralravel.calendar.readpackage.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogRedPackageHintBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.utils.AppUtils
import com.ralravel.calendar.readpackage.utils.PlayerUtils

/**
 * @className: RedPackageHintDialog
 * 提示dialog
 */
class RedPackageHintDialog : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogRedPackageHintBinding

    /**
     * Invoked only by a tv_get click; when it is null the button just dismisses.
     */
    private var mCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_red_package_hint

    override fun getWidth(): Int = PlayerUtils.dp2px(requireContext(), 325F)

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(v: View) {
        binding = DialogRedPackageHintBinding.bind(requireView())
        // Back presses and outside touches do nothing, and with a title the close icon is hidden,
        // so tv_get is then the only way out.
        setCancelable(false)
        binding.apply {
            val title = requireArguments().getString("title")
            // A null or empty title takes the icon branch with a visible close button; any other
            // title replaces it with text.
            if (title.isNullOrEmpty()) {
                sivImage.visibility = View.VISIBLE
                sivImage.setImageDrawable(AppUtils.getIcon(requireContext()))
                ivClose.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
                ivClose.visibility = View.GONE
            }
            // Lets long content scroll inside the TextView instead of being cut off.
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            tvContent.text = requireArguments().getCharSequence("content")
            tvGet.text = requireArguments().getString("btnText")
            tvGet.setOnClickListener(this@RedPackageHintDialog)
            ivClose.setOnClickListener(this@RedPackageHintDialog)
        }
    }

    override fun onClick(v: View) {
        // Clicks from ivClose skip the callback and only dismiss.
        if (v.id == R.id.tv_get) {
            mCallback?.invoke()
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCallback(callback: (() -> Unit)?) {
        mCallback = callback
    }

    companion object {
        /**
         * JvmOverloads gives Java callers overloads that leave out the trailing title and
         * callback.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialog(
            manager: FragmentManager,
            content: CharSequence,
            btnText: String,
            title: String? = null, callback: (() -> Unit)? = null
        ) {
            val redPackageHintDialog = RedPackageHintDialog()
            redPackageHintDialog.arguments = Bundle().apply {
                putString("title", title)
                putCharSequence("content", content)
                putString("btnText", btnText)
            }
            redPackageHintDialog.setCallback(callback)
            // Shown with a null tag and no lookup, so repeated calls can stack several instances.
            redPackageHintDialog.show(manager, null)
        }
    }
}
