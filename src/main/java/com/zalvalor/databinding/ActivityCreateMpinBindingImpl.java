/*
 * Concrete binding for the MPIN creation layout: it walks the inflated view tree once, collects
 * twenty id'd views plus the top-level view into a slot array, and passes them to the parent
 * constructor. The layout binds no variables or observable fields, so the rebind cycle only tracks
 * a dirty flag. Construction marks the binding dirty and requests a rebind, and the later
 * executeBindings call just clears the flag.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityCreateMpinBindingImpl extends ActivityCreateMpinBinding  {

    /**
     * There are no included layouts, so this stays null and mapBindings looks only at views in
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array mapBindings fills. Index 0 is reserved for
        // the top-level view, so ids start at 1 and run to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.lblMpinTitle, 4);
        sViewsWithIds.put(R.id.lblWelcomeBack, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.lblEnterMpin, 7);
        sViewsWithIds.put(R.id.cardViewMPINContainer, 8);
        sViewsWithIds.put(R.id.edtMpinNumber1, 9);
        sViewsWithIds.put(R.id.edtMpinNumber2, 10);
        sViewsWithIds.put(R.id.edtMpinNumber3, 11);
        sViewsWithIds.put(R.id.edtMpinNumber4, 12);
        sViewsWithIds.put(R.id.lblConfirmMpin, 13);
        sViewsWithIds.put(R.id.cardViewConfirmMPINContainer, 14);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber1, 15);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber2, 16);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber3, 17);
        sViewsWithIds.put(R.id.edtConfirmMpinNumber4, 18);
        sViewsWithIds.put(R.id.cardViewSignIn, 19);
        sViewsWithIds.put(R.id.btnCreateMpin, 20);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityCreateMpinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are one for the top-level view in slot 0 plus the twenty mapped ids. The count
        // must cover the highest slot number, so adding an id to the map means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCreateMpinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. btnBack comes
        // first from slot 3, btnCreateMpin second from slot 20, and guidelineEnd (slot 2) precedes
        // guidelineStart (slot 1), so each cast must match the view type registered at that slot.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (soup.neumorphism.NeumorphCardView) bindings[14]
            , (soup.neumorphism.NeumorphCardView) bindings[8]
            , (soup.neumorphism.NeumorphCardView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The top-level NestedScrollView gets no public field; here it is held only so its tag can
        // be cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that the mapping step read from this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding tag id, so the binding can later
        // be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty at once so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The field starts with every bit set, and the constructor's
            // invalidateAll narrows it to bit 0, so a new binding reports pending until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and value, stores nothing and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        // Resetting under the same lock as invalidateAll and hasPendingBindings keeps those reads
        // and writes of the flag consistent; after this, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
