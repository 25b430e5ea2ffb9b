/*
 * Base for the splash screen. It only sets the layout; a subclass decides when to start the update
 * check and what showSplashAd does. The check runs asynchronously, so showSplashAd runs later from
 * the callback, once per request.
 */
package com.ralravel.calendar.ui.base;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the layout (the subclass binds its views). initData (first start) and getUpdateInfo load
 * the update info, save it and then call showSplashAd, also when the request fails.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void showSplashAd();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected void initData() {
        getUpdateInfo();
    }

    protected void getUpdateInfo() {
        // Every outcome except onRequestBefore ends in showSplashAd, so the splash goes on whether
        // the request succeeds or not.
        HttpUtils.getInstance().getUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // saveAppData is not called on this path, so no new data is stored.
                showSplashAd();
            }

            @Override
            public void onSuccess(Response response, UpdateBean result) {
                // Saved before showSplashAd is called, so the stored app data is already current
                // when it runs.
                DataSaveUtils.getInstance().saveAppData(result);
                showSplashAd();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showSplashAd();
            }
        });
    }

    protected String[] getPermissions() {
        return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    }

    /**
     * Same as getPermissions, plus WRITE_EXTERNAL_STORAGE.
     */
    protected String[] getPermissions28() {
        return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
