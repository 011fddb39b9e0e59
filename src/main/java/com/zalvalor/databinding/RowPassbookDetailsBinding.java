/*
 * Exposes every id-bearing view of the row_passbook_details layout as a final, typed public field,
 * so callers reach the row's labels, values, groups, progress indicator and expand icon without
 * calling findViewById. The constructor fills the fields once, after a concrete subclass has
 * mapped the inflated view tree, and nothing reassigns them. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_passbook_details. The forms that take no component supply
 * DataBindingUtil.getDefaultComponent(), and each result is cast on the basis that this layout
 * resolves to a subclass of this type.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

public abstract class RowPassbookDetailsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions itself at the furthest edge among the views it
   * references, so views constrained to it follow whichever of those extends furthest.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clAdditionalInfo;

  @NonNull
  public final ConstraintLayout clAdditionalInfoContainer;

  @NonNull
  public final CircularProgressIndicator cpiAdditionalInfo;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * or another Group field shows or hides a whole block of the row at once.
   */
  @NonNull
  public final Group groupAdditionalInfo;

  @NonNull
  public final Group groupBankInfo;

  @NonNull
  public final Group groupBidStatusWonInfo;

  @NonNull
  public final Group groupFundCreditInfo;

  @NonNull
  public final Group groupStatusInfo;

  @NonNull
  public final AppCompatImageView ivViewMoreLess;

  /**
   * lbl and tv fields come in pairs that share a suffix, such as lblWinRatio and tvWinRatio;
   * tvDescription, tvTime, tvNoDataFound and tvTransactionAmount have no lbl partner.
   */
  @NonNull
  public final MaterialTextView lblAccountHolderName;

  @NonNull
  public final MaterialTextView lblAccountNo;

  @NonNull
  public final MaterialTextView lblBankName;

  @NonNull
  public final MaterialTextView lblBidWonAmount;

  @NonNull
  public final MaterialTextView lblCreditAmount;

  @NonNull
  public final MaterialTextView lblCurrentAmount;

  @NonNull
  public final MaterialTextView lblFundMode;

  @NonNull
  public final MaterialTextView lblIfscCode;

  @NonNull
  public final MaterialTextView lblPreviousAmount;

  @NonNull
  public final MaterialTextView lblStatus;

  @NonNull
  public final MaterialTextView lblTransactionId;

  @NonNull
  public final MaterialTextView lblWinRatio;

  @NonNull
  public final MaterialTextView tvAccountHolderName;

  @NonNull
  public final MaterialTextView tvAccountNo;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final MaterialTextView tvBidWonAmount;

  @NonNull
  public final MaterialTextView tvCreditAmount;

  @NonNull
  public final MaterialTextView tvCurrentAmount;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvFundMode;

  @NonNull
  public final MaterialTextView tvIfscCode;

  @NonNull
  public final MaterialTextView tvNoDataFound;

  @NonNull
  public final MaterialTextView tvPreviousAmount;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTransactionAmount;

  @NonNull
  public final MaterialTextView tvTransactionId;

  @NonNull
  public final MaterialTextView tvWinRatio;

  /**
   * Parameters follow alphabetical field order, and the subclass passes its cast views in exactly
   * this order. Because many neighbouring parameters are all MaterialTextView, a mismatch would
   * still compile but would put the wrong view in a field.
   */
  public RowPassbookDetailsBinding(Object _bindingComponent, View _root,
      Barrier barrierBottom, ConstraintLayout clAdditionalInfo,
      ConstraintLayout clAdditionalInfoContainer, CircularProgressIndicator cpiAdditionalInfo,
      Group groupAdditionalInfo, Group groupBankInfo, Group groupBidStatusWonInfo,
      Group groupFundCreditInfo, Group groupStatusInfo, AppCompatImageView ivViewMoreLess,
      MaterialTextView lblAccountHolderName, MaterialTextView lblAccountNo,
      MaterialTextView lblBankName, MaterialTextView lblBidWonAmount,
      MaterialTextView lblCreditAmount, MaterialTextView lblCurrentAmount,
      MaterialTextView lblFundMode, MaterialTextView lblIfscCode,
      MaterialTextView lblPreviousAmount, MaterialTextView lblStatus,
      MaterialTextView lblTransactionId, MaterialTextView lblWinRatio,
      MaterialTextView tvAccountHolderName, MaterialTextView tvAccountNo,
      MaterialTextView tvBankName, MaterialTextView tvBidWonAmount,
      MaterialTextView tvCreditAmount, MaterialTextView tvCurrentAmount,
      MaterialTextView tvDescription, MaterialTextView tvFundMode, MaterialTextView tvIfscCode,
      MaterialTextView tvNoDataFound, MaterialTextView tvPreviousAmount,
      MaterialTextView tvStatus, MaterialTextView tvTime, MaterialTextView tvTransactionAmount,
      MaterialTextView tvTransactionId, MaterialTextView tvWinRatio) {
    // The 0 is the local field count given to ViewDataBinding, so this binding observes no data
    // fields.
    super(_bindingComponent, _root, 0);
    this.barrierBottom = barrierBottom;
    this.clAdditionalInfo = clAdditionalInfo;
    this.clAdditionalInfoContainer = clAdditionalInfoContainer;
    this.cpiAdditionalInfo = cpiAdditionalInfo;
    this.groupAdditionalInfo = groupAdditionalInfo;
    this.groupBankInfo = groupBankInfo;
    this.groupBidStatusWonInfo = groupBidStatusWonInfo;
    this.groupFundCreditInfo = groupFundCreditInfo;
    this.groupStatusInfo = groupStatusInfo;
    this.ivViewMoreLess = ivViewMoreLess;
    this.lblAccountHolderName = lblAccountHolderName;
    this.lblAccountNo = lblAccountNo;
    this.lblBankName = lblBankName;
    this.lblBidWonAmount = lblBidWonAmount;
    this.lblCreditAmount = lblCreditAmount;
    this.lblCurrentAmount = lblCurrentAmount;
    this.lblFundMode = lblFundMode;
    this.lblIfscCode = lblIfscCode;
    this.lblPreviousAmount = lblPreviousAmount;
    this.lblStatus = lblStatus;
    this.lblTransactionId = lblTransactionId;
    this.lblWinRatio = lblWinRatio;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvBidWonAmount = tvBidWonAmount;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvDescription = tvDescription;
    this.tvFundMode = tvFundMode;
    this.tvIfscCode = tvIfscCode;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPreviousAmount = tvPreviousAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionId = tvTransactionId;
    this.tvWinRatio = tvWinRatio;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; delegates to the
   * two-argument overload with the default component.
   */
  @NonNull
  public static RowPassbookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view, and with attachToRoot true the view is also
   * added to root; the binding is returned either way.
   */
  @NonNull
  public static RowPassbookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the cast throws ClassCastException if the layout resolves to a
   * binding outside this hierarchy.
   */
  @Deprecated
  @NonNull
  public static RowPassbookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowPassbookDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_passbook_details, root, attachToRoot, component);
  }

  /**
   * Same path with root null and attachToRoot false, so the view is neither given parent layout
   * params nor attached.
   */
  @Deprecated
  @NonNull
  public static RowPassbookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowPassbookDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_passbook_details, null, false, component);
  }

  /**
   * Binds a view tree already inflated from row_passbook_details, using the default component.
   */
  public static RowPassbookDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding for the view by R.layout.row_passbook_details; the
   * result is cast as in the inflate paths.
   */
  @Deprecated
  public static RowPassbookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPassbookDetailsBinding) ViewDataBinding.bind(component, view, R.layout.row_passbook_details);
  }
}
