/*
 * Builds the concrete binding for fragment_funds_new by finding every view and handing it to the
 * abstract parent's constructor. A static table links each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to the type the parent's
 * parameters expect. No variables or observed fields exist, so the dirty flag only records that a
 * rebind was asked for, and executeBindings just clears it.
 */
package com.zalvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalor.R;

public class FragmentFundsNewBindingImpl extends FragmentFundsNewBinding  {

    /**
     * This is null because the layout maps no included layouts into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids are numbered 1 to 42 in row order, seven slots per row. Slot 0 is not listed
        // because it is the root view passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvAddFund, 1);
        sViewsWithIds.put(R.id.clAddFund, 2);
        sViewsWithIds.put(R.id.viewAddFundLeftLine, 3);
        sViewsWithIds.put(R.id.ncvAddFundIcon, 4);
        sViewsWithIds.put(R.id.flAddFund, 5);
        sViewsWithIds.put(R.id.ivAddFund, 6);
        sViewsWithIds.put(R.id.lblAddFund, 7);
        sViewsWithIds.put(R.id.cvManualDeposit, 8);
        sViewsWithIds.put(R.id.clManualDeposit, 9);
        sViewsWithIds.put(R.id.viewManualDepositLeftLine, 10);
        sViewsWithIds.put(R.id.ncvManualDepositIcon, 11);
        sViewsWithIds.put(R.id.flManualDeposit, 12);
        sViewsWithIds.put(R.id.ivManualDeposit, 13);
        sViewsWithIds.put(R.id.lblManualDeposit, 14);
        sViewsWithIds.put(R.id.cvAddFundHistory, 15);
        sViewsWithIds.put(R.id.clAddFundHistory, 16);
        sViewsWithIds.put(R.id.viewAddFundHistoryLeftLine, 17);
        sViewsWithIds.put(R.id.ncvAddFundHistoryIcon, 18);
        sViewsWithIds.put(R.id.flAddFundHistory, 19);
        sViewsWithIds.put(R.id.ivAddFundHistory, 20);
        sViewsWithIds.put(R.id.lblAddFundHistory, 21);
        sViewsWithIds.put(R.id.cvFundRequestHistory, 22);
        sViewsWithIds.put(R.id.clFundRequestHistory, 23);
        sViewsWithIds.put(R.id.viewFundRequestHistoryLeftLine, 24);
        sViewsWithIds.put(R.id.ncvFundRequestHistoryIcon, 25);
        sViewsWithIds.put(R.id.flFundRequestHistory, 26);
        sViewsWithIds.put(R.id.ivFundRequestHistory, 27);
        sViewsWithIds.put(R.id.lblFundRequestHistory, 28);
        sViewsWithIds.put(R.id.cvAddBankDetails, 29);
        sViewsWithIds.put(R.id.clAddBankDetails, 30);
        sViewsWithIds.put(R.id.viewAddBankDetailsLeftLine, 31);
        sViewsWithIds.put(R.id.ncvAddBankDetailsIcon, 32);
        sViewsWithIds.put(R.id.flAddBankDetails, 33);
        sViewsWithIds.put(R.id.ivAddBankDetails, 34);
        sViewsWithIds.put(R.id.lblAddBankDetails, 35);
        sViewsWithIds.put(R.id.cvWithdrawFunds, 36);
        sViewsWithIds.put(R.id.clWithdrawFunds, 37);
        sViewsWithIds.put(R.id.viewWithdrawFundsLeftLine, 38);
        sViewsWithIds.put(R.id.ncvWithdrawFundsIcon, 39);
        sViewsWithIds.put(R.id.flWithdrawFunds, 40);
        sViewsWithIds.put(R.id.ivWithdrawFunds, 41);
        sViewsWithIds.put(R.id.lblWithdrawFunds, 42);
    }

    public FragmentFundsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 43 slots are the 42 ids in the table plus root slot 0. The array has to be built
        // inside the this(...) argument list because no statement may come before the constructor
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the id table. For example, the first parameter, clAddBankDetails,
     * takes bindings[30], which is the slot set for R.id.clAddBankDetails. A wrong index either
     * binds the wrong view or throws ClassCastException when the cast fails.
     */
    private FragmentFundsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (soup.neumorphism.NeumorphCardView) bindings[29]
            , (soup.neumorphism.NeumorphCardView) bindings[1]
            , (soup.neumorphism.NeumorphCardView) bindings[15]
            , (soup.neumorphism.NeumorphCardView) bindings[22]
            , (soup.neumorphism.NeumorphCardView) bindings[8]
            , (soup.neumorphism.NeumorphCardView) bindings[36]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (soup.neumorphism.NeumorphCardView) bindings[32]
            , (soup.neumorphism.NeumorphCardView) bindings[18]
            , (soup.neumorphism.NeumorphCardView) bindings[4]
            , (soup.neumorphism.NeumorphCardView) bindings[25]
            , (soup.neumorphism.NeumorphCardView) bindings[11]
            , (soup.neumorphism.NeumorphCardView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            );
        // Clears the root scroll view's tag after mapping. setRootTag then attaches this binding
        // to the root so that later lookups on that view find it.
        this.nsvMain.setTag(null);
        setRootTag(root);
        // Ends construction with a pending rebind. Since nothing is bound, the only effect is that
        // mDirtyFlags moves from all ones to 1 until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit this binding uses while holding the lock. requestRebind is called
     * after the lock is released, so scheduling does not hold the monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings resets the flag. A new instance also
     * reports pending because the field starts as all ones.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are both ignored and every call
     * returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields were registered (the count passed to the parent is 0), so a change
     * callback never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only resets the flag under the same lock used by invalidateAll. No binding expressions
     * exist, so no view is changed here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
