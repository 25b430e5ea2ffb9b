// Stand-in for the geetolsdk BaseDialog: a dialog of one layout, a width share of the screen and optional enter/exit animations.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialog extends Dialog {
    private View mContentView;
    private boolean mExiting;

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract AnimatorSet setEnterAnim();

    protected abstract AnimatorSet setExitAnim();

    protected abstract float setWidthScale();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = getLayoutInflater().inflate(getContentViewId(), null);
        setContentView(mContentView);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * setWidthScale()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.setTarget(mContentView);
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        if (exit == null || mContentView == null) {
            super.dismiss();
            return;
        }
        if (mExiting) return;
        mExiting = true;
        exit.setTarget(mContentView);
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExiting = false;
                BaseDialog.super.dismiss();
            }
        });
        exit.start();
    }
}
