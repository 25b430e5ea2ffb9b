/*
 * Consent dialog that Back and outside taps cannot dismiss, sized to 85% of the screen width. Each
 * button closes it and then calls the listener: agree calls onConfirm and any other view calls
 * onCancel.
 */
package com.ralravel.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.ralravel.calendar.R;

/**
 * 用户协议与隐私政策弹窗. Its confirm button records consent (is_confirm_user_agreement) unless
 * setButtonText turned that off.
 */
public class AgreementDialog extends Dialog {

    public interface onDialogClickListener {
        void onCancel();

        void onConfirm();
    }

    TextView mHintText;
    PressedTextView tvCancel;
    PressedTextView tvAgree;

    private final onDialogClickListener mListener;
    private boolean mSaveConsent = true;

    public AgreementDialog(Context context, onDialogClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // For example, on a 1080 px wide screen the window is 918 px wide, with a height that fits
        // its content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    /**
     * Writes to the views directly, so they must be set before this runs; the saveConsent value
     * sticks for all later agree clicks.
     */
    public void setButtonText(String cancel, String agree, boolean saveConsent, String hint) {
        tvCancel.setText(cancel);
        tvAgree.setText(agree);
        mSaveConsent = saveConsent;
        mHintText.setText(hint);
    }

    void onClick(View view) {
        dismiss();
        // Any clicked view other than tv_agree is treated as cancel.
        if (view.getId() == R.id.tv_agree) {
            if (mSaveConsent) {
                // Cancel never clears a true value stored earlier.
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
            }
            mListener.onConfirm();
        } else {
            mListener.onCancel();
        }
    }
}
