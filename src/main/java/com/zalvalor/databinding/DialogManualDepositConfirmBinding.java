/*
 * Exposes the close icon, message text and proceed button of the manual-deposit confirmation
 * dialog, and creates or attaches bindings for that layout. The no-component bind and inflate
 * calls add DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads hand R.layout.dialog_manual_deposit_confirm to ViewDataBinding.bind or inflateInternal
 * and cast the result to this class. The three public view references are final and set once by
 * the constructor.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

public abstract class DialogManualDepositConfirmBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvMessage;

  public DialogManualDepositConfirmBinding(Object _bindingComponent, View _root,
      MaterialButton btnProceed, AppCompatImageView ivClose, MaterialTextView tvMessage) {
    // Zero observed local fields are declared because the layout binds no observable data.
    super(_bindingComponent, _root, 0);
    this.btnProceed = btnProceed;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  public static DialogManualDepositConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent with attachToRoot false, so the new view is returned detached for the
   * caller to place.
   */
  @NonNull
  public static DialogManualDepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManualDepositConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogManualDepositConfirmBinding) ViewDataBinding.bind(component, view, R.layout.dialog_manual_deposit_confirm);
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller still adds the
   * view.
   */
  @NonNull
  public static DialogManualDepositConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManualDepositConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogManualDepositConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_manual_deposit_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogManualDepositConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogManualDepositConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_manual_deposit_confirm, null, false, component);
  }
}
