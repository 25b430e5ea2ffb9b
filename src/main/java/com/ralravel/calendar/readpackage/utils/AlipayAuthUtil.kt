/*
 * Starts an Alipay account-authorization task and passes its outcome back through a callback.
 * Callers register a three-argument callback with setAuthCallback, then call openAliLoginEasy.
 * That method builds an auth URL from the app id cached in SpUtils and runs OpenAuthTask. When the
 * SDK replies, the result code, message and flattened result bundle go to the callback and to the
 * log, but only while the weak reference still yields the activity.
 */
package com.ralravel.calendar.readpackage.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.alipay.sdk.app.OpenAuthTask
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import java.lang.ref.WeakReference

/**
 *
 * @desc 支付宝授权
 */
class AlipayAuthUtil(private var activity: Activity) {
    /**
     * Must be set through setAuthCallback before a result arrives, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onAuthCallback: (Int, String, String) -> Unit
    /**
     * Flattens a bundle into one "key=>value" line per key, so keys a=1 and b=2 give two lines
     * such as "a=>1" and "b=>2". Line order follows keySet(), and a null bundle gives the literal
     * text "null".
     */
    private fun bundleToString(bundle: Bundle?): String {
        if (bundle == null) {
            return "null"
        }
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            sb.append(key).append("=>")
                .append(bundle[key]).append("\n")
        }
        return sb.toString()
    }

    /**
     * 发起支付宝授权，app_id 从缓存读取，scope 为 auth_user
     */
    fun openAliLoginEasy() {
        val param: MutableMap<String, String> =
            HashMap()
        // The app id is read from SpUtils under AppConfig.ALI_APPID, so it must already be stored
        // when this runs; scope and state are fixed.
        param["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=${
                SpUtils.getInstance().getString(AppConfig.ALI_APPID)
            }&scope=auth_user&state=init"
        val wrActivity = WeakReference<Context>(activity)
        val openAuthTask = OpenAuthTask(activity)
        openAuthTask.execute(
            "__alipaysdkdemo__",
            OpenAuthTask.BizType.AccountAuth,
            param,  {
                    resultCode,
                    resultStr,
                    resultBundle ->  run {
                // A cleared reference drops the result silently, with no callback and no log.
                val context = wrActivity.get()
                if (context != null) {
                    // Every result reaches the callback (9000 is 授权成功); a null result string throws.
                    onAuthCallback.invoke(resultCode, resultStr!!, bundleToString(resultBundle))
                    val result = String.format(
                        "结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, resultStr, bundleToString(resultBundle)
                    )
                    Log.e("openAliLoginEasy", result)
                }
            }
            }, true
        )
    }


    /**
     * 设置授权回调
     */
    fun setAuthCallback(onAuthCallback: (Int, String, String) -> Unit) {
        this.onAuthCallback = onAuthCallback
    }
}
