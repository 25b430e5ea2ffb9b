/*
 * ButterKnife view binding for ToolFragment. The constructor finds the four annotated views in the
 * given root view and writes them straight into the fragment's package-private fields.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type. unbind
 * nulls those fields again and may run only once per binding.
 */
package com.ralravel.calendar.ui.fragment.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.ralravel.calendar.R;

public class ToolFragment_ViewBinding implements Unbinder {
    private ToolFragment target;

    @UiThread
    public ToolFragment_ViewBinding(ToolFragment target, View source) {
        this.target = target;

        target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RecyclerView.class);
        target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolFragment target = this.target;
        // A second unbind throws. target is cleared before the fields, so the binding keeps no
        // reference to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTool = null;
        target.rvTest = null;
        target.scrollView = null;
        target.ivTest = null;
    }
}
