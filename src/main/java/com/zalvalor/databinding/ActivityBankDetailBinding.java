/*
 * Gives the bank detail screen typed access to eleven views: a toolbar with a back icon, six text
 * inputs, a NeumorphCardView and two submit buttons. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_bank_detail, while bind wraps a view
 * already inflated from that layout. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent(), so they act as the deprecated forms do with that default.
 * Each field is assigned once, in the constructor, and the argument order decides which view lands
 * in which field.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Binding for R.layout.activity_bank_detail;
 * fields are final and each holds the view whose id matches its name.
 */
public abstract class ActivityBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmitBankDetails;

  @NonNull
  public final MaterialButton btnSubmitPaytmNo;

  @NonNull
  public final NeumorphCardView cardViewConfirmAccountNo;

  @NonNull
  public final TextInputEditText etAccountNo;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etConfirmAccountNo;

  @NonNull
  public final TextInputEditText etHolderName;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etPaytmNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order: etAccountNo comes
   * fourth and etBankName fifth, although the bank name sits later in the layout.
   */
  public ActivityBankDetailBinding(Object _bindingComponent, View _root,
      MaterialButton btnSubmitBankDetails, MaterialButton btnSubmitPaytmNo,
      NeumorphCardView cardViewConfirmAccountNo, TextInputEditText etAccountNo,
      TextInputEditText etBankName, TextInputEditText etConfirmAccountNo,
      TextInputEditText etHolderName, TextInputEditText etIfscCode,
      TextInputEditText etPaytmNumber, AppCompatImageView ivBack, MaterialToolbar toolbar) {
    // The zero is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, 0);
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.btnSubmitPaytmNo = btnSubmitPaytmNo;
    this.cardViewConfirmAccountNo = cardViewConfirmAccountNo;
    this.etAccountNo = etAccountNo;
    this.etBankName = etBankName;
    this.etConfirmAccountNo = etConfirmAccountNo;
    this.etHolderName = etHolderName;
    this.etIfscCode = etIfscCode;
    this.etPaytmNumber = etPaytmNumber;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root's layout parameters apply but the view
   * is not added to it.
   */
  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailBinding>inflateInternal(inflater, R.layout.activity_bank_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and takes no layout
   * parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailBinding>inflateInternal(inflater, R.layout.activity_bank_detail, null, false, component);
  }

  public static ActivityBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base which binding to build; the result is cast back to this type.
   */
  @Deprecated
  public static ActivityBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankDetailBinding)bind(component, view, R.layout.activity_bank_detail);
  }
}
