/*
 * Concrete binding for fragment_my_bids: it locates every view of the layout once, passes them to
 * the parent constructor, and tracks whether a rebind is pending. A static table maps each view id
 * to a slot in a 33-entry array that ViewDataBinding.mapBindings fills from the root, and the
 * private constructor casts each slot to its view type. The layout binds no variables and observes
 * no fields, so the rebind cycle is only invalidateAll setting a dirty bit, requestRebind
 * scheduling work, and executeBindings clearing the bit. mDirtyFlags is the only mutable state,
 * and every read and write of it holds this object's lock.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class FragmentMyBidsBindingImpl extends FragmentMyBidsBinding  {

    /**
     * No included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 32 run four per section in the order card, constraint layout, text view,
        // arrow card; slot 0 is kept for the root, which mapBindings finds by its layout tag
        // rather than by an id. For example R.id.tvJackpotBidHistory maps to 15 and is read back
        // as bindings[15].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ncvBidHistory, 1);
        sViewsWithIds.put(R.id.clBidHistory, 2);
        sViewsWithIds.put(R.id.tvBidHistory, 3);
        sViewsWithIds.put(R.id.ncvBidHistoryRightArrow, 4);
        sViewsWithIds.put(R.id.ncvStarlineBidHistory, 5);
        sViewsWithIds.put(R.id.clStarlineBidHistory, 6);
        sViewsWithIds.put(R.id.tvStarlineBidHistory, 7);
        sViewsWithIds.put(R.id.ncvStarlineBidHistoryRightArrow, 8);
        sViewsWithIds.put(R.id.ncvStarlineResultHistory, 9);
        sViewsWithIds.put(R.id.clStarlineResultHistory, 10);
        sViewsWithIds.put(R.id.tvStarlineResultHistory, 11);
        sViewsWithIds.put(R.id.ncvStarlineResultHistoryRightArrow, 12);
        sViewsWithIds.put(R.id.ncvJackpotBidHistory, 13);
        sViewsWithIds.put(R.id.clJackpotBidHistory, 14);
        sViewsWithIds.put(R.id.tvJackpotBidHistory, 15);
        sViewsWithIds.put(R.id.ncvJackpotBidHistoryRightArrow, 16);
        sViewsWithIds.put(R.id.ncvJackpotResultHistory, 17);
        sViewsWithIds.put(R.id.clJackpotResultHistory, 18);
        sViewsWithIds.put(R.id.tvJackpotResultHistory, 19);
        sViewsWithIds.put(R.id.ncvJackpotResultHistoryRightArrow, 20);
        sViewsWithIds.put(R.id.ncvFundRequestHistory, 21);
        sViewsWithIds.put(R.id.clFundRequestHistory, 22);
        sViewsWithIds.put(R.id.tvFundRequestHistory, 23);
        sViewsWithIds.put(R.id.ncvFundRequestHistoryRightArrow, 24);
        sViewsWithIds.put(R.id.ncvApprovedCreditHistory, 25);
        sViewsWithIds.put(R.id.clApprovedCreditHistory, 26);
        sViewsWithIds.put(R.id.tvApprovedCreditHistory, 27);
        sViewsWithIds.put(R.id.ncvApprovedCreditHistoryRightArrow, 28);
        sViewsWithIds.put(R.id.ncvApprovedDebitHistory, 29);
        sViewsWithIds.put(R.id.clApprovedDebitHistory, 30);
        sViewsWithIds.put(R.id.tvApprovedDebitHistory, 31);
        sViewsWithIds.put(R.id.ncvApprovedDebitHistoryRightArrow, 32);
    }

    public FragmentMyBidsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length: slot 0 for the root plus the 32 ids above; a new mapped view
        // needs both a new slot and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMyBidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is
        // bindings[26], clApprovedCreditHistory, and bindings[0], nsvMain, sits in the middle. A
        // wrong index between views of different types fails here with ClassCastException; between
        // views of the same type it binds the wrong view without error.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (soup.neumorphism.NeumorphCardView) bindings[25]
            , (soup.neumorphism.NeumorphCardView) bindings[28]
            , (soup.neumorphism.NeumorphCardView) bindings[29]
            , (soup.neumorphism.NeumorphCardView) bindings[32]
            , (soup.neumorphism.NeumorphCardView) bindings[1]
            , (soup.neumorphism.NeumorphCardView) bindings[4]
            , (soup.neumorphism.NeumorphCardView) bindings[21]
            , (soup.neumorphism.NeumorphCardView) bindings[24]
            , (soup.neumorphism.NeumorphCardView) bindings[13]
            , (soup.neumorphism.NeumorphCardView) bindings[16]
            , (soup.neumorphism.NeumorphCardView) bindings[17]
            , (soup.neumorphism.NeumorphCardView) bindings[20]
            , (soup.neumorphism.NeumorphCardView) bindings[5]
            , (soup.neumorphism.NeumorphCardView) bindings[8]
            , (soup.neumorphism.NeumorphCardView) bindings[9]
            , (soup.neumorphism.NeumorphCardView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        // Clears the tag mapBindings used to recognise the root, leaving the ordinary view tag
        // free for other code.
        this.nsvMain.setTag(null);
        // Stores this binding on the root under the dataBinding key, so DataBindingUtil.getBinding
        // on that view returns this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty at construction, so a rebind is pending until executeBindings
        // first runs.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1, the only bit this binding uses; requestRebind then
     * schedules executeBindings, which clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or any invalidateAll until executeBindings runs.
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
     * The layout declares no variables, so nothing is stored and true is returned for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The parent was told there are no observed fields, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    // Nothing is bound, so executing bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; because field initializers run after super returns and before the
     * rest of the constructor, the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
