/*
 * Holds typed references to the views of the activity_login_with_mpin layout and gives static ways
 * to get an instance, either by inflating that layout or by attaching to a view tree that is
 * already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and each bind overload ends in ViewDataBinding.bind. Those library calls pick the concrete
 * subclass registered for the layout, so this abstract class never builds views itself. Overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent(). The fields are final
 * and are set once in the constructor, so they point at the same views for the life of the
 * binding.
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
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityLoginWithMpinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnForgotMpin;

  @NonNull
  public final MaterialButton btnMpinLogin;

  @NonNull
  public final NeumorphCardView cardViewOTPContainer;

  @NonNull
  public final NeumorphCardView cardViewSignIn;

  @NonNull
  public final TextInputEditText edtOtpNumber1;

  @NonNull
  public final TextInputEditText edtOtpNumber2;

  @NonNull
  public final TextInputEditText edtOtpNumber3;

  @NonNull
  public final TextInputEditText edtOtpNumber4;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivUserPlaceholder;

  @NonNull
  public final MaterialTextView lblOr;

  @NonNull
  public final MaterialTextView lblSignIn;

  @NonNull
  public final MaterialTextView lblWelcomeBack;

  @NonNull
  public final MaterialTextView tvUnlockWithBiometric;

  /**
   * Parameters come in alphabetical field order, not in the order the views sit in the layout. A
   * subclass must pass each view in the matching position, so adding a view needs a new parameter
   * here and a matching argument in the subclass call.
   */
  public ActivityLoginWithMpinBinding(Object _bindingComponent, View _root,
      MaterialButton btnForgotMpin, MaterialButton btnMpinLogin,
      NeumorphCardView cardViewOTPContainer, NeumorphCardView cardViewSignIn,
      TextInputEditText edtOtpNumber1, TextInputEditText edtOtpNumber2,
      TextInputEditText edtOtpNumber3, TextInputEditText edtOtpNumber4, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivUserPlaceholder, MaterialTextView lblOr,
      MaterialTextView lblSignIn, MaterialTextView lblWelcomeBack,
      MaterialTextView tvUnlockWithBiometric) {
    // The 0 is the number of observed fields, so the base class keeps no change listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.btnForgotMpin = btnForgotMpin;
    this.btnMpinLogin = btnMpinLogin;
    this.cardViewOTPContainer = cardViewOTPContainer;
    this.cardViewSignIn = cardViewSignIn;
    this.edtOtpNumber1 = edtOtpNumber1;
    this.edtOtpNumber2 = edtOtpNumber2;
    this.edtOtpNumber3 = edtOtpNumber3;
    this.edtOtpNumber4 = edtOtpNumber4;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.lblOr = lblOr;
    this.lblSignIn = lblSignIn;
    this.lblWelcomeBack = lblWelcomeBack;
    this.tvUnlockWithBiometric = tvUnlockWithBiometric;
  }

  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so no parent layout params are applied to the new root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root at once; false only uses root to build layout
    // params and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this call to this binding type; inflateInternal returns whatever
    // binding the library has mapped to that id, and the generic type only shapes the return.
    return ViewDataBinding.<ActivityLoginWithMpinBinding>inflateInternal(inflater, R.layout.activity_login_with_mpin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityLoginWithMpinBinding>inflateInternal(inflater, R.layout.activity_login_with_mpin, null, false, component);
  }

  public static ActivityLoginWithMpinBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere; view should be the root of
    // activity_login_with_mpin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWithMpinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library looks the binding up by this layout id; a view from
    // another layout cannot yield this type.
    return (ActivityLoginWithMpinBinding)bind(component, view, R.layout.activity_login_with_mpin);
  }
}
