/*
 * Holds typed references to each view in the activity_signup layout that has an ID: text fields
 * with their input layouts and cards, buttons, labels and guidelines. Its static factories either
 * inflate that layout or wrap a tree already inflated from it, passing a binding component to the
 * data binding library. The library builds the concrete subclass, which sets every final field in
 * its constructor.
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
 * Being abstract, instances come only from a subclass; ActivitySignupBindingImpl here fills the
 * fields from the mapped view array.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final NeumorphCardView cardViewConfirmPassword;

  @NonNull
  public final NeumorphCardView cardViewFullName;

  @NonNull
  public final NeumorphCardView cardViewPassword;

  @NonNull
  public final NeumorphCardView cardViewSignIn;

  @NonNull
  public final NeumorphCardView cardViewUserName;

  /**
   * The edit texts hold the typed input, while the TextInputLayout fields below wrap them and
   * carry hint and error display for each field.
   */
  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etUserConfirmPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etUserPass;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Each TextInputLayout pairs with one edit text above, e.g. inputPassword wraps etUserPass, so
   * errors for a field belong on its layout, not on the edit text.
   */
  @NonNull
  public final TextInputLayout inputConfirmPassword;

  @NonNull
  public final TextInputLayout inputFullName;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUserName;

  @NonNull
  public final AppCompatImageView ivUserPlaceholder;

  @NonNull
  public final MaterialTextView lblCreateAcoount;

  @NonNull
  public final MaterialTextView lblHaveAnAccount;

  @NonNull
  public final MaterialTextView lblSignUp;

  /**
   * Fields are assigned in alphabetical parameter order with no null checks; the subclass must
   * pass its slots in exactly this order.
   */
  public ActivitySignupBinding(Object _bindingComponent, View _root,
      MaterialButton btnBack, MaterialButton btnContinue, MaterialButton btnSignIn,
      NeumorphCardView cardViewConfirmPassword, NeumorphCardView cardViewFullName,
      NeumorphCardView cardViewPassword, NeumorphCardView cardViewSignIn,
      NeumorphCardView cardViewUserName, TextInputEditText etFullName,
      TextInputEditText etUserConfirmPassword, TextInputEditText etUserName,
      TextInputEditText etUserPass, Guideline guidelineEnd, Guideline guidelineStart,
      TextInputLayout inputConfirmPassword, TextInputLayout inputFullName,
      TextInputLayout inputPassword, TextInputLayout inputUserName,
      AppCompatImageView ivUserPlaceholder, MaterialTextView lblCreateAcoount,
      MaterialTextView lblHaveAnAccount, MaterialTextView lblSignUp) {
    // Zero observable fields are registered with ViewDataBinding, consistent with the subclass's
    // onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnSignIn = btnSignIn;
    this.cardViewConfirmPassword = cardViewConfirmPassword;
    this.cardViewFullName = cardViewFullName;
    this.cardViewPassword = cardViewPassword;
    this.cardViewSignIn = cardViewSignIn;
    this.cardViewUserName = cardViewUserName;
    this.etFullName = etFullName;
    this.etUserConfirmPassword = etUserConfirmPassword;
    this.etUserName = etUserName;
    this.etUserPass = etUserPass;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputFullName = inputFullName;
    this.inputPassword = inputPassword;
    this.inputUserName = inputUserName;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.lblCreateAcoount = lblCreateAcoount;
    this.lblHaveAnAccount = lblHaveAnAccount;
    this.lblSignUp = lblSignUp;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was registered through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root is detached and lacks parent
    // layout params until the caller adds it.
    return (ActivitySignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root lets the inflated root take layout params from it; attachToRoot true also
    // adds it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds over an existing tree inflated from activity_signup; the library picks the binding
    // class from the layout ID and the result is cast back here.
    return (ActivitySignupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_signup);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    // Same as the overload above, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
