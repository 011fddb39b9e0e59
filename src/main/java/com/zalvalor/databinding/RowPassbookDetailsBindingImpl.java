/*
 * Concrete binding for row_passbook_details: it maps the inflated view tree into a 39-slot array,
 * hands each slot to the superclass fields and manages one dirty flag. The public constructor
 * calls ViewDataBinding.mapBindings with the static id table. The private constructor then casts
 * each slot into the superclass constructor, keeps slot 0 as the root card, tags the root with
 * this binding and calls invalidateAll. With no variables or bound expressions, executeBindings
 * just clears the flag, and onFieldChange and setVariable change nothing. invalidateAll,
 * hasPendingBindings and executeBindings all access mDirtyFlags under this object's lock.
 */
package com.zalvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class RowPassbookDetailsBindingImpl extends RowPassbookDetailsBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve into nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids use 1 to
        // 38 and the array needs 39 slots, the count passed to mapBindings. A new view needs an
        // entry here, a larger count and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.groupAdditionalInfo, 3);
        sViewsWithIds.put(R.id.clAdditionalInfo, 4);
        sViewsWithIds.put(R.id.clAdditionalInfoContainer, 5);
        sViewsWithIds.put(R.id.lblWinRatio, 6);
        sViewsWithIds.put(R.id.tvWinRatio, 7);
        sViewsWithIds.put(R.id.lblBidWonAmount, 8);
        sViewsWithIds.put(R.id.tvBidWonAmount, 9);
        sViewsWithIds.put(R.id.lblFundMode, 10);
        sViewsWithIds.put(R.id.tvFundMode, 11);
        sViewsWithIds.put(R.id.lblCreditAmount, 12);
        sViewsWithIds.put(R.id.tvCreditAmount, 13);
        sViewsWithIds.put(R.id.lblTransactionId, 14);
        sViewsWithIds.put(R.id.tvTransactionId, 15);
        sViewsWithIds.put(R.id.lblAccountHolderName, 16);
        sViewsWithIds.put(R.id.tvAccountHolderName, 17);
        sViewsWithIds.put(R.id.lblBankName, 18);
        sViewsWithIds.put(R.id.tvBankName, 19);
        sViewsWithIds.put(R.id.lblAccountNo, 20);
        sViewsWithIds.put(R.id.tvAccountNo, 21);
        sViewsWithIds.put(R.id.lblIfscCode, 22);
        sViewsWithIds.put(R.id.tvIfscCode, 23);
        sViewsWithIds.put(R.id.groupBidStatusWonInfo, 24);
        sViewsWithIds.put(R.id.groupFundCreditInfo, 25);
        sViewsWithIds.put(R.id.groupBankInfo, 26);
        sViewsWithIds.put(R.id.lblStatus, 27);
        sViewsWithIds.put(R.id.tvStatus, 28);
        sViewsWithIds.put(R.id.cpiAdditionalInfo, 29);
        sViewsWithIds.put(R.id.tvNoDataFound, 30);
        sViewsWithIds.put(R.id.groupStatusInfo, 31);
        sViewsWithIds.put(R.id.tvTransactionAmount, 32);
        sViewsWithIds.put(R.id.lblPreviousAmount, 33);
        sViewsWithIds.put(R.id.lblCurrentAmount, 34);
        sViewsWithIds.put(R.id.tvPreviousAmount, 35);
        sViewsWithIds.put(R.id.tvCurrentAmount, 36);
        sViewsWithIds.put(R.id.ivViewMoreLess, 37);
        sViewsWithIds.put(R.id.barrierBottom, 38);
    }
    /**
     * The root NeumorphCardView from slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final soup.neumorphism.NeumorphCardView rootView;

    /**
     * mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds at
     * that slot; for example, the view with R.id.tvTime lands in bindings[2].
     */
    public RowPassbookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        // Guarded by this object's lock, like every other access to mDirtyFlags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because the superclass was given 0 local fields, so no observable is
     * registered to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    /**
     * Casts run in superclass parameter order, not slot order. The first argument is bindings[38]
     * because barrierBottom comes first alphabetically and maps to 38 in the table. A wrong index
     * either throws ClassCastException or quietly swaps two MaterialTextView fields.
     */
    private RowPassbookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.rootView = (soup.neumorphism.NeumorphCardView) bindings[0];
        // Clears the root's plain tag; the binding is stored under a separate key on the next
        // line.
        this.rootView.setTag(null);
        // Storing this binding under the dataBinding tag key lets later lookups on the root view,
        // such as DataBindingUtil.getBinding, return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding pending; requestRebind then schedules
                // executeBindings, which resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Starts with all bits set so the binding counts as pending during construction; the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
