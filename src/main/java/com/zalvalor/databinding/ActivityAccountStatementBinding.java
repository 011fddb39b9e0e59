/*
 * Gives the account statement screen typed access to its six views without lookups by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_account_statement, while bind wraps a view already inflated from that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so they act as the
 * deprecated forms do with that default. The fields are assigned once, in the constructor, from
 * the concrete binding's mapped views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

/**
 * Binding for R.layout.activity_account_statement;
 * fields are final and each holds the view whose id matches its name.
 */
public abstract class ActivityAccountStatementBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final RecyclerView rvAccountStatement;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessage;

  public ActivityAccountStatementBinding(Object _bindingComponent, View _root,
      MaterialButton btnNext, AppCompatImageView ivBack, AppCompatImageView ivRotate,
      RecyclerView rvAccountStatement, MaterialToolbar toolbar, MaterialTextView tvMessage) {
    // The zero is the number of observable fields the base class tracks; none are tracked, and
    // onFieldChange in the concrete binding always returns false.
    super(_bindingComponent, _root, 0);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivRotate = ivRotate;
    this.rvAccountStatement = rvAccountStatement;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout parameters apply but the view
   * is not added to it.
   */
  @NonNull
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountStatementBinding>inflateInternal(inflater, R.layout.activity_account_statement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and takes no layout
   * parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountStatementBinding>inflateInternal(inflater, R.layout.activity_account_statement, null, false, component);
  }

  public static ActivityAccountStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base which binding to build for the view; the result is cast back to
   * this type.
   */
  @Deprecated
  public static ActivityAccountStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountStatementBinding)bind(component, view, R.layout.activity_account_statement);
  }
}
