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

import com.hjq.shape.view.ShapeTextView;
import com.ralravel.calendar.R;

/**
 * Typed holder for the id-carrying views of dialog_red_package_hint. Fields are final and set
 * once.
 */
public abstract class DialogRedPackageHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView sivImage;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as ShapeTextView, so the layout must use that exact view class for tv_get.
   */
  @NonNull
  public final ShapeTextView tvGet;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order must match the subclass's super call. Two ImageViews and two TextViews could be
   * swapped silently.
   */
  protected DialogRedPackageHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView sivImage, TextView tvContent, ShapeTextView tvGet,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sivImage = sivImage;
    this.tvContent = tvContent;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRedPackageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogRedPackageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires dialog_red_package_hint to produce this binding type.
    return (DialogRedPackageHintBinding) ViewDataBinding.n(inflater, R.layout.dialog_red_package_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedPackageHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogRedPackageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; attaching it is the caller's job.
    return (DialogRedPackageHintBinding) ViewDataBinding.n(inflater, R.layout.dialog_red_package_hint, null, false, component);
  }

  public static DialogRedPackageHintBinding bind(@NonNull View view) {
    // Expects a view from dialog_red_package_hint, whose id is passed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static DialogRedPackageHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedPackageHintBinding) ViewDataBinding.i(component, view, R.layout.dialog_red_package_hint);
  }
}
