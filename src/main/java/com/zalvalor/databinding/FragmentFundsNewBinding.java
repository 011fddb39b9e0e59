/*
 * Holds one final reference for each view of the fragment_funds_new layout and offers the ways to
 * get those references from a layout. The layout has a scroll-view root and six matching rows, and
 * each row has a card, a constraint layout, a left-line image, an icon card, a frame, an image and
 * a label. The static factories call into the ViewDataBinding base class: bind wraps a view tree
 * that already exists, while inflate builds the tree from the layout resource. Both cast the base
 * result to this type. The overloads without a component fill in DataBindingUtil's default
 * component, then pass it to the deprecated overloads that take a component.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class FragmentFundsNewBinding extends ViewDataBinding {
  /**
   * There is one ConstraintLayout per row, and each is the container inside that row's outer card;
   * the Impl maps clAddFund, for example, to slot 2, just inside cvAddFund at slot 1.
   */
  @NonNull
  public final ConstraintLayout clAddBankDetails;

  @NonNull
  public final ConstraintLayout clAddFund;

  @NonNull
  public final ConstraintLayout clAddFundHistory;

  @NonNull
  public final ConstraintLayout clFundRequestHistory;

  @NonNull
  public final ConstraintLayout clManualDeposit;

  @NonNull
  public final ConstraintLayout clWithdrawFunds;

  /**
   * These are the six outer row cards, and each is the first view of its row in the Impl's slot
   * order (1, 8, 15, 22, 29, 36).
   */
  @NonNull
  public final NeumorphCardView cvAddBankDetails;

  @NonNull
  public final NeumorphCardView cvAddFund;

  @NonNull
  public final NeumorphCardView cvAddFundHistory;

  @NonNull
  public final NeumorphCardView cvFundRequestHistory;

  @NonNull
  public final NeumorphCardView cvManualDeposit;

  @NonNull
  public final NeumorphCardView cvWithdrawFunds;

  /**
   * There is one FrameLayout per row, and each sits inside that row's icon card and holds its
   * image.
   */
  @NonNull
  public final FrameLayout flAddBankDetails;

  @NonNull
  public final FrameLayout flAddFund;

  @NonNull
  public final FrameLayout flAddFundHistory;

  @NonNull
  public final FrameLayout flFundRequestHistory;

  @NonNull
  public final FrameLayout flManualDeposit;

  @NonNull
  public final FrameLayout flWithdrawFunds;

  /**
   * These are the icon images of the rows, one per row, each inside the matching FrameLayout.
   */
  @NonNull
  public final AppCompatImageView ivAddBankDetails;

  @NonNull
  public final AppCompatImageView ivAddFund;

  @NonNull
  public final AppCompatImageView ivAddFundHistory;

  @NonNull
  public final AppCompatImageView ivFundRequestHistory;

  @NonNull
  public final AppCompatImageView ivManualDeposit;

  @NonNull
  public final AppCompatImageView ivWithdrawFunds;

  /**
   * These are the text labels of the rows, which are the last view of each row in slot order (7,
   * 14, 21, 28, 35, 42).
   */
  @NonNull
  public final MaterialTextView lblAddBankDetails;

  @NonNull
  public final MaterialTextView lblAddFund;

  @NonNull
  public final MaterialTextView lblAddFundHistory;

  @NonNull
  public final MaterialTextView lblFundRequestHistory;

  @NonNull
  public final MaterialTextView lblManualDeposit;

  @NonNull
  public final MaterialTextView lblWithdrawFunds;

  /**
   * These are the icon cards, and note that the fields run alphabetically, so AddFundHistory comes
   * before AddFund here and in the constructor.
   */
  @NonNull
  public final NeumorphCardView ncvAddBankDetailsIcon;

  @NonNull
  public final NeumorphCardView ncvAddFundHistoryIcon;

  @NonNull
  public final NeumorphCardView ncvAddFundIcon;

  @NonNull
  public final NeumorphCardView ncvFundRequestHistoryIcon;

  @NonNull
  public final NeumorphCardView ncvManualDepositIcon;

  @NonNull
  public final NeumorphCardView ncvWithdrawFundsIcon;

  /**
   * This is the root of the layout, which the Impl takes from slot 0 of the mapped view array
   * rather than from its id table.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * These are the left-line images of the rows, one per row, placed right after each row's
   * container in slot order.
   */
  @NonNull
  public final AppCompatImageView viewAddBankDetailsLeftLine;

  @NonNull
  public final AppCompatImageView viewAddFundHistoryLeftLine;

  @NonNull
  public final AppCompatImageView viewAddFundLeftLine;

  @NonNull
  public final AppCompatImageView viewFundRequestHistoryLeftLine;

  @NonNull
  public final AppCompatImageView viewManualDepositLeftLine;

  @NonNull
  public final AppCompatImageView viewWithdrawFundsLeftLine;

  /**
   * The parameters follow the alphabetical field order and not the order of views in the layout.
   * Many neighbouring parameters share a type, so if two ConstraintLayouts or two image views are
   * swapped the call still compiles but puts the wrong view in a field. Any subclass must pass the
   * views in exactly this order.
   */
  public FragmentFundsNewBinding(Object _bindingComponent, View _root,
      ConstraintLayout clAddBankDetails, ConstraintLayout clAddFund,
      ConstraintLayout clAddFundHistory, ConstraintLayout clFundRequestHistory,
      ConstraintLayout clManualDeposit, ConstraintLayout clWithdrawFunds,
      NeumorphCardView cvAddBankDetails, NeumorphCardView cvAddFund,
      NeumorphCardView cvAddFundHistory, NeumorphCardView cvFundRequestHistory,
      NeumorphCardView cvManualDeposit, NeumorphCardView cvWithdrawFunds,
      FrameLayout flAddBankDetails, FrameLayout flAddFund, FrameLayout flAddFundHistory,
      FrameLayout flFundRequestHistory, FrameLayout flManualDeposit, FrameLayout flWithdrawFunds,
      AppCompatImageView ivAddBankDetails, AppCompatImageView ivAddFund,
      AppCompatImageView ivAddFundHistory, AppCompatImageView ivFundRequestHistory,
      AppCompatImageView ivManualDeposit, AppCompatImageView ivWithdrawFunds,
      MaterialTextView lblAddBankDetails, MaterialTextView lblAddFund,
      MaterialTextView lblAddFundHistory, MaterialTextView lblFundRequestHistory,
      MaterialTextView lblManualDeposit, MaterialTextView lblWithdrawFunds,
      NeumorphCardView ncvAddBankDetailsIcon, NeumorphCardView ncvAddFundHistoryIcon,
      NeumorphCardView ncvAddFundIcon, NeumorphCardView ncvFundRequestHistoryIcon,
      NeumorphCardView ncvManualDepositIcon, NeumorphCardView ncvWithdrawFundsIcon,
      NestedScrollView nsvMain, AppCompatImageView viewAddBankDetailsLeftLine,
      AppCompatImageView viewAddFundHistoryLeftLine, AppCompatImageView viewAddFundLeftLine,
      AppCompatImageView viewFundRequestHistoryLeftLine,
      AppCompatImageView viewManualDepositLeftLine,
      AppCompatImageView viewWithdrawFundsLeftLine) {
    // The last argument is the count of observed local fields, and 0 means this binding watches no
    // observable data.
    super(_bindingComponent, _root, 0);
    this.clAddBankDetails = clAddBankDetails;
    this.clAddFund = clAddFund;
    this.clAddFundHistory = clAddFundHistory;
    this.clFundRequestHistory = clFundRequestHistory;
    this.clManualDeposit = clManualDeposit;
    this.clWithdrawFunds = clWithdrawFunds;
    this.cvAddBankDetails = cvAddBankDetails;
    this.cvAddFund = cvAddFund;
    this.cvAddFundHistory = cvAddFundHistory;
    this.cvFundRequestHistory = cvFundRequestHistory;
    this.cvManualDeposit = cvManualDeposit;
    this.cvWithdrawFunds = cvWithdrawFunds;
    this.flAddBankDetails = flAddBankDetails;
    this.flAddFund = flAddFund;
    this.flAddFundHistory = flAddFundHistory;
    this.flFundRequestHistory = flFundRequestHistory;
    this.flManualDeposit = flManualDeposit;
    this.flWithdrawFunds = flWithdrawFunds;
    this.ivAddBankDetails = ivAddBankDetails;
    this.ivAddFund = ivAddFund;
    this.ivAddFundHistory = ivAddFundHistory;
    this.ivFundRequestHistory = ivFundRequestHistory;
    this.ivManualDeposit = ivManualDeposit;
    this.ivWithdrawFunds = ivWithdrawFunds;
    this.lblAddBankDetails = lblAddBankDetails;
    this.lblAddFund = lblAddFund;
    this.lblAddFundHistory = lblAddFundHistory;
    this.lblFundRequestHistory = lblFundRequestHistory;
    this.lblManualDeposit = lblManualDeposit;
    this.lblWithdrawFunds = lblWithdrawFunds;
    this.ncvAddBankDetailsIcon = ncvAddBankDetailsIcon;
    this.ncvAddFundHistoryIcon = ncvAddFundHistoryIcon;
    this.ncvAddFundIcon = ncvAddFundIcon;
    this.ncvFundRequestHistoryIcon = ncvFundRequestHistoryIcon;
    this.ncvManualDepositIcon = ncvManualDepositIcon;
    this.ncvWithdrawFundsIcon = ncvWithdrawFundsIcon;
    this.nsvMain = nsvMain;
    this.viewAddBankDetailsLeftLine = viewAddBankDetailsLeftLine;
    this.viewAddFundHistoryLeftLine = viewAddFundHistoryLeftLine;
    this.viewAddFundLeftLine = viewAddFundLeftLine;
    this.viewFundRequestHistoryLeftLine = viewFundRequestHistoryLeftLine;
    this.viewManualDepositLeftLine = viewManualDepositLeftLine;
    this.viewWithdrawFundsLeftLine = viewWithdrawFundsLeftLine;
  }

  /**
   * Takes the root view of an inflated fragment_funds_new tree and uses the default component. The
   * work happens in the deprecated two-argument bind.
   */
  public static FragmentFundsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the new tree is detached and any layout params on its root are
   * not resolved against a parent.
   */
  @NonNull
  public static FragmentFundsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFundsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast holds only if that
    // lookup gives a FragmentFundsNewBinding subclass, such as the Impl.
    return (FragmentFundsNewBinding)bind(component, view, R.layout.fragment_funds_new);
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root is used only
   * to build the layout params of the inflated root.
   */
  @NonNull
  public static FragmentFundsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFundsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal with the fixed layout id, so this class can only
    // ever inflate fragment_funds_new.
    return (FragmentFundsNewBinding)inflateInternal(inflater, R.layout.fragment_funds_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFundsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the same as the one-argument inflate, but lets the
    // caller pick the component.
    return (FragmentFundsNewBinding)inflateInternal(inflater, R.layout.fragment_funds_new, null, false, component);
  }
}
