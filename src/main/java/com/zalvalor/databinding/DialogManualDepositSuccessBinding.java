/*
 * Provides typed references to the close icon, message text and OK button of the manual-deposit
 * success dialog, plus static ways to inflate or bind that layout. The short bind and inflate
 * forms insert DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * overloads call ViewDataBinding with R.layout.dialog_manual_deposit_success and cast whatever
 * binding comes back to this class. All three view fields are final and filled once when the
 * constructor runs.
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

public abstract class DialogManualDepositSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvMessage;

  public DialogManualDepositSuccessBinding(Object _bindingComponent, View _root,
      MaterialButton btnOk, AppCompatImageView ivClose, MaterialTextView tvMessage) {
    // The trailing 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  public static DialogManualDepositSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view comes back unattached because no parent is given, so showing it is left to the
   * caller.
   */
  @NonNull
  public static DialogManualDepositSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManualDepositSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogManualDepositSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_manual_deposit_success);
  }

  /**
   * Passing a parent with attachToRoot true adds the inflated tree to it; with false, the parent
   * only shapes layout parameters.
   */
  @NonNull
  public static DialogManualDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManualDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogManualDepositSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_manual_deposit_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogManualDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogManualDepositSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_manual_deposit_success, null, false, component);
  }
}
