/*
 * Concrete binding for activity_snatch_red_package with no variables and no observed fields. The
 * constructor collects the root and five views by id and passes them, typed, to the parent. It
 * also sets one dirty bit, which j later clears without touching any view.
 */
package com.ralravel.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralravel.calendar.R;

public class ActivitySnatchRedPackageBindingImpl extends ActivitySnatchRedPackageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 5 after the root at slot 0, which is why the array size below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_hdgz, 2);
        sViewsWithIds.put(R.id.tv_total_size, 3);
        sViewsWithIds.put(R.id.tv_count_down, 4);
        sViewsWithIds.put(R.id.recycler_view_red_package, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public ActivitySnatchRedPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySnatchRedPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id map: bindings[1] is btn_back, bindings[5] is the RecyclerView, and
        // 4, 2 and 3 are the count-down, hdgz and total-size text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        s(root);
        // Marks the binding dirty so a first pass is scheduled.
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
        // No variable is ever stored; true is returned for any id.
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
