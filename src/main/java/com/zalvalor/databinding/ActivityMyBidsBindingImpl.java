/*
 * Fills the my-bids view handles from an inflated tree. A static table assigns each of 36 view ids
 * a slot from 1 to 36, mapBindings walks the root once and drops each found view into its slot,
 * and the private constructor casts the slots into the parent's fields. The layout binds no
 * variables or observable fields, so the dirty-flag methods only track whether a pass is pending.
 * They share mDirtyFlags under a lock on this object.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;
import com.zalvalor.ui.componant.MarqueeTextView;

import soup.neumorphism.NeumorphCardView;

public class ActivityMyBidsBindingImpl extends ActivityMyBidsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the toolbar, back icon, title and scroll view; the history groups
        // follow.
        sViewsWithIds.put(R.id.toolbarMyBids, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvDashboardGameTitle, 3);
        sViewsWithIds.put(R.id.nsvMain, 4);
        // Each history group takes four consecutive slots, in the order card, inner layout, label,
        // arrow card. Group k, counting from 0, uses slots 5+4k to 8+4k; for approved debit, k is
        // 7, which gives slots 33 to 36 below.
        sViewsWithIds.put(R.id.ncvBidHistory, 5);
        sViewsWithIds.put(R.id.clBidHistory, 6);
        sViewsWithIds.put(R.id.tvBidHistory, 7);
        sViewsWithIds.put(R.id.ncvBidHistoryRightArrow, 8);
        sViewsWithIds.put(R.id.ncvStarlineBidHistory, 9);
        sViewsWithIds.put(R.id.clStarlineBidHistory, 10);
        sViewsWithIds.put(R.id.tvStarlineBidHistory, 11);
        sViewsWithIds.put(R.id.ncvStarlineBidHistoryRightArrow, 12);
        sViewsWithIds.put(R.id.ncvStarlineResultHistory, 13);
        sViewsWithIds.put(R.id.clStarlineResultHistory, 14);
        sViewsWithIds.put(R.id.tvStarlineResultHistory, 15);
        sViewsWithIds.put(R.id.ncvStarlineResultHistoryRightArrow, 16);
        sViewsWithIds.put(R.id.ncvJackpotBidHistory, 17);
        sViewsWithIds.put(R.id.clJackpotBidHistory, 18);
        sViewsWithIds.put(R.id.tvJackpotBidHistory, 19);
        sViewsWithIds.put(R.id.ncvJackpotBidHistoryRightArrow, 20);
        sViewsWithIds.put(R.id.ncvJackpotResultHistory, 21);
        sViewsWithIds.put(R.id.clJackpotResultHistory, 22);
        sViewsWithIds.put(R.id.tvJackpotResultHistory, 23);
        sViewsWithIds.put(R.id.ncvJackpotResultHistoryRightArrow, 24);
        sViewsWithIds.put(R.id.ncvFundRequestHistory, 25);
        sViewsWithIds.put(R.id.clFundRequestHistory, 26);
        sViewsWithIds.put(R.id.tvFundRequestHistory, 27);
        sViewsWithIds.put(R.id.ncvFundRequestHistoryRightArrow, 28);
        sViewsWithIds.put(R.id.ncvApprovedCreditHistory, 29);
        sViewsWithIds.put(R.id.clApprovedCreditHistory, 30);
        sViewsWithIds.put(R.id.tvApprovedCreditHistory, 31);
        sViewsWithIds.put(R.id.ncvApprovedCreditHistoryRightArrow, 32);
        sViewsWithIds.put(R.id.ncvApprovedDebitHistory, 33);
        sViewsWithIds.put(R.id.clApprovedDebitHistory, 34);
        sViewsWithIds.put(R.id.tvApprovedDebitHistory, 35);
        sViewsWithIds.put(R.id.ncvApprovedDebitHistoryRightArrow, 36);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMyBidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the 36 ids plus slot 0 for the root. Any id that is not found in the tree leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMyBidsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, not slot order. For example,
        // bindings[30] (clApprovedCreditHistory) comes first, and bindings[1], the toolbar, is the
        // 27th argument.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (AppCompatImageView) bindings[2]
            , (NeumorphCardView) bindings[29]
            , (NeumorphCardView) bindings[32]
            , (NeumorphCardView) bindings[33]
            , (NeumorphCardView) bindings[36]
            , (NeumorphCardView) bindings[5]
            , (NeumorphCardView) bindings[8]
            , (NeumorphCardView) bindings[25]
            , (NeumorphCardView) bindings[28]
            , (NeumorphCardView) bindings[17]
            , (NeumorphCardView) bindings[20]
            , (NeumorphCardView) bindings[21]
            , (NeumorphCardView) bindings[24]
            , (NeumorphCardView) bindings[9]
            , (NeumorphCardView) bindings[12]
            , (NeumorphCardView) bindings[13]
            , (NeumorphCardView) bindings[16]
            , (NestedScrollView) bindings[4]
            , (MaterialToolbar) bindings[1]
            , (MaterialTextView) bindings[31]
            , (MaterialTextView) bindings[35]
            , (MaterialTextView) bindings[7]
            , (MarqueeTextView) bindings[3]
            , (MaterialTextView) bindings[27]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[23]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[15]
            );
        // Slot 0 is the root ConstraintLayout. It is held only here, because the parent has no
        // field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag the layout put on the root, freeing the view's tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first pass only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because nothing else needs tracking. It overwrites the
                // all-ones starting value of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the binding declares no variables; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to apply.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
