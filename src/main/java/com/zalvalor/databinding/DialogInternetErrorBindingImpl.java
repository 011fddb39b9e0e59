/*
 * Concrete binding for the internet-error dialog; it has no variables or expressions, so its
 * binding pass only clears state. The public constructor asks ViewDataBinding.mapBindings to
 * collect four views into an array. The private constructor casts those slots into the typed
 * fields and then calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * mDirtyFlags is the only mutable state, guarded by synchronizing on this, and it links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class DialogInternetErrorBindingImpl extends DialogInternetErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for mapBindings; by the casts below, slot 1 becomes ivClose, slot
   * 2 txtMessage and slot 3 btnOk, while slot 0 holds the root layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362592, 1);
    sViewsWithIds.put(R.id.txtMessage, 2);
    sViewsWithIds.put(2131361967, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogInternetErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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

  private DialogInternetErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
