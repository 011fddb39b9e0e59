/*
 * Holds the views of the manual deposit screen for data binding. A static table gives each view id
 * a slot, and the library fills a slot array from the inflated tree. The constructor then hands
 * the typed views to the parent class. No variables or observable fields are bound, so the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * bit under a lock on this object.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;
import com.zalvalor.ui.componant.MarqueeTextView;

import soup.neumorphism.NeumorphCardView;

public class ActivityManualDepositBindingImpl extends ActivityManualDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array mapBindings returns. Slot 0 is kept for the root
        // layout, which is why the highest entry is 13 and the array size is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarManualDeposit, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvDashboardGameTitle, 3);
        sViewsWithIds.put(R.id.lblManualDepositInstructions, 4);
        sViewsWithIds.put(R.id.ncvWithdrawPoints, 5);
        sViewsWithIds.put(R.id.edtDepositAmount, 6);
        sViewsWithIds.put(R.id.tvUpiId, 7);
        sViewsWithIds.put(R.id.ncvUTRNo, 8);
        sViewsWithIds.put(R.id.edtUTRNo, 9);
        sViewsWithIds.put(R.id.lblOr, 10);
        sViewsWithIds.put(R.id.ivMDImage, 11);
        sViewsWithIds.put(R.id.ncvManualDepositBtn, 12);
        sViewsWithIds.put(R.id.btnManualDeposit, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityManualDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects; for example, slot 13
     * (btnManualDeposit) becomes the MaterialButton argument. A slot whose id was not found in the
     * tree stays null.
     */
    private ActivityManualDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[13]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[11]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[10]
            , (NeumorphCardView) bindings[12]
            , (NeumorphCardView) bindings[8]
            , (NeumorphCardView) bindings[5]
            , (MaterialToolbar) bindings[1]
            , (MarqueeTextView) bindings[3]
            , (MaterialTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag the layout put on the root, so the view's tag is free for other
        // use once mapping is done.
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first pass of executeBindings, replacing the
        // all-ones starting value of the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a queued pass has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because this binding holds no variables; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions to apply to
            // the views.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
