/*
 * Gives typed access to the views of a dialog layout that binds no variables, and tracks a single
 * dirty flag. sViewsWithIds maps each view id to an array index. The public constructor passes
 * that table to o with a size of 6. The private constructor casts the returned entries into the
 * superclass fields, keeps entry 0 as the root, then calls s and invalidateAll.
 */
package com.ralravel.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralravel.calendar.R;

public class DialogAlipayAuthBindingImpl extends DialogAlipayAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is left for the root, so the ids take 1 to 5; each index must agree with the
        // cast applied to that entry in the private constructor.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.ll_tab, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_enter, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public DialogAlipayAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped views; sIncludes is null, so no included layouts are
        // listed.
        this(bindingComponent, root, o(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAlipayAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: bindings[3], the
        // btn_cancel TextView, goes first, then 5, 4, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        s(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 replaces the all-ones starting value, so hasPendingBindings stays true until j
                // resets it under the same lock.
                mDirtyFlags = 0x1L;
        }
        r();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // field changes: this layout observes no fields
    @Override
    protected boolean p(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes bindings: nothing is bound, so only the dirty flags are cleared
    @Override
    protected void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
