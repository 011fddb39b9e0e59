/*
 * Holds typed references to the views of the fragment_my_bids layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. The class is
 * abstract, so callers get instances only through inflate or bind, and every field is final and
 * set once by the constructor after a subclass has located each view. The views form eight history
 * sections, each made of a card, a constraint layout, a text view and a right-arrow card, all
 * under the scroll view nsvMain. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_my_bids, and overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class FragmentMyBidsBinding extends ViewDataBinding {
  /**
   * One constraint layout per section; the cl, ncv and tv fields of a section share a suffix such
   * as BidHistory or StarlineResultHistory, which is how the three kinds line up.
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

  /**
   * Sixteen cards, two per section: the plain-named card and its RightArrow partner.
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

  /**
   * The layout's root view; the concrete binding reads it from slot 0 of its bindings array.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * One text view per section, eight in all, matching the cl and ncv suffixes.
   */
  @NonNull
  public final MaterialTextView tvApprovedCreditHistory;

  @NonNull
  public final MaterialTextView tvApprovedDebitHistory;

  @NonNull
  public final MaterialTextView tvBidHistory;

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
   * Parameters are ordered alphabetically by field name, not by layout position, and many share a
   * type, so a caller that swaps two of the same type still compiles but stores the wrong view in
   * each field.
   */
  public FragmentMyBidsBinding(Object _bindingComponent, View _root,
      ConstraintLayout clApprovedCreditHistory, ConstraintLayout clApprovedDebitHistory,
      ConstraintLayout clBidHistory, ConstraintLayout clFundRequestHistory,
      ConstraintLayout clJackpotBidHistory, ConstraintLayout clJackpotResultHistory,
      ConstraintLayout clStarlineBidHistory, ConstraintLayout clStarlineResultHistory,
      NeumorphCardView ncvApprovedCreditHistory,
      NeumorphCardView ncvApprovedCreditHistoryRightArrow,
      NeumorphCardView ncvApprovedDebitHistory,
      NeumorphCardView ncvApprovedDebitHistoryRightArrow, NeumorphCardView ncvBidHistory,
      NeumorphCardView ncvBidHistoryRightArrow, NeumorphCardView ncvFundRequestHistory,
      NeumorphCardView ncvFundRequestHistoryRightArrow, NeumorphCardView ncvJackpotBidHistory,
      NeumorphCardView ncvJackpotBidHistoryRightArrow, NeumorphCardView ncvJackpotResultHistory,
      NeumorphCardView ncvJackpotResultHistoryRightArrow,
      NeumorphCardView ncvStarlineBidHistory, NeumorphCardView ncvStarlineBidHistoryRightArrow,
      NeumorphCardView ncvStarlineResultHistory,
      NeumorphCardView ncvStarlineResultHistoryRightArrow, NestedScrollView nsvMain,
      MaterialTextView tvApprovedCreditHistory, MaterialTextView tvApprovedDebitHistory,
      MaterialTextView tvBidHistory, MaterialTextView tvFundRequestHistory,
      MaterialTextView tvJackpotBidHistory, MaterialTextView tvJackpotResultHistory,
      MaterialTextView tvStarlineBidHistory, MaterialTextView tvStarlineResultHistory) {
    // The 0 is the count of local observable fields; this binding watches none, which is why the
    // concrete class's onFieldChange returns false.
    super(_bindingComponent, _root, 0);
    this.clApprovedCreditHistory = clApprovedCreditHistory;
    this.clApprovedDebitHistory = clApprovedDebitHistory;
    this.clBidHistory = clBidHistory;
    this.clFundRequestHistory = clFundRequestHistory;
    this.clJackpotBidHistory = clJackpotBidHistory;
    this.clJackpotResultHistory = clJackpotResultHistory;
    this.clStarlineBidHistory = clStarlineBidHistory;
    this.clStarlineResultHistory = clStarlineResultHistory;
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
    this.tvApprovedCreditHistory = tvApprovedCreditHistory;
    this.tvApprovedDebitHistory = tvApprovedDebitHistory;
    this.tvBidHistory = tvBidHistory;
    this.tvFundRequestHistory = tvFundRequestHistory;
    this.tvJackpotBidHistory = tvJackpotBidHistory;
    this.tvJackpotResultHistory = tvJackpotResultHistory;
    this.tvStarlineBidHistory = tvStarlineBidHistory;
    this.tvStarlineResultHistory = tvStarlineResultHistory;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
   * parent to resolve against and the caller must add the view itself.
   */
  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Given a parent, the root's layout params are resolved against it; with attachToRoot true the
   * root is also added to that parent.
   */
  @NonNull
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the other inflate overloads arrive here or at the overload below; the cast holds because
   * inflateInternal returns the binding created for fragment_my_bids.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyBidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_bids, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyBidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_bids, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_my_bids, so the views can be reached through
   * this object instead of separate lookups.
   */
  public static FragmentMyBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class for fragment_my_bids;
    // component may be null.
    return (FragmentMyBidsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_bids);
  }
}
