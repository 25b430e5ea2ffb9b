/*
 * Gives typed access to six identified views and a LinearLayout root for a dialog layout that
 * binds no variables. The ids in sViewsWithIds become indices into the array that o builds with
 * size 7. The private constructor casts each entry to its field type and keeps entry 0 as the
 * root. It then calls s and invalidateAll, which sets a single dirty flag that j clears.
 */
package com.ralravel.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralravel.calendar.R;

public class DialogCustomerServiceBindingImpl extends DialogCustomerServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, so the six ids take 1 to 6; ib_close at 6 is the entry cast to
        // ImageView for ibClose.
        sViewsWithIds.put(R.id.ll_withdraw_deposit, 1);
        sViewsWithIds.put(R.id.ll_online_service, 2);
        sViewsWithIds.put(R.id.tv_online_service, 3);
        sViewsWithIds.put(R.id.ll_phone, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.ib_close, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public DialogCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped views; sIncludes is null, so no included layouts are
        // listed.
        this(bindingComponent, root, o(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field order ibClose, llOnlineService, llPhone, llWithdrawDeposit,
        // tvOnlineService, tvPhone, hence indices 6, 2, 4, 1, 3, 5. The 0 is the local field
        // count, which fits p always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        s(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
