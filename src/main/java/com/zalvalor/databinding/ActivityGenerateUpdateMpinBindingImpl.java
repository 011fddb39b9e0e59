/*
 * Connects the activity_generate_update_mpin view tree to the fields of
 * ActivityGenerateUpdateMpinBinding. The constructor has mapBindings fill a 35-slot array, putting
 * the root ConstraintLayout in slot 0 and each view listed in sViewsWithIds in its slot. It then
 * casts thirty-four slots into the super constructor and keeps the root privately. A single
 * dirty-flag word, accessed under the instance lock, records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. Because
 * nothing is bound, a rebind changes no view.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityGenerateUpdateMpinBindingImpl extends ActivityGenerateUpdateMpinBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvMpinTitle, 3);
        sViewsWithIds.put(R.id.ivContentDivider, 4);
        sViewsWithIds.put(R.id.nsvMain, 5);
        sViewsWithIds.put(R.id.lblChangeMpinNote, 6);
        sViewsWithIds.put(R.id.cardViewOTPContainer, 7);
        sViewsWithIds.put(R.id.edtOtpNumber1, 8);
        sViewsWithIds.put(R.id.edtOtpNumber2, 9);
        sViewsWithIds.put(R.id.edtOtpNumber3, 10);
        sViewsWithIds.put(R.id.edtOtpNumber4, 11);
        sViewsWithIds.put(R.id.btnRequestOtp, 12);
        sViewsWithIds.put(R.id.groupEnterOtp, 13);
        sViewsWithIds.put(R.id.lblEnterOldMpin, 14);
        sViewsWithIds.put(R.id.cardViewOldMPINContainer, 15);
        sViewsWithIds.put(R.id.edtOldMpinNumber1, 16);
        sViewsWithIds.put(R.id.edtOldMpinNumber2, 17);
        sViewsWithIds.put(R.id.edtOldMpinNumber3, 18);
        sViewsWithIds.put(R.id.edtOldMpinNumber4, 19);
        sViewsWithIds.put(R.id.groupOldMpin, 20);
        sViewsWithIds.put(R.id.lblEnterMpin, 21);
        sViewsWithIds.put(R.id.cardViewMPINContainer, 22);
        sViewsWithIds.put(R.id.edtMpinNumber1, 23);
        sViewsWithIds.put(R.id.edtMpinNumber2, 24);
        sViewsWithIds.put(R.id.edtMpinNumber3, 25);
        sViewsWithIds.put(R.id.edtMpinNumber4, 26);
        sViewsWithIds.put(R.id.lblConfirmMpin, 27);
        sViewsWithIds.put(R.id.cardViewConfirmMPINContainer, 28);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber1, 29);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber2, 30);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber3, 31);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber4, 32);
        sViewsWithIds.put(R.id.cardViewGenerateMpin, 33);
        sViewsWithIds.put(R.id.btnGenerateMpin, 34);
    }

    public ActivityGenerateUpdateMpinBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 35 slots: the root in slot 0 plus the 34 IDs registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateUpdateMpinBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, each read from the slot
        // its ID got above: btnGenerateMpin is bindings[34], btnRequestOtp bindings[12], and the
        // last, tvMpinTitle, bindings[3]. A slot changed in one place only hands the wrong view to
        // a field, or fails the cast when the types differ.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[34], (com.google.android.material.button.MaterialButton) bindings[12], (soup.neumorphism.NeumorphCardView) bindings[28], (soup.neumorphism.NeumorphCardView) bindings[33], (soup.neumorphism.NeumorphCardView) bindings[22], (soup.neumorphism.NeumorphCardView) bindings[7], (soup.neumorphism.NeumorphCardView) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[29], (com.google.android.material.textfield.TextInputEditText) bindings[30], (com.google.android.material.textfield.TextInputEditText) bindings[31], (com.google.android.material.textfield.TextInputEditText) bindings[32], (com.google.android.material.textfield.TextInputEditText) bindings[23], (com.google.android.material.textfield.TextInputEditText) bindings[24], (com.google.android.material.textfield.TextInputEditText) bindings[25], (com.google.android.material.textfield.TextInputEditText) bindings[26], (com.google.android.material.textfield.TextInputEditText) bindings[16], (com.google.android.material.textfield.TextInputEditText) bindings[17], (com.google.android.material.textfield.TextInputEditText) bindings[18], (com.google.android.material.textfield.TextInputEditText) bindings[19], (com.google.android.material.textfield.TextInputEditText) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[11], (androidx.constraintlayout.widget.Group) bindings[13], (androidx.constraintlayout.widget.Group) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[27], (com.google.android.material.textview.MaterialTextView) bindings[21], (com.google.android.material.textview.MaterialTextView) bindings[14], (androidx.core.widget.NestedScrollView) bindings[5], (com.google.android.material.appbar.MaterialToolbar) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, now that the root is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts the binding dirty with a rebind requested; that rebind only clears the flag.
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
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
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
            // Clearing the flag completes the rebind: there are no expressions to evaluate or
            // views to update.
            mDirtyFlags = 0;
        }
    }
}
