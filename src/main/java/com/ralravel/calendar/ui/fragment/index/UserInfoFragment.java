/*
 * Shows the profile tab: login state, avatar, a masked user name, VIP status, and counts of the
 * schedules, notes, to-dos and birthdays stored through LitePal, plus entries to other screens.
 * getLitepalData reads "user_name" from SpUtils and the four tables, then refreshes the header and
 * counters. It runs at the end of initView, after logout, and in every onResume, so counts changed
 * on other screens show on return. onResume also asks HttpManager.isVipEquities, whose answer sets
 * the badge and isVip; the VIP image click forwards isVip as the "isvip" extra. The name and
 * avatar clicks test "user_id", while logout and the header test "user_name".
 */
package com.ralravel.calendar.ui.fragment.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.qx.toponads.AdListener;
import com.qx.toponads.RewardVideoAdUtlis;
import com.ralravel.calendar.R;
import com.ralravel.calendar.dialog.VipDialog;
import com.ralravel.calendar.feedback.activity.FeedbackListActivity;
import com.ralravel.calendar.readpackage.bean.CustomerService;
import com.ralravel.calendar.readpackage.dialog.CustomerServiceDialog;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.toolbean.BackLogBean;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.toolbean.NotepadListBean;
import com.ralravel.calendar.toolbean.ScheduleBean;
import com.ralravel.calendar.ui.activitys.AboutActivity;
import com.ralravel.calendar.ui.activitys.BrowserActivity;
import com.ralravel.calendar.ui.activitys.CodeLoginActivity;
import com.ralravel.calendar.ui.activitys.calendar.daiban.BackLogActivity;
import com.ralravel.calendar.ui.activitys.calendar.festival.BirthdayActivity;
import com.ralravel.calendar.ui.activitys.calendar.note.NotepadActivity;
import com.ralravel.calendar.ui.activitys.calendar.schedule.ScheduleActivity;
import com.ralravel.calendar.ui.activitys.openVipActivity;
import com.ralravel.calendar.ui.activitys.tools.ChooseImgActivity;
import com.ralravel.calendar.ui.base.BaseFragment;
import com.ralravel.calendar.utils.ObservableScrollView;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.crud.DataSupport;

public class UserInfoFragment extends BaseFragment {


