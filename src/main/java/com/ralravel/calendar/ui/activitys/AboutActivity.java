/*
 * Fills the about screen once at creation with a fixed header and with the app name and version
 * name read through AppUtils. The version is shown after 版本号：V, so 1.2.0 appears as 版本号：V1.2.0.
 * The back arrow only finishes the screen.
 */
package com.ralravel.calendar.ui.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.readpackage.utils.AppUtils;
import com.ralravel.calendar.ui.base.BaseActivity;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getName(this));
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + AppUtils.getVersionName(this));
    }
}
