/*
 * Gives typed access to the six views of the dialog_vip_protocol_flow layout. These include an
 * AutoProtocolButton in the sbOk slot and two ShapeTextViews named start and end. Static factories
 * build the object from a LayoutInflater or an existing view. Overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the forms that take one.
 * Those forms cast the result of ViewDataBinding.n or ViewDataBinding.i for this layout id. The
 * subclass constructor passes in the resolved views, which are then fixed as final fields.
 */
package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.ralravel.calendar.R;
import com.ralravel.calendar.readpackage.ui.AutoProtocolButton;

public abstract class DialogVipProtocolFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoProtocolButton sbOk;

  @NonNull
  public final ShapeTextView stvEnd;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the view slot order; the subclass reads slots 2, 6, 5, 4, 3,
   * 1 to fill these six arguments in sequence.
   */
  protected DialogVipProtocolFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, AutoProtocolButton sbOk, ShapeTextView stvEnd, ShapeTextView stvStart,
      ScrollView svScroll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sbOk = sbOk;
    this.stvEnd = stvEnd;
    this.stvStart = stvStart;
    this.svScroll = svScroll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVipProtocolFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipProtocolFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipProtocolFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id produces a DialogVipProtocolFlowBinding; any other
    // type throws ClassCastException.
    return (DialogVipProtocolFlowBinding) ViewDataBinding.n(inflater, R.layout.dialog_vip_protocol_flow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipProtocolFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller must add it
    // to a container itself.
    return (DialogVipProtocolFlowBinding) ViewDataBinding.n(inflater, R.layout.dialog_vip_protocol_flow, null, false, component);
  }

  public static DialogVipProtocolFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipProtocolFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a dialog_vip_protocol_flow layout for the cast to
    // succeed.
    return (DialogVipProtocolFlowBinding) ViewDataBinding.i(component, view, R.layout.dialog_vip_protocol_flow);
  }
}
