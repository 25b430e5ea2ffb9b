/*
 * Dialog that builds one tappable text row per DayChooseBean, in list order, when it is first
 * created. A tap passes that bean's content and remind value to the listener, if one is set, then
 * dismisses the dialog.
 */
package com.ralravel.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.bean.DayChooseBean;

import java.util.List;

/**
 * Lists the reminder choices; a tap reports the choice and closes the dialog.
 */
public class DayChooseDialog extends Dialog {
    private final List<DayChooseBean> beans;
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(String content, int remind);
    }

    public DayChooseDialog(Context context, List<DayChooseBean> beans) {
        super(context);
        this.beans = beans;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_day_choose);
        LinearLayout llDays = findViewById(R.id.ll_days);
        // An empty list gives a dialog with no rows.
        for (DayChooseBean bean : beans) {
            // Inflating with llDays as the parent but not attached gives the row its layout
            // params; addView below attaches it.
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_day_choose, llDays, false);
            tv.setText(bean.getContent());
            tv.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set after the dialog is shown.
                if (listener != null) {
                    listener.onViewClick(bean.getContent(), bean.getRemind());
                }
                dismiss();
            });
            llDays.addView(tv);
        }
    }
}
