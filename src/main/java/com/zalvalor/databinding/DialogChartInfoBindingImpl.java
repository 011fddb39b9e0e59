/*
 * Concrete binding for the chart info dialog. Its constructor maps the ten id views and the
 * CardView root into an array and passes them on to the parent. It then runs an empty rebind
 * cycle, tracked only by a lock-guarded dirty flag, because the layout declares no variables or
 * expressions.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class DialogChartInfoBindingImpl extends DialogChartInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are array slots 1 to 10. Slot 0 is left for the root CardView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final CardView mboundView0;

  /**
   * Starts at -1 (every bit set), so the binding reads as pending until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.titleSelectDateOfBid, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.ncvJodiChart, 3);
    sViewsWithIds.put(R.id.clJodiChart, 4);
    sViewsWithIds.put(R.id.tvJodiChart, 5);
    sViewsWithIds.put(R.id.ivJodiChartArrow, 6);
    sViewsWithIds.put(R.id.ncvPanaChart, 7);
    sViewsWithIds.put(R.id.clPanaChart, 8);
    sViewsWithIds.put(R.id.tvPanaChart, 9);
    sViewsWithIds.put(R.id.ivPanaChartRightArrow, 10);
  }

  public DialogChartInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 11 is one root slot plus ten id slots. For example, R.id.ivClose fills
    // bindings[2].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogChartInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Values are taken in the parent's parameter order, so clJodiChart comes from bindings[4] and
    // the close icon from bindings[2].
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (soup.neumorphism.NeumorphCardView) bindings[3]
        , (soup.neumorphism.NeumorphCardView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        );
    // The cast fails if the layout's top view is not a CardView.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view under the dataBinding key so it can later be found
    // from that view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Raises the single dirty bit; the lock keeps this write ordered with the reset in
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    // Defers the actual executeBindings call rather than binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings resets the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value, since the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag reset happens here, because no view property depends on an expression.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, so no field change can mark the dialog dirty.
      return false;
  }
}
