/*
 * Typed access to the views of the activity_open_vip layout. Each view with an id is a final field
 * set once in the constructor. Static methods either inflate that layout or bind a view already
 * inflated from it. The shorter forms look up DataBindingUtil's default component and pass it to
 * the matching deprecated form, which asks ViewDataBinding for the binding and casts it to this
 * type. Callers therefore keep the same view objects for as long as they hold the binding.
 */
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

public abstract class ActivityOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clHyzf;

  @NonNull
  public final LinearLayout clPay;

  @NonNull
  public final LinearLayout clPaytype;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvFwxy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvXffwxy;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and must be passed in this parameter order, which the subclass follows slot by
   * slot.
   */
  protected ActivityOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clHyzf, LinearLayout clPay, LinearLayout clPaytype, ImageView imgBack, ImageView imgVip, TextView tvFwxy, TextView tvNum, TextView tvPay, TextView tvTip1, TextView tvXffwxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHyzf = clHyzf;
    this.clPay = clPay;
    this.clPaytype = clPaytype;
    this.imgBack = imgBack;
    this.imgVip = imgVip;
    this.tvFwxy = tvFwxy;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvTip1 = tvTip1;
    this.tvXffwxy = tvXffwxy;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOpenVipBinding) ViewDataBinding.n(inflater, R.layout.activity_open_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // wherever it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOpenVipBinding) ViewDataBinding.n(inflater, R.layout.activity_open_vip, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_open_vip, e.g. by setContentView; the layout id
   * passed below names which binding to build.
   */
  public static ActivityOpenVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static ActivityOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenVipBinding) ViewDataBinding.i(component, view, R.layout.activity_open_vip);
  }
}
