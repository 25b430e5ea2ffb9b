/*
 * Runs the SMS-code login. The get-code link sends the typed phone to the server, and the login
 * button sends the phone and code together; both inputs are trimmed and checked for emptiness
 * before any request. A reply that parses stores the user id next to the phone and replaces this
 * screen with the home. Any failure only shows a toast and leaves the form as it was.
 */
package com.ralravel.calendar.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.ralravel.calendar.R;
import com.ralravel.calendar.readpackage.utils.HttpManager;
import com.ralravel.calendar.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码登录: the phone gets an SMS code; logging in with it saves the token (HttpManager),
 * user_name (the phone) and user_id, then opens the home.
 */
public class CodeLoginActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(view -> sendCode());
        findViewById(R.id.tv_login).setOnClickListener(view -> login());
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        HttpManager.sendVerifyCode(phone, result -> {
            toast("验证码已发送");
            return null;
        }, e -> {
            toast("验证码发送失败");
            return null;
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The phone is checked before the code, so with both empty only the phone prompt shows.
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        hideSoftInput();
        HttpManager.login(phone, code, result -> {
            try {
                // optString copes with a missing userId, but a body that isn't JSON or lacks a
                // data object throws and ends in 登录失败.
                String userId = new JSONObject(result).getJSONObject("data").optString("userId");
                // Nothing is stored unless parsing got this far, so a failed login leaves earlier
                // values untouched.
                SpUtils.getInstance().putString("user_name", phone);
                SpUtils.getInstance().putString("user_id", userId);
                toast("登录成功");
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes the login screen, so going back from the home does not return
                // to it.
                finish();
            } catch (JSONException e) {
                toast("登录失败");
            }
            return null;
        }, e -> {
            toast("登录失败");
            return null;
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
