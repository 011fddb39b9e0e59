/*
 * Holds typed references to the views of the activity_manual_deposit layout: a toolbar with a back
 * image and a MarqueeTextView title, amount and UTR text fields, cards, labels, an image and the
 * deposit button. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal with this layout id. Static bind overloads attach to a tree that
 * already exists through ViewDataBinding.bind. In both cases the library supplies the concrete
 * subclass. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * final fields are fixed once the constructor has run.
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
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;
import com.zalvalor.ui.componant.MarqueeTextView;

import soup.neumorphism.NeumorphCardView;

/**
 * Only the views and the state held by ViewDataBinding live here, and no variables are declared
 * for the layout.
 */
public abstract class ActivityManualDepositBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnManualDeposit;

  @NonNull
  public final TextInputEditText edtDepositAmount;

  @NonNull
  public final TextInputEditText edtUTRNo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMDImage;

  @NonNull
  public final MaterialTextView lblManualDepositInstructions;

  @NonNull
  public final MaterialTextView lblOr;

  @NonNull
  public final NeumorphCardView ncvManualDepositBtn;

  @NonNull
  public final NeumorphCardView ncvUTRNo;

  @NonNull
  public final NeumorphCardView ncvWithdrawPoints;

  @NonNull
  public final MaterialToolbar toolbarManualDeposit;

  @NonNull
  public final MarqueeTextView tvDashboardGameTitle;

  @NonNull
  public final MaterialTextView tvUpiId;

  /**
   * Parameters follow alphabetical field order. A subclass must pass views in this exact order,
   * since same-typed pairs such as edtDepositAmount and edtUTRNo, or ivBack and ivMDImage, would
   * swap without any error if misplaced.
   */
  public ActivityManualDepositBinding(Object _bindingComponent, View _root,
      MaterialButton btnManualDeposit, TextInputEditText edtDepositAmount,
      TextInputEditText edtUTRNo, AppCompatImageView ivBack, AppCompatImageView ivMDImage,
      MaterialTextView lblManualDepositInstructions, MaterialTextView lblOr,
      NeumorphCardView ncvManualDepositBtn, NeumorphCardView ncvUTRNo,
      NeumorphCardView ncvWithdrawPoints, MaterialToolbar toolbarManualDeposit,
      MarqueeTextView tvDashboardGameTitle, MaterialTextView tvUpiId) {
    // Passing 0 as the observed-field count means the base class holds no field listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.btnManualDeposit = btnManualDeposit;
    this.edtDepositAmount = edtDepositAmount;
    this.edtUTRNo = edtUTRNo;
    this.ivBack = ivBack;
    this.ivMDImage = ivMDImage;
    this.lblManualDepositInstructions = lblManualDepositInstructions;
    this.lblOr = lblOr;
    this.ncvManualDepositBtn = ncvManualDepositBtn;
    this.ncvUTRNo = ncvUTRNo;
    this.ncvWithdrawPoints = ncvWithdrawPoints;
    this.toolbarManualDeposit = toolbarManualDeposit;
    this.tvDashboardGameTitle = tvDashboardGameTitle;
    this.tvUpiId = tvUpiId;
  }

  @NonNull
  public static ActivityManualDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root itself, for example
    // as screen content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManualDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true puts the new root inside root right away. False only uses root for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManualDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding. The generic type only sets the declared return and checks
    // nothing.
    return ViewDataBinding.<ActivityManualDepositBinding>inflateInternal(inflater, R.layout.activity_manual_deposit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityManualDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityManualDepositBinding>inflateInternal(inflater, R.layout.activity_manual_deposit, null, false, component);
  }

  public static ActivityManualDepositBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_manual_deposit, with view as its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the lookup is keyed on this layout id, so view must come from
    // activity_manual_deposit.
    return (ActivityManualDepositBinding)bind(component, view, R.layout.activity_manual_deposit);
  }
}
