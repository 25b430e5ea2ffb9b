/*
 * Binds nine views of BirthdayInfoActivity to its fields by id and clears them on unbind.
 * DayRecordActivity looks up the same ids itself with findViewById, so renaming one of these ids
 * affects both screens.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravel.calendar.R;

public class BirthdayInfoActivity_ViewBinding implements Unbinder {
    private BirthdayInfoActivity target;

    @UiThread
    public BirthdayInfoActivity_ViewBinding(BirthdayInfoActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdayInfoActivity target = this.target;
        // Unbinding twice throws, so a binding is cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields stay null until a new binding fills them.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSure = null;
        target.etName = null;
        target.llDate = null;
        target.tvDate = null;
        target.etRemark = null;
        target.llRemind = null;
        target.tvRemind = null;
    }
}
