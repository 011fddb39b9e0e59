/*
 * Gives typed access to the three id-bearing views of row_single_digit: the text field etPoints,
 * the nested card ncvSingleDigit and the text view tvSingleDigit. The concrete subclass supplies
 * them to the constructor after mapping the inflated tree, and they are never reassigned. Every
 * static inflate and bind overload resolves R.layout.row_single_digit through ViewDataBinding and
 * casts the result to this type. When no component is passed, it uses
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class RowSingleDigitBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etPoints;

  /**
   * A NeumorphCardView inside the row; the row's root is a separate card that the subclass holds
   * privately.
   */
  @NonNull
  public final NeumorphCardView ncvSingleDigit;

  @NonNull
  public final MaterialTextView tvSingleDigit;

  /**
   * Parameter order is alphabetical and must match the order of the casts in the subclass's super
   * call.
   */
  public RowSingleDigitBinding(Object _bindingComponent, View _root,
      TextInputEditText etPoints, NeumorphCardView ncvSingleDigit, MaterialTextView tvSingleDigit) {
    super(_bindingComponent, _root, 0);
    this.etPoints = etPoints;
    this.ncvSingleDigit = ncvSingleDigit;
    this.tvSingleDigit = tvSingleDigit;
  }

  @NonNull
  public static RowSingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowSingleDigitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_single_digit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the view is returned unattached.
    return (RowSingleDigitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_single_digit, null, false, component);
  }

  public static RowSingleDigitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSingleDigitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from row_single_digit.
    return (RowSingleDigitBinding) ViewDataBinding.bind(component, view, R.layout.row_single_digit);
  }
}
