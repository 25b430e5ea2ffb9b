/*
 * Concrete binding for dialog_vip_protocol that has no variables and no observed fields, so its
 * only state is one dirty-flag word. Construction asks ViewDataBinding.o for a six-slot view
 * array. Slot 0 is the root ShapeLinearLayout and slots 1–5 are the id'd views. It then hands the
 * typed slots to the abstract parent and marks everything dirty. mDirtyFlags is read and written
 * only under this object's monitor: invalidateAll sets it to 1, j sets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ralravel.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.ralravel.calendar.R;

public class DialogVipProtocolBindingImpl extends DialogVipProtocolBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must match the bindings indices read in the private constructor; slot 0 is
   * left for the root, hence the count of 6 below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.sv_scroll, 3);
    sViewsWithIds.put(R.id.tv_protocol, 4);
    sViewsWithIds.put(R.id.sb_ok, 5);
  }

  // views
  @NonNull
  private final ShapeLinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings returns true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DialogVipProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogVipProtocolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 matches p, which reports no change for any field id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ShapeButton) bindings[5]
        , (ScrollView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ShapeLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    s(root);
    // Leaves the flags at 1, so hasPendingBindings is true right after construction until j clears
    // them.
    invalidateAll();
  }

  @Override
  protected boolean p(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    r();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The dirty word is the only state consulted; any nonzero value, 1 or -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores both arguments and returns true for every variable id.
    return true;
  }
}
