/*
 * Concrete binding for row_single_digit. The public constructor maps the view tree into four
 * slots, and the private constructor casts slots 1 to 3 into the superclass fields. It then keeps
 * slot 0 as the root card, tags the root with this binding and schedules a rebind. invalidateAll
 * sets one dirty flag, hasPendingBindings reads it and executeBindings clears it, all under this
 * object's lock. With no expressions or variables, binding does nothing else.
 */
package com.zalvalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class RowSingleDigitBindingImpl extends RowSingleDigitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, with ncvSingleDigit at 1, tvSingleDigit at 2, etPoints at 3 and
        // the root at 0, so mapBindings needs 4.
        sViewsWithIds.put(R.id.ncvSingleDigit, 1);
        sViewsWithIds.put(R.id.tvSingleDigit, 2);
        sViewsWithIds.put(R.id.etPoints, 3);
    }
    @NonNull
    private final soup.neumorphism.NeumorphCardView rootView;

    public RowSingleDigitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    private RowSingleDigitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so etPoints comes first as bindings[3]
        // even though it holds the last slot.
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (soup.neumorphism.NeumorphCardView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The root and ncvSingleDigit are both NeumorphCardView, so swapping indices 0 and 1 would
        // still run but would bind the wrong card.
        this.rootView = (soup.neumorphism.NeumorphCardView) bindings[0];
        this.rootView.setTag(null);
        // Lets lookups on the root view return this binding instead of creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding pending until executeBindings clears it.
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
        // Reports every variable as set without storing it, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
