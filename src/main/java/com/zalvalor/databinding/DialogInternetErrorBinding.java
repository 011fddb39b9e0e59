/*
 * Gives typed access to the close icon, message text and OK button of the internet-error dialog
 * layout, and builds bindings for it. Every static factory ends in one of the deprecated
 * overloads, which pass R.layout.dialog_internet_error to ViewDataBinding and cast the result to
 * this type. That cast holds only when the library returns a binding of this class for that
 * layout. The three view fields are assigned once in the constructor and never change.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalvalor.R;

public abstract class DialogInternetErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView txtMessage;

  public DialogInternetErrorBinding(Object _bindingComponent, View _root, MaterialButton btnOk,
      AppCompatImageView ivClose, TextView txtMessage) {
    // Passes 0 as the number of observed local fields because this layout watches no observable
    // values.
    super(_bindingComponent, _root, 0);
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.txtMessage = txtMessage;
  }

  public static DialogInternetErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInternetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInternetErrorBinding)ViewDataBinding.bind(component, view, R.layout.dialog_internet_error);
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true; otherwise root just supplies
   * layout parameters.
   */
  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogInternetErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_internet_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogInternetErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_internet_error, null, false, component);
  }
}
