/*
 * Concrete binding for activity_signup that maps the inflated tree once into numbered slots and
 * passes them to the parent constructor in its field order. The static table ties each view ID to
 * a slot, and the constructor casts each slot to the matching view type. No variables or
 * expressions exist, so rebinding only toggles one dirty bit.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves views listed in the table.
        sIncludes = null;
        // Maps resource IDs to slots 1 through 22; slot 0 stays for the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.lblSignUp, 4);
        sViewsWithIds.put(R.id.lblCreateAcoount, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.cardViewFullName, 7);
        sViewsWithIds.put(R.id.inputFullName, 8);
        sViewsWithIds.put(R.id.etFullName, 9);
        sViewsWithIds.put(R.id.cardViewUserName, 10);
        sViewsWithIds.put(R.id.inputUserName, 11);
        sViewsWithIds.put(R.id.etUserName, 12);
        sViewsWithIds.put(R.id.cardViewPassword, 13);
        sViewsWithIds.put(R.id.inputPassword, 14);
        sViewsWithIds.put(R.id.etUserPass, 15);
        sViewsWithIds.put(R.id.cardViewConfirmPassword, 16);
        sViewsWithIds.put(R.id.inputConfirmPassword, 17);
        sViewsWithIds.put(R.id.etUserConfirmPassword, 18);
        sViewsWithIds.put(R.id.cardViewSignIn, 19);
        sViewsWithIds.put(R.id.btnContinue, 20);
        sViewsWithIds.put(R.id.lblHaveAnAccount, 21);
        sViewsWithIds.put(R.id.btnSignIn, 22);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the 22 table entries plus the root in slot 0; adding an ID needs both a
        // table entry and a raised count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table while the order follows the parent's parameters; e.g.
        // btnBack is first and reads slot 3, and etUserPass reads slot 15. A wrong index throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (soup.neumorphism.NeumorphCardView) bindings[16]
            , (soup.neumorphism.NeumorphCardView) bindings[7]
            , (soup.neumorphism.NeumorphCardView) bindings[13]
            , (soup.neumorphism.NeumorphCardView) bindings[19]
            , (soup.neumorphism.NeumorphCardView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain view tag now that it sits in slot 0.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance without mapping again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after all fields are set, so the first rebind sees a complete binding; it resets
        // the all-ones initial dirty value to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads all hold this instance's lock, so they cannot interleave with the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings through the library; no view changes here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is nowhere to store a variable, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so executing only clears the dirty bit and leaves the views
        // untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