    @BindView(R.id.civ_head_portrait)
    CircleImageView civHeadPortrait;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_member_date)
    TextView tvMemberDate;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_richeng)
    TextView tvRicheng;
    @BindView(R.id.ll_richeng)
    LinearLayout llRicheng;
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.ll_jishi)
    LinearLayout llJishi;
    @BindView(R.id.tv_daiban)
    TextView tvDaiban;
    @BindView(R.id.ll_daiban)
    LinearLayout llDaiban;
    @BindView(R.id.tv_jieri)
    TextView tvJieri;
    @BindView(R.id.ll_jieri)
    LinearLayout llJieri;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_lxkf)
    LinearLayout ll_lxkf;
    @BindView(R.id.ll_title)
    TextView llTitle;

    @BindView(R.id.img_vip_my)
    ImageView img_vip_my;
    @BindView(R.id.img_ljkt)
    TextView img_ljkt;

    /**
     * Starts false and changes only when isVipEquities answers; an error sets it back to false. A
     * tap before any answer therefore sends "0".
     */
    boolean isVip = false;


    /**
     * Refreshes the logout row, the four counters, the avatar and the shown name from local
     * storage and the database. Safe to call repeatedly, since it only overwrites view state.
     */
    private void getLitepalData() {
        // The "" default makes a missing key and an empty name both count as logged out.
        String user = SpUtils.getInstance().getString("user_name", "");
        if (TextUtils.isEmpty(user)) {
            llExit.setVisibility(View.GONE);
        } else {
            llExit.setVisibility(View.VISIBLE);
        }

        // Each table is loaded in full and only its size is used.
        List<ScheduleBean> scheduleListBeans = DataSupport.findAll(ScheduleBean.class);
        List<NotepadListBean> notepadListBeans = DataSupport.findAll(NotepadListBean.class);
        List<BackLogBean> backLogBeans = DataSupport.findAll(BackLogBean.class);
        List<BirthdayBean> birthdayBeans = DataSupport.findAll(BirthdayBean.class);
        // Appending "" turns the count into text, because setText(int) would treat the number as a
        // string resource id.
        tvRicheng.setText(scheduleListBeans.size() + "");
        tvJishi.setText(notepadListBeans.size() + "");
        tvDaiban.setText(backLogBeans.size() + "");
        tvJieri.setText(birthdayBeans.size() + "");


        // The login decision uses user; userName only decides which text the header shows.
        String userName = SpUtils.getInstance().getString("user_name");

        if (TextUtils.isEmpty(user)) {
            llExit.setVisibility(View.GONE);
            tvUserName.setText("未登录");
            // Logged out: the bundled default image goes into the avatar, and the name reads
            // "未登录".
            Glide.with(getActivity()).load(R.mipmap.img_user).placeholder(R.mipmap.img_user).into(civHeadPortrait);


        } else {
            llExit.setVisibility(View.VISIBLE);
            // Logged in: the stored avatar image is loaded through Glide, with the default image
            // as placeholder while it loads.
            String img = SharedPreferenceUtils.getInstance(getActivity()).getImg();
            Glide.with(getActivity()).load(img).placeholder(R.mipmap.img_user).into(civHeadPortrait);
            if (TextUtils.isEmpty(userName)) {
                tvUserName.setText("匿名");
            } else {
                // Mask the middle digits of phone-number-length user names
                if (userName.length() >= 11) {
                    // Example: "12345678901" becomes "123****8901". Characters 3 to 6 are replaced
                    // by four stars, and everything from index 7 on is kept, so longer names keep
                    // their full tail.
                    tvUserName.setText(userName.substring(0, 3) + "****" + userName.substring(7));
                } else {
                    tvUserName.setText(userName);
                }

            }
        }
    }


    @Override
    protected void initView() {

        setListeners();
        llRicheng.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ScheduleActivity.class));
        });

        llJieri.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BirthdayActivity.class));
        });

        llJishi.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NotepadActivity.class);
            startActivity(intent);
        });

        llDaiban.setOnClickListener(v -> {
            // The same three-way gate as ToolFragment's to-do entry. "0" opens BackLogActivity,
            // "2" opens it after a reward video closes, "1" shows VipDialog, and other answers do
            // nothing.
            HttpManager.isShowVip("dbtx", new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    if (s.equals("0")) {
                        startActivity(new Intent(getActivity(), BackLogActivity.class));
                    } else if (s.equals("2")) {
                        RewardVideoAdUtlis.INSTANCE.loadAd(requireActivity(), new AdListener() {
                            @Override
                            public void OnAdClicked(@Nullable ATAdInfo aTAdInfo) {

                            }

                            @Override
                            public void OnAdClose(@Nullable ATAdInfo aTAdInfo) {
                                HttpManager.reportVideo();
                                startActivity(new Intent(requireActivity(), BackLogActivity.class));
                            }

                            @Override
                            public void OnAdEnd(@Nullable ATAdInfo aTAdInfo) {

                            }

                            @Override
                            public void OnAdFailed(@Nullable AdError adError) {

                            }

                            @Override
                            public void OnAdReward(@Nullable ATAdInfo aTAdInfo) {

                            }

                            @Override
                            public void OnAdStart(@Nullable ATAdInfo aTAdInfo) {

                            }
                        });
                    } else if (s.equals("1")) {
                        new VipDialog(requireActivity()).show();
                    }

                    return null;
                }
            });
        });

        // Only acts when "user_id" is empty: it shows a toast and opens the login screen. A
        // logged-in tap does nothing.
        tvUserName.setOnClickListener(v -> {
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("user_id", ""))) {
                ToastUtils.showShortToast("账号未登录");
                Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                startActivity(intent);

            }

        });

        // The VIP screen gets "isvip" as the string "1" or "0" from the last known isVip.
        img_vip_my.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), openVipActivity.class);
            if (isVip) {
                intent.putExtra("isvip", "1");
            } else {
                intent.putExtra("isvip", "0");
            }
            startActivity(intent);
        });


        civHeadPortrait.setOnClickListener(v -> {

            if (TextUtils.isEmpty(SpUtils.getInstance().getString("user_id", ""))) {
                ToastUtils.showShortToast("账号未登录");
                startActivity(new Intent(getActivity(), CodeLoginActivity.class));
            } else {
                // Request code 99 opens the image picker. A newly chosen avatar appears when
                // onResume reruns getLitepalData on return.
                startActivityForResult(new Intent(getActivity(), ChooseImgActivity.class), 99);
            }

        });

        llNews.setOnClickListener(v -> {
            // Always shows the fixed "latest version" toast.
            update(0);
        });

        llAbout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            getActivity().startActivity(intent);
        });

        llUser.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra(BrowserActivity.BROWSER_URL, "https://cdn.app.example/calendar/user_agreemen.html");
            intent.putExtra(BrowserActivity.BROWSER_TITLE, "用户协议");
            getActivity().startActivity(intent);
        });

        llPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra(BrowserActivity.BROWSER_URL, "https://cdn.app.example/calendar/privacy_policy.html");
            intent.putExtra(BrowserActivity.BROWSER_TITLE, "隐私政策");
            getActivity().startActivity(intent);
        });

        // Logging out clears "user_name", refreshes the header, then starts the login screen with
        // NEW_TASK and CLEAR_TASK so the existing task's activities are dropped. The host activity
        // is then finished.
        llExit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("user_name", ""))) {
                ToastUtils.showShortToast("账号未登录");
                startActivity(new Intent(getActivity(), CodeLoginActivity.class));
            } else {
                ToastUtils.showShortToast("退出登录成功");
                SpUtils.getInstance().putString("user_name", "");

                getLitepalData();

                Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                getActivity().finish();
            }
        });

        llShare.setOnClickListener(v -> {
            // Sharing needs update data with a non-empty share URL; otherwise the tap does
            // nothing.
            if (DataSaveUtils.getInstance().getUpdate() != null
                    && !TextUtils.isEmpty(DataSaveUtils.getInstance().getUpdate().getShare_url())) {
                String share_url = DataSaveUtils.getInstance().getUpdate().getShare_url();
                GTShareUtils.shareText(getActivity(), "我正在使用【" + getResources().getString(R.string.app_name) + "】，你也赶紧来试试吧！", share_url);
            }
        });

        llFankui.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), FeedbackListActivity.class));

        });


        ll_lxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the customer-service dialog on the host activity's fragment manager, with
                // CustomerService settings fixed here.
                CustomerServiceDialog.showDialog(requireActivity().getSupportFragmentManager(),
                        new CustomerService("0","#FFFFFF",
                                "1","4000000000",
                                "https://kefu.app.example/im_client/?web_plugin_id=YOUR_PLUGIN_ID", "0"));
            }
        });

        // Fills the header and counters once the listeners are in place.
        getLitepalData();


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    public void initData() {

    }


    private void update(int type) {
        Toast.makeText(requireActivity(), "当前为最新版本！", Toast.LENGTH_LONG).show();
    }

    private void setListeners() {

    }


    /**
     * Rereads local data and VIP status on every return to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLitepalData();
        // The success lambda gets a Boolean. true shows the VIP icon and hides img_ljkt, false
        // shows the non-VIP icon and img_ljkt. The error lambda only resets isVip and leaves the
        // icon as it was.
        HttpManager.isVipEquities(
                aBoolean -> {
                    if (aBoolean) {
                        img_vip_my.setBackgroundResource(R.mipmap.icon_vip_my);
                        img_ljkt.setVisibility(View.GONE);
                        isVip = true;
                    } else {
                        img_vip_my.setBackgroundResource(R.mipmap.icon_unvip_my);
                        img_ljkt.setVisibility(View.VISIBLE);
                        isVip = false;
                    }
                    return null;
                }, e -> {
                    isVip = false;
                    return null;
                });
    }
}
