/*
 * Gives typed access to the close icon, title and message text of the notification-info dialog
 * layout, and offers static inflate and bind entry points. The convenience overloads supply
 * DataBindingUtil's default component and defer to the deprecated ones. Those pass
 * R.layout.dialog_notification_info to ViewDataBinding and cast the result back to this type.
 * Unlike the other dialogs this layout exposes no button, only the close icon and two text views,
 * and each field is final and set once in the constructor.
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

import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

public abstract class DialogNotificationInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  public DialogNotificationInfoBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivClose, MaterialTextView tvMessage, MaterialTextView tvTitle) {
    // The 0 declares no observable local fields, since nothing in this layout is watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public static DialogNotificationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the returned root must be added by the caller.
   */
  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotificationInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_notification_info);
  }

  /**
   * The parent is attached to only when attachToRoot is true; otherwise it only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNotificationInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogNotificationInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notification_info, null, false, component);
  }
}
