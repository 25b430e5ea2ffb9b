/*
 * Binds fourteen views of MemoActivity's layout to its fields by id, writing into the fields
 * directly, and unbind sets them all back to null. Because the fields are assigned from outside,
 * they must stay non-private, and renaming one means changing both its quoted label and its
 * assignment here.
 */
package com.ralravel.calendar.ui.activitys.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravel.calendar.R;

public class MemoActivity_ViewBinding implements Unbinder {
    private MemoActivity target;

    @UiThread
    public MemoActivity_ViewBinding(MemoActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws with the quoted field name in the
        // message; assignments made before it stay set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.rvMemo = Utils.findRequiredViewAsType(source, R.id.rv_memo, "field 'rvMemo'", RecyclerView.class);
        target.llAddMemo = Utils.findRequiredViewAsType(source, R.id.ll_add_memo, "field 'llAddMemo'", LinearLayout.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemoActivity target = this.target;
        // A binding is single-use: a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the activity.
        this.target = null;

        // After this the activity's fields read null, so code that touches them after unbind must
        // check first.
        target.tvTitle = null;
        target.ivBack = null;
        target.ivEdit = null;
        target.rlSearch = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.ivCancel = null;
        target.ivDelete = null;
        target.tvSearchResult = null;
        target.tvTitle1 = null;
        target.rvMemo = null;
        target.llAddMemo = null;
        target.etMemo = null;
        target.ivAdd = null;
    }
}
