/*
 * Gives typed access to the single id-bearing view of row_passbook_header, the MaterialTextView
 * tvPassbookHeader, which the concrete subclass passes in after mapping the view tree. Every
 * static inflate and bind overload resolves R.layout.row_passbook_header through ViewDataBinding
 * and casts the result to this type. Where no component is given, the overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

public abstract class RowPassbookHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvPassbookHeader;

  public RowPassbookHeaderBinding(Object _bindingComponent, View _root,
      MaterialTextView tvPassbookHeader) {
    // 0 local fields, so nothing is observed for changes.
    super(_bindingComponent, _root, 0);
    this.tvPassbookHeader = tvPassbookHeader;
  }

  @NonNull
  public static RowPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only lends layout params unless attachToRoot is true, in which case the new view is also
   * added to it.
   */
  @NonNull
  public static RowPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the cast fails if the layout resolves to a binding outside this
    // hierarchy.
    return (RowPassbookHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_passbook_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPassbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the returned view stands alone.
    return (RowPassbookHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_passbook_header, null, false, component);
  }

  public static RowPassbookHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPassbookHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from row_passbook_header.
    return (RowPassbookHeaderBinding) ViewDataBinding.bind(component, view, R.layout.row_passbook_header);
  }
}
