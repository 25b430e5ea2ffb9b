/*
 * Shows the memo screen: a titled page with a back button, an add row and a vertical list of
 * BirthdayBean entries drawn by MemoAdapter. initViews wires the title and buttons, and
 * initRecyclerView binds the list.
 */
package com.ralravel.calendar.ui.activitys.calendar;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.toolbean.BirthdayBean;
import com.ralravel.calendar.ui.adapter.MemoAdapter;
import com.ralravel.calendar.ui.base.BaseActivity;
import com.ralravel.calendar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 备忘录Activity
 */
public class MemoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rv_memo)
    RecyclerView rvMemo;
    @BindView(R.id.ll_add_memo)
    LinearLayout llAddMemo;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * The list handed to MemoAdapter; it starts empty and nothing in this class adds to it.
     */
    private List<BirthdayBean> memoBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText("备忘录");
        // Back closes the screen, and tapping the add row only shows a long toast.
        ivBack.setOnClickListener(view -> finish());
        llAddMemo.setOnClickListener(view -> ToastUtils.showLongToast("新增备忘录"));
    }

    @Override
    protected void initRecyclerView() {
        // Without a layout manager the RecyclerView lays out nothing; this one stacks rows
        // vertically.
        rvMemo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over memoBeans itself, and no field keeps a reference to it.
        MemoAdapter adapter = new MemoAdapter(memoBeans);
        rvMemo.setAdapter(adapter);
    }
}
