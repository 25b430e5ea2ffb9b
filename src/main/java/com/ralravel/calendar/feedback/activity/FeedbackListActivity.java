/*
 * Screen that lists the user's feedback from HttpUtils and sends new entries. initViews sets up
 * the list and the send button, then fetches the list. A successful send clears the box and
 * fetches again, so the new entry appears. Failed fetches are silent and leave the list as it was,
 * while send failures show a toast.
 */
package com.ralravel.calendar.feedback.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.Feedback;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 意见反馈: the feedback the user has sent, and a box to send more.
 */
public class FeedbackListActivity extends BaseActivity {
    private EditText etFeedback;
    /**
     * Rows show each Feedback's content and time; keeping the adapter as a field lets every load
     * reuse it.
     */
    private final BaseQuickAdapter<Feedback, BaseViewHolder> adapter = new BaseQuickAdapter<Feedback, BaseViewHolder>(R.layout.item_feedback) {
        @Override
        protected void convert(BaseViewHolder holder, Feedback item) {
            holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getTime());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvFeedback = findViewById(R.id.rv_feedback);
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        rvFeedback.setAdapter(adapter);
        etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        // The first fetch starts as soon as the views are set up.
        loadFeedbacks();
    }

    private void loadFeedbacks() {
        HttpUtils.getInstance().getFeedbacks(new BaseCallback<List<Feedback>>() {
            @Override
            public void onRequestBefore() {
            }

            // A failed fetch is ignored, leaving whatever the list already showed.
            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, List<Feedback> feedbacks) {
                // setList replaces the adapter's data, so reloading after a send shows the fresh
                // list without duplicating rows.
                adapter.setList(feedbacks);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void send() {
        // Trimming makes input of only spaces count as empty, and the trimmed text is what gets
        // sent.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        HttpUtils.getInstance().addFeedback(content, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShortToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                // A response can arrive but still report a refusal; the server's message is then
                // shown as it is.
                if (result.isSuccess()) {
                    ToastUtils.showShortToast("提交成功");
                    // The box is cleared only after the server accepts, so a failed send keeps the
                    // text.
                    etFeedback.setText("");
                    loadFeedbacks();
                } else {
                    ToastUtils.showShortToast(result.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Reached with a response and a status code, unlike onFailure, which gets only the
                // request.
                ToastUtils.showShortToast("提交失败");
            }
        });
    }
}
