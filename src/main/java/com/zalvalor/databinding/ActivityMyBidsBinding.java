/*
 * Declares the typed view handles of the my-bids layout and the factory methods that create or
 * attach them. Callers use inflate to build activity_my_bids from scratch, or bind to wrap a root
 * that is already inflated. Both paths go through ViewDataBinding, which returns the concrete
 * subclass, and its constructor fills every public final field once. The fields form eight groups
 * of four, one group each for bid, starline bid, starline result, jackpot bid, jackpot result,
 * fund request, approved credit and approved debit history. The remaining four are a toolbar, a
 * back icon, a title and a scroll view.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;
import com.zalvalor.ui.componant.MarqueeTextView;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityMyBidsBinding extends ViewDataBinding {
  /**
   * Inner layout of each history group. There is one per group, set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final ConstraintLayout clApprovedCreditHistory;

  @NonNull
  public final ConstraintLayout clApprovedDebitHistory;

  @NonNull
  public final ConstraintLayout clBidHistory;

  @NonNull
  public final ConstraintLayout clFundRequestHistory;

  @NonNull
  public final ConstraintLayout clJackpotBidHistory;

  @NonNull
  public final ConstraintLayout clJackpotResultHistory;

  @NonNull
  public final ConstraintLayout clStarlineBidHistory;

  @NonNull
  public final ConstraintLayout clStarlineResultHistory;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Outer card of a history group. The matching field ending in RightArrow is a separate card for
   * the same group.
   */
  @NonNull
  public final NeumorphCardView ncvApprovedCreditHistory;

  @NonNull
  public final NeumorphCardView ncvApprovedCreditHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvApprovedDebitHistory;

  @NonNull
  public final NeumorphCardView ncvApprovedDebitHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvBidHistory;

  @NonNull
  public final NeumorphCardView ncvBidHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvFundRequestHistory;

  @NonNull
  public final NeumorphCardView ncvFundRequestHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvJackpotBidHistory;

  @NonNull
  public final NeumorphCardView ncvJackpotBidHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvJackpotResultHistory;

  @NonNull
  public final NeumorphCardView ncvJackpotResultHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvStarlineBidHistory;

  @NonNull
  public final NeumorphCardView ncvStarlineBidHistoryRightArrow;

  @NonNull
  public final NeumorphCardView ncvStarlineResultHistory;

  @NonNull
  public final NeumorphCardView ncvStarlineResultHistoryRightArrow;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final MaterialToolbar toolbarMyBids;

  @NonNull
  public final MaterialTextView tvApprovedCreditHistory;

  @NonNull
  public final MaterialTextView tvApprovedDebitHistory;

  @NonNull
  public final MaterialTextView tvBidHistory;

  /**
   * The title is the only field typed as the app's MarqueeTextView; every other label is a
   * MaterialTextView.
   */
  @NonNull
  public final MarqueeTextView tvDashboardGameTitle;

  @NonNull
  public final MaterialTextView tvFundRequestHistory;

  @NonNull
  public final MaterialTextView tvJackpotBidHistory;

  @NonNull
  public final MaterialTextView tvJackpotResultHistory;

  @NonNull
  public final MaterialTextView tvStarlineBidHistory;

  @NonNull
  public final MaterialTextView tvStarlineResultHistory;

  /**
   * Parameters follow the same alphabetical order as the fields and are stored without checks. The
   * concrete subclass passes them from its slot array, so swapping two arguments of the same type
   * would bind the wrong view without any error.
   */
  public ActivityMyBidsBinding(Object _bindingComponent, View _root,
      ConstraintLayout clApprovedCreditHistory, ConstraintLayout clApprovedDebitHistory,
      ConstraintLayout clBidHistory, ConstraintLayout clFundRequestHistory,
      ConstraintLayout clJackpotBidHistory, ConstraintLayout clJackpotResultHistory,
      ConstraintLayout clStarlineBidHistory, ConstraintLayout clStarlineResultHistory,
      AppCompatImageView ivBack, NeumorphCardView ncvApprovedCreditHistory,
      NeumorphCardView ncvApprovedCreditHistoryRightArrow, NeumorphCardView ncvApprovedDebitHistory,
      NeumorphCardView ncvApprovedDebitHistoryRightArrow, NeumorphCardView ncvBidHistory,
      NeumorphCardView ncvBidHistoryRightArrow, NeumorphCardView ncvFundRequestHistory,
      NeumorphCardView ncvFundRequestHistoryRightArrow, NeumorphCardView ncvJackpotBidHistory,
      NeumorphCardView ncvJackpotBidHistoryRightArrow, NeumorphCardView ncvJackpotResultHistory,
      NeumorphCardView ncvJackpotResultHistoryRightArrow, NeumorphCardView ncvStarlineBidHistory,
      NeumorphCardView ncvStarlineBidHistoryRightArrow, NeumorphCardView ncvStarlineResultHistory,
      NeumorphCardView ncvStarlineResultHistoryRightArrow, NestedScrollView nsvMain,
      MaterialToolbar toolbarMyBids, MaterialTextView tvApprovedCreditHistory,
      MaterialTextView tvApprovedDebitHistory, MaterialTextView tvBidHistory,
      MarqueeTextView tvDashboardGameTitle, MaterialTextView tvFundRequestHistory,
      MaterialTextView tvJackpotBidHistory, MaterialTextView tvJackpotResultHistory,
      MaterialTextView tvStarlineBidHistory, MaterialTextView tvStarlineResultHistory) {
    // The final 0 tells ViewDataBinding there are no observable local fields to watch, which fits
    // the subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.clApprovedCreditHistory = clApprovedCreditHistory;
    this.clApprovedDebitHistory = clApprovedDebitHistory;
    this.clBidHistory = clBidHistory;
    this.clFundRequestHistory = clFundRequestHistory;
    this.clJackpotBidHistory = clJackpotBidHistory;
    this.clJackpotResultHistory = clJackpotResultHistory;
    this.clStarlineBidHistory = clStarlineBidHistory;
    this.clStarlineResultHistory = clStarlineResultHistory;
    this.ivBack = ivBack;
    this.ncvApprovedCreditHistory = ncvApprovedCreditHistory;
    this.ncvApprovedCreditHistoryRightArrow = ncvApprovedCreditHistoryRightArrow;
    this.ncvApprovedDebitHistory = ncvApprovedDebitHistory;
    this.ncvApprovedDebitHistoryRightArrow = ncvApprovedDebitHistoryRightArrow;
    this.ncvBidHistory = ncvBidHistory;
    this.ncvBidHistoryRightArrow = ncvBidHistoryRightArrow;
    this.ncvFundRequestHistory = ncvFundRequestHistory;
    this.ncvFundRequestHistoryRightArrow = ncvFundRequestHistoryRightArrow;
    this.ncvJackpotBidHistory = ncvJackpotBidHistory;
    this.ncvJackpotBidHistoryRightArrow = ncvJackpotBidHistoryRightArrow;
    this.ncvJackpotResultHistory = ncvJackpotResultHistory;
    this.ncvJackpotResultHistoryRightArrow = ncvJackpotResultHistoryRightArrow;
    this.ncvStarlineBidHistory = ncvStarlineBidHistory;
    this.ncvStarlineBidHistoryRightArrow = ncvStarlineBidHistoryRightArrow;
    this.ncvStarlineResultHistory = ncvStarlineResultHistory;
    this.ncvStarlineResultHistoryRightArrow = ncvStarlineResultHistoryRightArrow;
    this.nsvMain = nsvMain;
    this.toolbarMyBids = toolbarMyBids;
    this.tvApprovedCreditHistory = tvApprovedCreditHistory;
    this.tvApprovedDebitHistory = tvApprovedDebitHistory;
    this.tvBidHistory = tvBidHistory;
    this.tvDashboardGameTitle = tvDashboardGameTitle;
    this.tvFundRequestHistory = tvFundRequestHistory;
    this.tvJackpotBidHistory = tvJackpotBidHistory;
    this.tvJackpotResultHistory = tvJackpotResultHistory;
    this.tvStarlineBidHistory = tvStarlineBidHistory;
    this.tvStarlineResultHistory = tvStarlineResultHistory;
  }

  /**
   * Inflates the layout with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly and passes null as the parent with false for attach. With no
   * parent, no parent layout params are applied, so the caller must add the root to a hierarchy
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding, so the result is narrowed to this type
    // here.
    return (ActivityMyBidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_bids, null, false, component);
  }

  /**
   * Use this form to inflate against a parent, for example with attachToRoot false so the parent's
   * layout params apply but the view is added later.
   */
  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component. When root is null,
   * LayoutInflater ignores attachToRoot.
   */
  @Deprecated
  @NonNull
  public static ActivityMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyBidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_bids, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_my_bids instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMyBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library knows which binding to build for this view.
    return (ActivityMyBidsBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_bids);
  }
}
