/*
 * View accessor for the dialog_alipay_auth layout. The cancel and enter text views, the close
 * button, the content container and the tab row are final fields fixed in the constructor. Each
 * static inflate and bind method has a short form that fetches DataBindingUtil's default
 * component. It also has a deprecated form that takes the component as Object, hands it to
 * ViewDataBinding with the layout id and casts the result. Because the fields are final and
 * non-null, callers can set listeners on them right after inflating.
 */
package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralravel.calendar.R;

public abstract class DialogAlipayAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final RelativeLayout clContent;

  @NonNull
  public final LinearLayout llTab;

  /**
   * The five views must arrive in the order btnCancel, btnClose, btnEnter, clContent, llTab;
   * swapping two views of the same type would still compile but assign them to the wrong fields.
   */
  protected DialogAlipayAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ImageButton btnClose, TextView btnEnter, RelativeLayout clContent, LinearLayout llTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.clContent = clContent;
    this.llTab = llTab;
  }

  @NonNull
  public static DialogAlipayAuthBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogAlipayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are forwarded unchanged to ViewDataBinding along with the layout
    // id.
    return (DialogAlipayAuthBinding) ViewDataBinding.n(inflater, R.layout.dialog_alipay_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlipayAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogAlipayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller places the view itself, e.g. as a
    // dialog's content.
    return (DialogAlipayAuthBinding) ViewDataBinding.n(inflater, R.layout.dialog_alipay_auth, null, false, component);
  }

  public static DialogAlipayAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static DialogAlipayAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_alipay_auth; the layout id tells ViewDataBinding
    // which binding to produce.
    return (DialogAlipayAuthBinding) ViewDataBinding.i(component, view, R.layout.dialog_alipay_auth);
  }
}
