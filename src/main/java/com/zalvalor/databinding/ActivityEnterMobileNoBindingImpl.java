/*
 * Concrete binding for the mobile number entry layout: it maps the inflated tree into fourteen
 * slots, with the top-level NestedScrollView in slot 0 and thirteen id'd views after it. The slots
 * are passed to the parent in its parameter order. With no variables and no observed fields, the
 * data binding cycle only sets a dirty flag in the constructor and clears it in executeBindings.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityEnterMobileNoBindingImpl extends ActivityEnterMobileNoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its index in the array mapBindings fills. Slot 0 stays reserved for the
        // top-level view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.lblSignIn, 4);
        sViewsWithIds.put(R.id.lblWelcomeBack, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.cardViewMobileNo, 7);
        sViewsWithIds.put(R.id.inputMobileNo, 8);
        sViewsWithIds.put(R.id.etMobileNo, 9);
        sViewsWithIds.put(R.id.cardViewSignIn, 10);
        sViewsWithIds.put(R.id.btnSendOtp, 11);
        sViewsWithIds.put(R.id.lblAlsoLoginWith, 12);
        sViewsWithIds.put(R.id.btnSignIn, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityEnterMobileNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = slot 0 plus the thirteen ids above. The count must cover the highest slot number
        // used in the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEnterMobileNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order: btnBack from slot 3, btnSendOtp from 11,
        // btnSignIn from 13. If a view's type no longer matches its cast, construction fails here
        // with ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (soup.neumorphism.NeumorphCardView) bindings[7]
            , (soup.neumorphism.NeumorphCardView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the mapping step read. The next line then stores this binding on the root
        // under the data binding id, so the binding can be looked up from the root view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for a needed rebind; there are no per-variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts nonzero because the field begins with every bit set. After the constructor's
            // invalidateAll, this stays true until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        // Reset under the same lock that invalidateAll and hasPendingBindings use, so the flag is
        // read and written consistently across them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
