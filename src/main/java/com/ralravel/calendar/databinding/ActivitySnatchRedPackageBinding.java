/*
 * Typed handle on the activity_snatch_red_package layout, exposing its back button, RecyclerView
 * and three text views as final fields assigned once by the constructor. Inflation comes in a form
 * that takes a parent and a form without one, and bind wraps an existing view tree. Each short
 * form supplies DataBindingUtil's default component and forwards to its deprecated counterpart.
 * That counterpart obtains the binding from ViewDataBinding under this layout id and casts it. The
 * RecyclerView field still needs a layout manager and an adapter from its user before it shows
 * anything.
 */
package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravel.calendar.R;

public abstract class ActivitySnatchRedPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerViewRedPackage;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHdgz;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * The views come in already resolved, in the fixed order btnBack, recyclerViewRedPackage,
   * tvCountDown, tvHdgz, tvTotalSize, which the subclass matches slot by slot.
   */
  protected ActivitySnatchRedPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerViewRedPackage, TextView tvCountDown, TextView tvHdgz, TextView tvTotalSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerViewRedPackage = recyclerViewRedPackage;
    this.tvCountDown = tvCountDown;
    this.tvHdgz = tvHdgz;
    this.tvTotalSize = tvTotalSize;
  }

  @NonNull
  public static ActivitySnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type; every short inflate form ends
    // here or in the parentless variant below.
    return (ActivitySnatchRedPackageBinding) ViewDataBinding.n(inflater, R.layout.activity_snatch_red_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static ActivitySnatchRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, but no parent and no attachment: the returned root is free for the caller to
    // place.
    return (ActivitySnatchRedPackageBinding) ViewDataBinding.n(inflater, R.layout.activity_snatch_red_package, null, false, component);
  }

  public static ActivitySnatchRedPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static ActivitySnatchRedPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pair the existing view with this binding type
    // instead of inflating a new one.
    return (ActivitySnatchRedPackageBinding) ViewDataBinding.i(component, view, R.layout.activity_snatch_red_package);
  }
}
