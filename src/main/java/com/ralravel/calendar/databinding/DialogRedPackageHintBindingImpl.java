/*
 * Gives typed access to five identified views under a LinearLayout root, one of them a
 * ShapeTextView, for a dialog layout that binds no variables. Entries of the array that o builds
 * from sViewsWithIds are cast into the superclass fields, with entry 0 as the root. A single dirty
 * flag is set by invalidateAll and cleared by j.
 */
package com.ralravel.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralravel.calendar.R;

public class DialogRedPackageHintBindingImpl extends DialogRedPackageHintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 belongs to the root; siv_image at 1 becomes sivImage, and tv_get at 4 becomes
        // the ShapeTextView tvGet.
        sViewsWithIds.put(R.id.siv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_get, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public DialogRedPackageHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, o(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRedPackageHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order ivClose, sivImage, tvContent, tvGet, tvTitle reads indices 5, 1, 3, 4, 2;
        // changing a table index without changing this list would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        s(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 overwrites the all-ones starting value, so hasPendingBindings stays true until
                // j zeroes it.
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
        // Nothing is stored; true is returned for any variable id.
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
