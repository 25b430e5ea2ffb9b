/*
 * Fills the view fields of a UserInfoFragment from its inflated layout and clears them again. Each
 * lookup throws if the id is missing from source or has another view type, so a complete
 * construction leaves every field non-null. unbind nulls them and may run only once.
 */
package com.ralravel.calendar.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravel.calendar.R;
import com.ralravel.calendar.utils.ObservableScrollView;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private UserInfoFragment target;

    /**
     * Build on the main thread after the layout is inflated, before the fragment touches these
     * fields.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        // civHeadPortrait is bound as CircleImageView, so the layout must use that class at
        // civ_head_portrait.
        target.civHeadPortrait = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'civHeadPortrait'", CircleImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvMemberDate = Utils.findRequiredViewAsType(source, R.id.tv_member_date, "field 'tvMemberDate'", TextView.class);
        // rlInfo is the only RelativeLayout; the other fields are LinearLayouts, TextViews or
        // image views.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        target.tvRicheng = Utils.findRequiredViewAsType(source, R.id.tv_richeng, "field 'tvRicheng'", TextView.class);
        target.llRicheng = Utils.findRequiredViewAsType(source, R.id.ll_richeng, "field 'llRicheng'", LinearLayout.class);
        target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
        target.llJishi = Utils.findRequiredViewAsType(source, R.id.ll_jishi, "field 'llJishi'", LinearLayout.class);
        target.tvDaiban = Utils.findRequiredViewAsType(source, R.id.tv_daiban, "field 'tvDaiban'", TextView.class);
        target.llDaiban = Utils.findRequiredViewAsType(source, R.id.ll_daiban, "field 'llDaiban'", LinearLayout.class);
        target.tvJieri = Utils.findRequiredViewAsType(source, R.id.tv_jieri, "field 'tvJieri'", TextView.class);
        target.llJieri = Utils.findRequiredViewAsType(source, R.id.ll_jieri, "field 'llJieri'", LinearLayout.class);
        target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
        target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llFankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
        // This scrollView is an ObservableScrollView, unlike the NestedScrollView of the same name
        // in CalendarFragment.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // llExit, llKefu and ll_lxkf are each bound to their own id, so all three must exist in
        // the layout.
        target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        // ll_lxkf uses the id as its field name, and the error text uses that name.
        target.ll_lxkf = Utils.findRequiredViewAsType(source, R.id.ll_lxkf, "field 'll_lxkf'", LinearLayout.class);
        // llTitle is a TextView despite its ll prefix.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", TextView.class);
        target.img_vip_my = Utils.findRequiredViewAsType(source, R.id.img_vip_my, "field 'img_vip_my'", ImageView.class);
        // img_ljkt is a TextView, while img_vip_my above is an ImageView.
        target.img_ljkt = Utils.findRequiredViewAsType(source, R.id.img_ljkt, "field 'img_ljkt'", TextView.class);
    }

    /**
     * Overrides of unbind must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoFragment target = this.target;
        // A second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first, so the binding stops referencing the fragment.
        this.target = null;

        // Nulls each field set in the constructor; keep the two lists matched when a view is added
        // or removed.
        target.civHeadPortrait = null;
        target.tvHint = null;
        target.tvMemberDate = null;
        target.rlInfo = null;
        target.tvRicheng = null;
        target.llRicheng = null;
        target.tvJishi = null;
        target.llJishi = null;
        target.tvDaiban = null;
        target.llDaiban = null;
        target.tvJieri = null;
        target.llJieri = null;
        target.llNews = null;
        target.llAbout = null;
        target.llUser = null;
        target.llPrivacy = null;
        target.llShare = null;
        target.llFankui = null;
        target.scrollView = null;
        target.tvUserName = null;
        target.llExit = null;
        target.llKefu = null;
        target.ll_lxkf = null;
        target.llTitle = null;
        target.img_vip_my = null;
        target.img_ljkt = null;
    }
}
