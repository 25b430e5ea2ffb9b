package com.ralravel.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralravel.calendar.R;

/**
 * Typed holder for the id-carrying views of dialog_rule_hint. Each field is final and assigned
 * once.
 */
public abstract class DialogRuleHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  /**
   * btnEnter is a TextView, not a Button, so the layout view with id btn_enter must be a TextView
   * or subclass.
   */
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final RelativeLayout clContent;

  @NonNull
  public final TextView tvAuthTips;

  /**
   * The order must match the subclass's super call. btnEnter and tvAuthTips share a type and could
   * be swapped without a compile error.
   */
  protected DialogRuleHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, TextView btnEnter, RelativeLayout clContent, TextView tvAuthTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.clContent = clContent;
    this.tvAuthTips = tvAuthTips;
  }

  @NonNull
  public static DialogRuleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogRuleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires dialog_rule_hint to produce this binding type.
    return (DialogRuleHintBinding) ViewDataBinding.n(inflater, R.layout.dialog_rule_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRuleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @NonNull
  @Deprecated
  public static DialogRuleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller adds the root to a parent.
    return (DialogRuleHintBinding) ViewDataBinding.n(inflater, R.layout.dialog_rule_hint, null, false, component);
  }

  public static DialogRuleHintBinding bind(@NonNull View view) {
    // Expects a view from dialog_rule_hint, whose id is passed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding component instance if needed.
   */
  @Deprecated
  public static DialogRuleHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRuleHintBinding) ViewDataBinding.i(component, view, R.layout.dialog_rule_hint);
  }
}
