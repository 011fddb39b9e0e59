/*
 * Concrete binding for the web view screen. It maps the layout's views by id once, in the
 * constructor, and hands them to the abstract parent. It then runs an empty rebind cycle, because
 * the layout has no variables or expressions. The dirty flag is the only state: invalidateAll sets
 * it and executeBindings clears it, both under the object's lock.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
   * R.id.toolbar lands in bindings[1].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.webView, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 6 is the root slot plus the five id slots listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so bindings[2]
    // (ivBack) comes first.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (com.zalvalor.ui.componant.MarqueeTextView) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the dataBinding key, so ViewDataBinding can find it
    // again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single dirty bit, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so running the bindings only clears the flags, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }
}
