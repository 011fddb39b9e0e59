/*
 * Concrete binding for the activity_permission layout: it maps an inflated view tree once into
 * numbered slots and hands them to the parent constructor in that class's field order. The static
 * table fixes which resource ID lands in which slot, and the private constructor must cast each
 * slot to the matching view type. The class has no variables or observable fields, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit.
 */
package com.zalvalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvalor.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to resolve inside this tree.
        sIncludes = null;
        // Each entry maps a view's resource ID to its index in the bindings array; slot 0 is
        // absent from the table and is read back as the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.lblPermission, 4);
        sViewsWithIds.put(R.id.lblWelcomeBack, 5);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 6);
        sViewsWithIds.put(R.id.cvRecordPermission, 7);
        sViewsWithIds.put(R.id.lblRecordPermission, 8);
        sViewsWithIds.put(R.id.lblRecordPermissionDesc, 9);
        sViewsWithIds.put(R.id.ivContentDivider1, 10);
        sViewsWithIds.put(R.id.cvCallPermission, 11);
        sViewsWithIds.put(R.id.lblCallPermission, 12);
        sViewsWithIds.put(R.id.lblCallPermissionDesc, 13);
        sViewsWithIds.put(R.id.ivContentDivider2, 14);
        sViewsWithIds.put(R.id.cvStoragePermission, 15);
        sViewsWithIds.put(R.id.lblStoragePermission, 16);
        sViewsWithIds.put(R.id.lblStoragePermissionDesc, 17);
        sViewsWithIds.put(R.id.ivContentDivider3, 18);
        sViewsWithIds.put(R.id.cvNotificationPermission, 19);
        sViewsWithIds.put(R.id.lblNotificationPermission, 20);
        sViewsWithIds.put(R.id.lblNotificationPermissionDesc, 21);
        sViewsWithIds.put(R.id.groupNotificationPermission, 22);
        sViewsWithIds.put(R.id.groupPermissions, 23);
        sViewsWithIds.put(R.id.llSettings, 24);
        sViewsWithIds.put(R.id.tvSettingTitle, 25);
        sViewsWithIds.put(R.id.tvSettingMessage, 26);
        sViewsWithIds.put(R.id.ncvOPenSettings, 27);
        sViewsWithIds.put(R.id.btnOpenSettings, 28);
        sViewsWithIds.put(R.id.ncvAllowAllAccess, 29);
        sViewsWithIds.put(R.id.btnAllowAllAccess, 30);
    }
    /**
     * The root scroll view has no public field in the parent; it is kept here only so its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, the 30 IDs in the table plus slot 0 for the root, so a new ID in
        // the layout needs both a table entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, while each index follows the
        // table; for example btnAllowAllAccess comes first but reads slot 30, the slot given to
        // R.id.btnAllowAllAccess. A mismatched index gives a ClassCastException or the wrong view.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (soup.neumorphism.NeumorphCardView) bindings[11]
            , (soup.neumorphism.NeumorphCardView) bindings[19]
            , (soup.neumorphism.NeumorphCardView) bindings[7]
            , (soup.neumorphism.NeumorphCardView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (soup.neumorphism.NeumorphCardView) bindings[29]
            , (soup.neumorphism.NeumorphCardView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain view tag once mapping has placed it in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding under the library's dataBinding key, so DataBindingUtil.getBinding
        // on the root returns this instance without mapping the tree again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so the first rebind sees every field set; it also replaces the all-ones
        // starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this instance's lock, so a write here and the clear in
        // executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings; invalidateAll itself touches no views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist to store the value in, so the argument is dropped and every id
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only clears the dirty bit
        // and leaves every view as app code set it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
