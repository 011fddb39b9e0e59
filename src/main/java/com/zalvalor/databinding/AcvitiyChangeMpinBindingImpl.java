/*
 * Concrete binding for the change MPIN screen. Its constructor walks the inflated tree once, puts
 * each view with a listed id into its slot, and passes those views to the abstract parent in
 * parameter order. After that, the only state it keeps is a dirty flag guarded by the object's
 * lock. invalidateAll sets the flag and schedules a rebind, and executeBindings only clears it,
 * because the layout has no variables or expressions to evaluate.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class AcvitiyChangeMpinBindingImpl extends AcvitiyChangeMpinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * A value of -1 sets every bit, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1;

  static {
    // Slot numbers start at 1 because slot 0 belongs to the root. For example, R.id.edtMpinNumber1
    // maps to 9, so that field is read from bindings[9].
    sViewsWithIds.put(R.id.guidelineStart, 1);
    sViewsWithIds.put(R.id.guidelineEnd, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.lblSetMpin, 4);
    sViewsWithIds.put(R.id.lblSetMpinMessage, 5);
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
    sViewsWithIds.put(R.id.cardViewSetMpin, 19);
    sViewsWithIds.put(R.id.btnSetMpin, 20);
  }

  public AcvitiyChangeMpinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 21 is the root slot plus 20 id slots. A slot whose id is absent from the tree
    // stays null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AcvitiyChangeMpinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments must line up with the parent's parameter list, not with slot numbers. For example,
    // btnBack comes from bindings[3] and edtConfirmMpinNumber1 from bindings[15].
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
    // The cast throws ClassCastException if the layout's top view is not a NestedScrollView.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's plain view tag once mapping is done. The binding itself is stored under a
    // separate key on the next line.
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one dirty bit under the lock, so a concurrent executeBindings cannot clear it
        // halfway through.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that guards every write to them.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and value, keeps nothing, and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing the bindings means only resetting the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a change notification never marks this binding
      // dirty.
      return false;
  }
}
