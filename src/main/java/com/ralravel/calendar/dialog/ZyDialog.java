/*
 * Confirm dialog that closes itself, then tells the listener which button was pressed; closing it
 * with Back or an outside tap calls no listener.
 */
package com.ralravel.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ralravel.calendar.R;

/**
 * Asks to confirm a delete; the listener gets true for 确定 and false for 取消.
 */
public class ZyDialog extends Dialog {
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(boolean sure);
    }

    public ZyDialog(Context context) {
        super(context);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zy);
        findViewById(R.id.tv_sure).setOnClickListener(v -> click(true));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> click(false));
    }

    private void click(boolean sure) {
        dismiss();
        // Called without a null check, so setOnViewClickListener must come before any tap.
        listener.onViewClick(sure);
    }
}
