/*
 * Butter Knife binder for AgreementDialog that finds the hint text and the cancel and agree
 * buttons in a source view tree, then writes them into the dialog's fields. It sends clicks on
 * both buttons to the dialog's single onClick method. The one-argument constructor searches from
 * the window's decor view. It keeps the two button views so that unbind can remove their listeners
 * and null the dialog's fields, and a second call to unbind throws.
 */
package com.ralravel.calendar.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.ralravel.calendar.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View tvCancelView;

  private View tvAgreeView;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // The dialog must already have a window, because its decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or of the wrong type, and the quoted text names
    // the field in that error.
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", PressedTextView.class);
    tvCancelView = view;
    // Butter Knife's debouncing listener drops a second click that arrives in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, so onClick must tell them apart by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", PressedTextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // Guards against a second unbind, since the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintText = null;
    target.tvCancel = null;
    target.tvAgree = null;

    // Removing the listeners drops the anonymous classes' captured reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
