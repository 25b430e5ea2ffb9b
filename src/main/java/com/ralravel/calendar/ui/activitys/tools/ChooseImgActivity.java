/*
 * Shows the current head image and lets the user pick a new one from the gallery. The picked
 * content Uri is stored as a string in SharedPreferenceUtils, and RESULT_OK tells the caller the
 * image changed. Cancelling leaves the stored value and this screen as they were.
 */
package com.ralravel.calendar.ui.activitys.tools;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.shared.SharedPreferenceUtils;

/**
 * Picks the head image from the gallery and saves its address as the user's image.
 */
public class ChooseImgActivity extends BaseActivity {
    /**
     * Lets onActivityResult tell the gallery pick apart from any other result.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_img;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("更换头像");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ImageView ivImg = findViewById(R.id.iv_img);
        // Glide shows the img_user placeholder while the stored image loads.
        Glide.with(this).load(SharedPreferenceUtils.getInstance(this).getImg()).placeholder(R.mipmap.img_user).into(ivImg);
        findViewById(R.id.tv_choose).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or a result without a Uri leaves the screen open and
        // changes nothing.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stored as the Uri's string form, which the Glide call in initViews loads on the next
            // visit.
            SharedPreferenceUtils.getInstance(this).setImg(data.getData().toString());
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
