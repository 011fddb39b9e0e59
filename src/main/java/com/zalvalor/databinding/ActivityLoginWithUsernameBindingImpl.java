/*
 * Builds the concrete binding for activity_login_with_username. The static table gives each
 * id-carrying view a slot. The public constructor has mapBindings fill an 18-slot array from the
 * inflated tree, and the private constructor hands the cast slots to the parent in field order.
 * The layout has no variables and no observed fields, so executeBindings only clears mDirtyFlags.
 * That flag is shared by invalidateAll, hasPendingBindings and executeBindings, each of which
 * touches it inside synchronized(this).
 */
package com.zalvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityLoginWithUsernameBindingImpl extends ActivityLoginWithUsernameBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 17. Each slot number must be unique and below
        // the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnSignUp, 3);
        sViewsWithIds.put(R.id.lblSignIn, 4);
        sViewsWithIds.put(R.id.lblWelcomeBack, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.cardViewMobileNo, 7);
        sViewsWithIds.put(R.id.inputMobileNo, 8);
        sViewsWithIds.put(R.id.etMobileNo, 9);
        sViewsWithIds.put(R.id.cardViewPassword, 10);
        sViewsWithIds.put(R.id.inputPassword, 11);
        sViewsWithIds.put(R.id.etUserPass, 12);
        sViewsWithIds.put(R.id.btnForgotPassword, 13);
        sViewsWithIds.put(R.id.cardViewSignIn, 14);
        sViewsWithIds.put(R.id.btnUsernameSignIn, 15);
        sViewsWithIds.put(R.id.lblAlsoLoginWith, 16);
        sViewsWithIds.put(R.id.btnLoginWithMpin, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginWithUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots come from the root at 0 plus the 17 ids in the table. Raise this count when a
        // new id takes a slot beyond 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters, not the slots: btnForgotPassword (slot 13)
        // comes first, then btnLoginWithMpin (17), btnSignUp (3) and btnUsernameSignIn (15).
        // etMobileNo is slot 9 and etUserPass slot 12, so exchanging those two indexes would still
        // run but swap the text fields.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (soup.neumorphism.NeumorphCardView) bindings[7]
            , (soup.neumorphism.NeumorphCardView) bindings[10]
            , (soup.neumorphism.NeumorphCardView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the mapping tag from the root so the tag slot can carry this binding via
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so any binding pass it triggers sees a finished
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, because the sole tracked change is a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variableId yields true and the value is dropped, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set here; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
