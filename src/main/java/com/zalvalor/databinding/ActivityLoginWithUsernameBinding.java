/*
 * Holds typed references to the views of the activity_login_with_username layout: four buttons,
 * three neumorphic cards, two text fields with their TextInputLayout holders, two guidelines, an
 * image and three labels. Static inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing tree through
 * ViewDataBinding.bind. Both pick the concrete subclass the library has registered for this layout
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(). All fields are
 * final and set once by the constructor.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Callers read views through these public fields. The class itself holds no state beyond them and
 * what ViewDataBinding keeps.
 */
public abstract class ActivityLoginWithUsernameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLoginWithMpin;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final MaterialButton btnUsernameSignIn;

  @NonNull
  public final NeumorphCardView cardViewMobileNo;

  @NonNull
  public final NeumorphCardView cardViewPassword;

  @NonNull
  public final NeumorphCardView cardViewSignIn;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etUserPass;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout inputMobileNo;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final AppCompatImageView ivUserPlaceholder;

  @NonNull
  public final MaterialTextView lblAlsoLoginWith;

  @NonNull
  public final MaterialTextView lblSignIn;

  @NonNull
  public final MaterialTextView lblWelcomeBack;

  /**
   * Parameters are in alphabetical field order. The subclass must line up each argument by
   * position, and since several parameters share a type (four MaterialButton, three
   * NeumorphCardView), a misplaced argument compiles and silently binds the wrong view.
   */
  public ActivityLoginWithUsernameBinding(Object _bindingComponent, View _root,
      MaterialButton btnForgotPassword, MaterialButton btnLoginWithMpin,
      MaterialButton btnSignUp, MaterialButton btnUsernameSignIn,
      NeumorphCardView cardViewMobileNo, NeumorphCardView cardViewPassword,
      NeumorphCardView cardViewSignIn, TextInputEditText etMobileNo, TextInputEditText etUserPass,
      Guideline guidelineEnd, Guideline guidelineStart, TextInputLayout inputMobileNo,
      TextInputLayout inputPassword, AppCompatImageView ivUserPlaceholder,
      MaterialTextView lblAlsoLoginWith, MaterialTextView lblSignIn,
      MaterialTextView lblWelcomeBack) {
    // The third argument, 0, says this layout observes no fields, so no field listeners are kept.
    super(_bindingComponent, _root, 0);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLoginWithMpin = btnLoginWithMpin;
    this.btnSignUp = btnSignUp;
    this.btnUsernameSignIn = btnUsernameSignIn;
    this.cardViewMobileNo = cardViewMobileNo;
    this.cardViewPassword = cardViewPassword;
    this.cardViewSignIn = cardViewSignIn;
    this.etMobileNo = etMobileNo;
    this.etUserPass = etUserPass;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputMobileNo = inputMobileNo;
    this.inputPassword = inputPassword;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.lblAlsoLoginWith = lblAlsoLoginWith;
    this.lblSignIn = lblSignIn;
    this.lblWelcomeBack = lblWelcomeBack;
  }

  @NonNull
  public static ActivityLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. This is the form to use when the result
    // becomes a whole screen's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whatever inflateInternal returns for this layout id is what the caller gets; the type
    // argument does not check it.
    return ViewDataBinding.<ActivityLoginWithUsernameBinding>inflateInternal(inflater, R.layout.activity_login_with_username, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWithUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, like the one-argument form, but with a caller-chosen component.
    return ViewDataBinding.<ActivityLoginWithUsernameBinding>inflateInternal(inflater, R.layout.activity_login_with_username, null, false, component);
  }

  public static ActivityLoginWithUsernameBinding bind(@NonNull View view) {
    // Use this when activity_login_with_username was already inflated and view is its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWithUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library finding the binding registered for this layout id. A root
    // from another layout does not yield this type.
    return (ActivityLoginWithUsernameBinding)bind(component, view, R.layout.activity_login_with_username);
  }
}
