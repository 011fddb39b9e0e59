/*
 * Holds typed references to each view in the activity_permission layout that has an ID. Its static
 * factories produce an instance either by inflating that layout or by wrapping a view tree already
 * inflated from it. Every factory ends in the data binding library's inflateInternal or bind,
 * called with the layout resource and a binding component. The library then builds the concrete
 * subclass, whose constructor fills the final fields once. After any factory returns, callers can
 * read the views straight from the fields without further lookups.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Being abstract, instances come only from a subclass; ActivityPermissionBindingImpl in this
 * package supplies each view from the array it maps out of the inflated tree.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAllowAllAccess;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final NeumorphCardView cvCallPermission;

  @NonNull
  public final NeumorphCardView cvNotificationPermission;

  @NonNull
  public final NeumorphCardView cvRecordPermission;

  @NonNull
  public final NeumorphCardView cvStoragePermission;

  /**
   * A constraint Group applies one visibility or elevation change to every view it references, so
   * code can toggle a whole permission block through this field instead of through each card and
   * label.
   */
  @NonNull
  public final Group groupNotificationPermission;

  @NonNull
  public final Group groupPermissions;

  /**
   * Guidelines draw nothing and only anchor constraints for other views, so changing these at
   * runtime shifts whatever is constrained to them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivContentDivider1;

  @NonNull
  public final AppCompatImageView ivContentDivider2;

  @NonNull
  public final AppCompatImageView ivContentDivider3;

  @NonNull
  public final AppCompatImageView ivUserPlaceholder;

  @NonNull
  public final MaterialTextView lblCallPermission;

  @NonNull
  public final MaterialTextView lblCallPermissionDesc;

  @NonNull
  public final MaterialTextView lblNotificationPermission;

  @NonNull
  public final MaterialTextView lblNotificationPermissionDesc;

  @NonNull
  public final MaterialTextView lblPermission;

  @NonNull
  public final MaterialTextView lblRecordPermission;

  @NonNull
  public final MaterialTextView lblRecordPermissionDesc;

  @NonNull
  public final MaterialTextView lblStoragePermission;

  @NonNull
  public final MaterialTextView lblStoragePermissionDesc;

  @NonNull
  public final MaterialTextView lblWelcomeBack;

  @NonNull
  public final ConstraintLayout llSettings;

  @NonNull
  public final NeumorphCardView ncvAllowAllAccess;

  @NonNull
  public final NeumorphCardView ncvOPenSettings;

  @NonNull
  public final MaterialTextView tvSettingMessage;

  @NonNull
  public final MaterialTextView tvSettingTitle;

  /**
   * Stores each view as given, with no null check despite the annotations; the parameters run in
   * alphabetical field order, which is unrelated to the slot order the subclass reads, so both
   * must change together.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root,
      MaterialButton btnAllowAllAccess, MaterialButton btnBack, MaterialButton btnOpenSettings,
      NeumorphCardView cvCallPermission, NeumorphCardView cvNotificationPermission,
      NeumorphCardView cvRecordPermission, NeumorphCardView cvStoragePermission,
      Group groupNotificationPermission, Group groupPermissions, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivContentDivider1,
      AppCompatImageView ivContentDivider2, AppCompatImageView ivContentDivider3,
      AppCompatImageView ivUserPlaceholder, MaterialTextView lblCallPermission,
      MaterialTextView lblCallPermissionDesc, MaterialTextView lblNotificationPermission,
      MaterialTextView lblNotificationPermissionDesc, MaterialTextView lblPermission,
      MaterialTextView lblRecordPermission, MaterialTextView lblRecordPermissionDesc,
      MaterialTextView lblStoragePermission, MaterialTextView lblStoragePermissionDesc,
      MaterialTextView lblWelcomeBack, ConstraintLayout llSettings,
      NeumorphCardView ncvAllowAllAccess, NeumorphCardView ncvOPenSettings,
      MaterialTextView tvSettingMessage, MaterialTextView tvSettingTitle) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which matches the
    // subclass returning false from onFieldChange.
    super(_bindingComponent, _root, 0);
    this.btnAllowAllAccess = btnAllowAllAccess;
    this.btnBack = btnBack;
    this.btnOpenSettings = btnOpenSettings;
    this.cvCallPermission = cvCallPermission;
    this.cvNotificationPermission = cvNotificationPermission;
    this.cvRecordPermission = cvRecordPermission;
    this.cvStoragePermission = cvStoragePermission;
    this.groupNotificationPermission = groupNotificationPermission;
    this.groupPermissions = groupPermissions;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivContentDivider1 = ivContentDivider1;
    this.ivContentDivider2 = ivContentDivider2;
    this.ivContentDivider3 = ivContentDivider3;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.lblCallPermission = lblCallPermission;
    this.lblCallPermissionDesc = lblCallPermissionDesc;
    this.lblNotificationPermission = lblNotificationPermission;
    this.lblNotificationPermissionDesc = lblNotificationPermissionDesc;
    this.lblPermission = lblPermission;
    this.lblRecordPermission = lblRecordPermission;
    this.lblRecordPermissionDesc = lblRecordPermissionDesc;
    this.lblStoragePermission = lblStoragePermission;
    this.lblStoragePermissionDesc = lblStoragePermissionDesc;
    this.lblWelcomeBack = lblWelcomeBack;
    this.llSettings = llSettings;
    this.ncvAllowAllAccess = ncvAllowAllAccess;
    this.ncvOPenSettings = ncvOPenSettings;
    this.tvSettingMessage = tvSettingMessage;
    this.tvSettingTitle = tvSettingTitle;
  }

  /**
   * Passes the default component, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached tree whose root has no layout params
    // from a parent; the caller must add it, for example through setContentView with getRoot.
    return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, null, false, bindingComponent);
  }

  /**
   * Use this overload when the root should take layout params from a parent; with attachToRoot
   * true the inflator also adds the tree to that parent.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view tree already inflated from activity_permission instead of inflating a new one;
    // the library picks the binding class from the layout ID and casts the result back here.
    return (ActivityPermissionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_permission);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
