/*
 * Shows a centered new-user red packet dialog whose get button opens an Alipay authorization
 * dialog. A successful authorization code is posted to the server on an IO coroutine, and the
 * outcome comes back on Main. On success it opens RuleHintDialog, posts "refresh" on the default
 * EventBus and dismisses itself; otherwise it shows a toast. The close and get buttons both store
 * "1" under FIRST_INTO_HOME, and the companion helper keeps one instance per fragment manager by
 * class-name tag.
 */
package com.ralravel.calendar.readpackage.dialog

import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alipay.sdk.app.OpenAuthTask
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.ralravel.calendar.R
import com.ralravel.calendar.databinding.DialogNewUserRedBinding
import com.ralravel.calendar.readpackage.basee.BaseDialogFragment
import com.ralravel.calendar.readpackage.utils.AppConfig
import com.ralravel.calendar.readpackage.utils.CacheUtils
import com.ralravel.calendar.readpackage.utils.HttpManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

//新用户红包弹窗
class NewUserRedDialog : BaseDialogFragment() {

    /**
     * Set in initView from the created view, so any use before initView throws because the
     * property is lateinit.
     */
    private lateinit var binding: DialogNewUserRedBinding

    /**
     * Created on first use and then reused, so the auth callback attached in initView stays on the
     * same instance across repeated taps.
     */
    private val mAuthAliDialog by lazy { AlipayAuthDialog() }

    override fun getLayoutId(): Int = R.layout.dialog_new_user_red

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(v: View) {
        binding = DialogNewUserRedBinding.bind(requireView())
        binding.btnClose.setOnClickListener {
            // Close and get both write the same cached value, so either way out of the dialog
            // leaves FIRST_INTO_HOME set.
            CacheUtils.save("FIRST_INTO_HOME", "1")
            dismiss()
        }
        binding.btnGet.setOnClickListener {
            showDialog()
        }

        // Only OpenAuthTask.OK starts the server request with the returned auth code; any other
        // status shows the failure toast.
        mAuthAliDialog.setAuthCallback { resultStatus, msg, aliData ->
            if (resultStatus == OpenAuthTask.OK) {
                //授权成功，请求自己的服务器获取授权结果
                withDrawAuth(aliData) {
                    // The rule dialog is shown through this dialog's fragment manager before
                    // dismiss, because requireFragmentManager throws once the fragment is
                    // detached.
                    if (it) {
                        //成功
                        RuleHintDialog().show(requireFragmentManager(), null)
                        EventBus.getDefault().post("refresh")
                        dismiss()
                    } else {
                        Toast.makeText(requireContext(), "获取授权失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(requireContext(), "授权失败", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun showDialog() {
        CacheUtils.save("FIRST_INTO_HOME", "1")
        mAuthAliDialog.show(requireFragmentManager(), null)
    }

    /**
     * Each withDrawAuth call replaces this reference, so only the latest request is cancelled in
     * onDestroyView.
     */
    private var withdrawJob: Job? = null

    /**
     * Posts the auth code and stored channel on IO. Calls success on Main with true only when the
     * response "code" equals "0", and with false when the request fails.
     */
    private fun withDrawAuth(authCode: String, success: (Boolean) -> Unit) {
        // GlobalScope is not tied to the fragment, so nothing stops this coroutine except
        // cancelling withdrawJob.
        withdrawJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                val json = HttpManager.post(
                    "https://api.example/user/user/newUserRedpackWithdraw.do",
                    JSONObject()
                        .put("auth_code", authCode)
                        .put("channel", SpUtils.getInstance().getString(AppConfig.ALI_APP_CHANNEL).toString())
                        .toString()
                )
                val jsonObject = JSONObject(json)
                // optString gives "" when "code" is missing, which counts as failure.
                val code = jsonObject.optString("code") // 0为成功
                withContext(Dispatchers.Main) {
                    success(code == "0")
                }
            } catch (e: Exception) {
                // A failed request or an answer that is not JSON counts as a refusal.
                withContext(Dispatchers.Main) {
                    success(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A withdrawal still under way reports to no dismissed or recreated dialog.
        withdrawJob?.cancel()
    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager) {
            val tag = NewUserRedDialog::class.java.name
            // Looks the dialog up by its class-name tag, so repeated calls with the same manager
            // reuse one instance.
            var dialog = fragmentManager.findFragmentByTag(tag) as? DialogFragment
            if (dialog == null) {
                dialog = NewUserRedDialog()
            } else {
                // An existing instance whose dialog is missing or already showing is left alone;
                // only a found instance with a hidden dialog is shown again.
                if (dialog.dialog == null || dialog.dialog!!.isShowing) {
                    return
                }
            }
            dialog.show(fragmentManager, tag)
        }
    }
}
