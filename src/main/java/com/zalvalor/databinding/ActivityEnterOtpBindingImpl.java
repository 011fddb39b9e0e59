/*
 * Connects the activity_enter_otp view tree to the fields of ActivityEnterOtpBinding. The
 * constructor has mapBindings fill an 18-slot array, using sViewsWithIds to place each view with
 * an ID and slot 0 for the root, then casts each slot into the matching super constructor
 * argument. One dirty-flag word, accessed while synchronized on the instance, tells whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it. With no variables or
 * observable fields, a rebind sets no view properties.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityEnterOtpBindingImpl extends ActivityEnterOtpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its array slot; slots run 1 to 17 because slot 0 holds the root, which
     * needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.lblEnterOtp, 4);
        sViewsWithIds.put(R.id.lblVerifyMobileNo, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.lvOTPContainer, 7);
        sViewsWithIds.put(R.id.cardViewOTPContainer, 8);
        sViewsWithIds.put(R.id.edtOtpNumber1, 9);
        sViewsWithIds.put(R.id.edtOtpNumber2, 10);
        sViewsWithIds.put(R.id.edtOtpNumber3, 11);
        sViewsWithIds.put(R.id.edtOtpNumber4, 12);
        sViewsWithIds.put(R.id.btnResendOtp, 13);
        sViewsWithIds.put(R.id.cardViewSignIn, 14);
        sViewsWithIds.put(R.id.btnSignIn, 15);
        sViewsWithIds.put(R.id.lblNotAplayer, 16);
        sViewsWithIds.put(R.id.btnVerify, 17);
    }

    public ActivityEnterOtpBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 18 slots: the root in slot 0 plus the 17 IDs registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityEnterOtpBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each argument comes from the slot its ID got above: btnBack was put at 3, so it is
        // bindings[3], and scMain is the root at bindings[0]. Changing a slot in one place only
        // hands the wrong view to a field, or fails the cast when the types differ.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[13], (com.google.android.material.button.MaterialButton) bindings[15], (com.google.android.material.button.MaterialButton) bindings[17], (soup.neumorphism.NeumorphCardView) bindings[8], (soup.neumorphism.NeumorphCardView) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[16], (com.google.android.material.textview.MaterialTextView) bindings[5], (android.widget.LinearLayout) bindings[7], (androidx.core.widget.NestedScrollView) bindings[0]);
        // Clears the tag mapBindings used to recognise the root, now that the root is held in
        // scMain.
        this.scMain.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough; hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: there are no expressions to evaluate or views
            // to update.
            mDirtyFlags = 0;
        }
    }
}
