/*
 * A dialog that loads the given page into its web view and passes the user's choice to the
 * callback.
 */
package com.qx.toponads.download

import android.app.Dialog
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.qx.toponads.R

/**
 * Shows the app-info page of a download an ad asks for, and answers the callback: confirm, or
 * cancel (also when the dialog is cancelled with Back).
 */
class DownloadApkConfirmDialogWebView(
  context: Context?,
  url: String?,
  callBack: GDTDownloadFirmInfo.DownloadConfirmCallBack?
) : Dialog(context!!) {
  init {
    setContentView(R.layout.dialog_download_apk_confirm)
    // A null url leaves the web view blank, but the buttons still work.
    url?.let { findViewById<WebView>(R.id.download_confirm_web).loadUrl(it) }
    setOnCancelListener { callBack?.onCancel() }
    // Cancel goes through cancel(), so the cancel listener above reports onCancel exactly once.
    findViewById<View>(R.id.download_confirm_cancel).setOnClickListener { cancel() }
    findViewById<View>(R.id.download_confirm_ok).setOnClickListener {
      // Dismiss, unlike cancel, does not fire the cancel listener, so confirming reports only
      // onConfirm.
      dismiss()
      callBack?.onConfirm()
    }
  }
}
