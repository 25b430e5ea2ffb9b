/*
 * Binds twelve views of BirthdayActivity's layout to its fields by id, writing them directly, and
 * unbind returns every field to null. The tab strip and the pager are only found here; nothing in
 * this class links one to the other.
 */
package com.ralravel.calendar.ui.activitys.calendar.festival;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralravel.calendar.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
    private BirthdayActivity target;

    @UiThread
    public BirthdayActivity_ViewBinding(BirthdayActivity target, View source) {
        this.target = target;

        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // The view under this id must be a SmartTabLayout, or the typed lookup fails.
        target.smartTablayout = Utils.findRequiredViewAsType(source, R.id.smart_tablayout, "field 'smartTablayout'", SmartTabLayout.class);
        target.vpHoliday = Utils.findRequiredViewAsType(source, R.id.vp_holiday, "field 'vpHoliday'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdayActivity target = this.target;
        // A binding can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding stops holding the
        // activity.
        this.target = null;

        // From here on the activity's fields are null, so listeners that read them must not run
        // after unbind.
        target.ivSearch = null;
        target.ivEdit = null;
        target.ivAdd = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.tvTitle1 = null;
        target.rlSearch = null;
        target.etSearch = null;
        target.ivCancel = null;
        target.ivDelete = null;
        target.smartTablayout = null;
        target.vpHoliday = null;
    }
}
