/*
 * Builds the concrete binding for activity_login_with_mpin. A static table gives each view with an
 * id a slot number. The public constructor has mapBindings walk the inflated tree into an array by
 * those slots, and the private constructor casts each slot into the parent's fields. The layout
 * has no variables and no observed fields, so a binding pass only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings all read or write that flag, each inside
 * synchronized(this).
 */
package com.zalvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityLoginWithMpinBindingImpl extends ActivityLoginWithMpinBinding {

    /**
     * Null because this layout pulls in no other layouts through include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.lblSignIn, 3);
        sViewsWithIds.put(R.id.lblWelcomeBack, 4);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 5);
        sViewsWithIds.put(R.id.cardViewOTPContainer, 6);
        sViewsWithIds.put(R.id.edtOtpNumber1, 7);
        sViewsWithIds.put(R.id.edtOtpNumber2, 8);
        sViewsWithIds.put(R.id.edtOtpNumber3, 9);
        sViewsWithIds.put(R.id.edtOtpNumber4, 10);
        sViewsWithIds.put(R.id.btnForgotMpin, 11);
        sViewsWithIds.put(R.id.cardViewSignIn, 12);
        sViewsWithIds.put(R.id.btnMpinLogin, 13);
        sViewsWithIds.put(R.id.lblOr, 14);
        sViewsWithIds.put(R.id.tvUnlockWithBiometric, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityLoginWithMpinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at slot 0 plus the 15 ids in the table. A new id with a higher slot
        // also needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithMpinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnForgotMpin is slot 11
        // but goes first, and guidelineEnd (slot 2) comes before guidelineStart (slot 1). Swapping
        // two slots of the same type, such as the four OTP fields, would compile and run but wire
        // the wrong views.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (soup.neumorphism.NeumorphCardView) bindings[6]
            , (soup.neumorphism.NeumorphCardView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout placed on the root for mapping, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, once every field is set, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing but a full rebind is ever tracked.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and ignores variable, since the layout declares no
            // variables to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views. Clearing the flag is what turns hasPendingBindings to
            // false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
