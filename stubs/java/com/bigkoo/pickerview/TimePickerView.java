// Stand-in for Android-PickerView's TimePickerView: a dialog of Android's DatePicker and TimePicker that reports the chosen Date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    /** Shows the pickers; 确定 reports the chosen date with the view given here. */
    public void show(View v) {
        Context context = mBuilder.context;
        boolean[] type = mBuilder.type;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // Any one of year, month or day shows the whole DatePicker, so a column that is turned off
        // still appears, unlike Android-PickerView, which shows or hides each wheel separately.
        if (type[0] || type[1] || type[2]) root.addView(datePicker);
        if (type[3] || type[4]) root.addView(timePicker);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = button(context, "取消", mBuilder.cancelColor);
        Button submit = button(context, "确定", mBuilder.submitColor);
        buttons.addView(cancel);
        buttons.addView(submit);
        root.addView(buttons);
        cancel.setOnClickListener(b -> dialog.dismiss());
        submit.setOnClickListener(b -> {
            Calendar c = Calendar.getInstance();
            // The seconds are always 0 and type[5] is never read, unlike Android-PickerView, which
            // shows a seconds wheel when type[5] is true and reports the seconds picked there.
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            c.set(Calendar.MILLISECOND, 0);
            dialog.dismiss();
            mBuilder.listener.onTimeSelect(c.getTime(), v);
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private Button button(Context context, String text, Integer color) {
        Button button = new Button(context);
        button.setText(text);
        if (color != null) button.setTextColor(color);
        if (mBuilder.contentSize > 0) button.setTextSize(mBuilder.contentSize);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Integer submitColor;
        private Integer cancelColor;
        private int contentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Shown columns: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        // Wheel styling and placement: Android's pickers keep their own look, in a dialog.
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
