/*
 * Concrete binding for dialog_vip_protocol_flow with no variables or observed fields; its only
 * state is one dirty-flag word. The public constructor asks ViewDataBinding.o for a seven-slot
 * array. Slot 0 is the root ShapeLinearLayout and slots 1–6 are the id'd views. Those slots are
 * cast and passed to the abstract parent, and then all bindings are marked dirty. mDirtyFlags is
 * read and written only while holding this object's monitor: invalidateAll sets it to 1, j resets
 * it to 0, and hasPendingBindings tests it for nonzero.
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
import com.hjq.shape.view.ShapeTextView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.readpackage.ui.AutoProtocolButton;

public class DialogVipProtocolFlowBindingImpl extends DialogVipProtocolFlowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to the array index read in the private constructor; adding a view means adding an
   * entry here, raising the count of 7, and reading the new index.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.sv_scroll, 3);
    sViewsWithIds.put(R.id.stv_start, 4);
    sViewsWithIds.put(R.id.stv_end, 5);
    sViewsWithIds.put(R.id.sb_ok, 6);
  }

  // views
  @NonNull
  private final ShapeLinearLayout mboundView0;

  /**
   * Every bit is set at start, so a pending check before invalidateAll already returns true.
   */
  private long mDirtyFlags = -1L;

  public DialogVipProtocolFlowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogVipProtocolFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 agrees with p returning false for every field id.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (AutoProtocolButton) bindings[6]
        , (ShapeTextView) bindings[5]
        , (ShapeTextView) bindings[4]
        , (ScrollView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ShapeLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    s(root);
    invalidateAll();
  }

  @Override
  protected boolean p(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      // No observed fields exist, so every id reports no change.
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
      // Any nonzero word, whether -1 or 1, counts as pending work.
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
    // Returns true for every id and stores nothing, so callers are never refused.
    return true;
  }
}
