/*
 * Outside taps never close the dialog, but Back still can, because it stays cancelable.
 */
package com.qx.toponads

import android.app.Dialog
import android.content.Context

/** A "加载中" dialog shown while an ad loads. */
class LoadingDialogNew(context: Context) : Dialog(context) {
  init {
    setContentView(R.layout.dialog_loading_new)
    setCanceledOnTouchOutside(false)
  }
}
