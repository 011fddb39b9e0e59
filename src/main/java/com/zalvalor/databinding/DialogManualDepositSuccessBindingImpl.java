/*
 * Concrete binding for the manual-deposit success dialog; without variables or expressions,
 * executing bindings only resets the dirty state. Construction runs in two steps: mapBindings
 * fills a four-entry view array, then the private constructor casts those entries into fields,
 * tags the root and calls invalidateAll to schedule a rebind. mDirtyFlags, accessed only inside
 * synchronized blocks on this, is the state shared by invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class DialogManualDepositSuccessBindingImpl extends DialogManualDepositSuccessBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * By the constructor casts, slot 1 is ivClose, slot 2 tvMessage and slot 3 btnOk; slot 0 is
   * reserved for the card root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362592, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
    sViewsWithIds.put(2131361967, 3);
  }
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public DialogManualDepositSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {    return false;}

  private DialogManualDepositSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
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
    // Reports true from construction until executeBindings runs, because invalidateAll leaves 0x1,
    // which is nonzero, and executeBindings resets it to 0.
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
