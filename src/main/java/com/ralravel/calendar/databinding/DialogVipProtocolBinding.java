/*
 * Gives typed access to the five views of the dialog_vip_protocol layout and supplies static
 * factories that build that access from a LayoutInflater or from an existing view. Every overload
 * without a component argument fetches DataBindingUtil's default component and delegates to a form
 * that takes one. Those forms cast whatever ViewDataBinding.n or ViewDataBinding.i returns for
 * this layout id. A subclass constructor supplies the already-resolved views, which are then fixed
 * as final fields.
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

import com.hjq.shape.view.ShapeButton;
import com.ralravel.calendar.R;

public abstract class DialogVipProtocolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeButton sbOk;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass resolves and casts each view before this runs; _localFieldCount goes to the
   * superclass unchanged.
   */
  protected DialogVipProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ShapeButton sbOk, ScrollView svScroll, TextView tvProtocol,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sbOk = sbOk;
    this.svScroll = svScroll;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout id yields a binding of this type; any other type would
    // throw ClassCastException here.
    return (DialogVipProtocolBinding) ViewDataBinding.n(inflater, R.layout.dialog_vip_protocol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root view has no parent until the
    // caller adds it.
    return (DialogVipProtocolBinding) ViewDataBinding.n(inflater, R.layout.dialog_vip_protocol, null, false, component);
  }

  public static DialogVipProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The same cast rule applies as for inflate; the view must be the root of a
    // dialog_vip_protocol layout.
    return (DialogVipProtocolBinding) ViewDataBinding.i(component, view, R.layout.dialog_vip_protocol);
  }
}
