package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralravel.calendar.R;

/**
 * Typed holder for the id-carrying views of dialog_customer_service. Every field is final and set
 * once in the constructor.
 */
public abstract class DialogCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWithdrawDeposit;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters must arrive in this order. Swapping two same-typed ones, such as the three
   * LinearLayouts, still compiles but binds the wrong views.
   */
  protected DialogCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibClose, LinearLayout llOnlineService, LinearLayout llPhone,
      LinearLayout llWithdrawDeposit, TextView tvOnlineService, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.llOnlineService = llOnlineService;
    this.llPhone = llPhone;
    this.llWithdrawDeposit = llWithdrawDeposit;
    this.tvOnlineService = tvOnlineService;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id here must be the one this class describes.
    return (DialogCustomerServiceBinding) ViewDataBinding.n(inflater, R.layout.dialog_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned views have no parent until the caller adds them.
    return (DialogCustomerServiceBinding) ViewDataBinding.n(inflater, R.layout.dialog_customer_service, null, false, component);
  }

  public static DialogCustomerServiceBinding bind(@NonNull View view) {
    // The view is expected to come from dialog_customer_service, whose id is passed along below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static DialogCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerServiceBinding) ViewDataBinding.i(component, view, R.layout.dialog_customer_service);
  }
}
