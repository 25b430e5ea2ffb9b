/*
 * Concrete binding for activity_open_vip that binds no variables and watches no fields. Its
 * constructor collects the ten id-bearing views plus the root into an array, casts each slot into
 * the parent's typed fields, and sets a single dirty bit. The rebind step j just clears that bit,
 * since there is nothing to write to the views.
 */
package com.ralravel.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralravel.calendar.R;

public class ActivityOpenVipBindingImpl extends ActivityOpenVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so view slots run from 1 to 10 and the array size passed
        // below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_vip, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.cl_hyzf, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.cl_paytype, 5);
        sViewsWithIds.put(R.id.cl_pay, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
        sViewsWithIds.put(R.id.tv_tip1, 8);
        sViewsWithIds.put(R.id.tv_fwxy, 9);
        sViewsWithIds.put(R.id.tv_xffwxy, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public ActivityOpenVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOpenVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks the slot registered above, e.g. bindings[3] is cl_hyzf and goes to
        // clHyzf; the 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        s(root);
        // Sets the dirty bit so a first binding pass runs and clears it.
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
        // Read under the same lock that invalidateAll and j use to write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores every variable id, always reporting true.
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
