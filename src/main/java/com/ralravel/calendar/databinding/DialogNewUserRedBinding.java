package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralravel.calendar.R;

/**
 * Typed holder for the id-carrying views of dialog_new_user_red. Fields are final, non-null, and
 * assigned only in the constructor.
 */
public abstract class DialogNewUserRedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGet;

  @NonNull
  public final RelativeLayout dialogRed;

  @NonNull
  public final TextView newRedTitle;

  @NonNull
  public final TextView tvNewUserWithdraw;

  /**
   * Parameter order is fixed by the subclass's super call. The two ImageViews and the two
   * TextViews can be swapped without a compile error, which would mix up the views.
   */
  protected DialogNewUserRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnGet, RelativeLayout dialogRed, TextView newRedTitle,
      TextView tvNewUserWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGet = btnGet;
    this.dialogRed = dialogRed;
    this.newRedTitle = newRedTitle;
    this.tvNewUserWithdraw = tvNewUserWithdraw;
  }

  @NonNull
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the dialog_new_user_red layout to produce this binding type.
    return (DialogNewUserRedBinding) ViewDataBinding.n(inflater, R.layout.dialog_new_user_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return (DialogNewUserRedBinding) ViewDataBinding.n(inflater, R.layout.dialog_new_user_red, null, false, component);
  }

  public static DialogNewUserRedBinding bind(@NonNull View view) {
    // Expects a view from dialog_new_user_red, whose layout id is passed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static DialogNewUserRedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewUserRedBinding) ViewDataBinding.i(component, view, R.layout.dialog_new_user_red);
  }
}
