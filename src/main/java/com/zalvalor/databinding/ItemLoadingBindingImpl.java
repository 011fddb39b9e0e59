/*
 * Concrete binding for item_loading: mapBindings fills a two-slot array from the root, slot 0
 * holding the root LinearLayout and slot 1 the progress bar found by id. The root is kept
 * privately as loadingLayout because the parent exposes only the progress bar. Since nothing is
 * bound or observed, the dirty flag set by invalidateAll and cleared by executeBindings is the
 * only changing state, and it is guarded by this object's lock.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ItemLoadingBindingImpl extends ItemLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is looked up by id; slot 0 is left for the root, which mapBindings
        // finds by its layout tag.
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    @NonNull
    private final android.widget.LinearLayout loadingLayout;

    public ItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root at 0 plus the progress bar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[1]
            );
        // The cast requires the root of item_loading to be a LinearLayout; any other root type
        // fails here with ClassCastException.
        this.loadingLayout = (android.widget.LinearLayout) bindings[0];
        this.loadingLayout.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

    // Nothing is bound, so executing bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
