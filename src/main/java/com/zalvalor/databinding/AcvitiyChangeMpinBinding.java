/*
 * Gives typed access to the views of the acvitiy_change_mpin layout. These are four labels, a user
 * placeholder image, two rows of four text inputs for the MPIN and its confirmation, three
 * neumorph cards, two guidelines, and a back button and a set button. The static inflate and bind
 * methods pass the layout to ViewDataBinding, which builds the concrete subclass and hands each
 * view found by id to the constructor. The binding holds only view references, never the typed
 * values, so callers read the entries from the fields.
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

public abstract class AcvitiyChangeMpinBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSetMpin;

  @NonNull
  public final NeumorphCardView cardViewConfirmMPINContainer;

  @NonNull
  public final NeumorphCardView cardViewMPINContainer;

  @NonNull
  public final NeumorphCardView cardViewSetMpin;

  /**
   * edtConfirmMpinNumber1 to 4 are four separate inputs for the confirmation entry. The binding
   * exposes no combined value, so a caller reads the four fields one by one.
   */
  @NonNull
  public final TextInputEditText edtConfirmMpinNumber1;

  @NonNull
  public final TextInputEditText edtConfirmMpinNumber2;

  @NonNull
  public final TextInputEditText edtConfirmMpinNumber3;

  @NonNull
  public final TextInputEditText edtConfirmMpinNumber4;

  /**
   * edtMpinNumber1 to 4 are the four separate inputs for the first entry. They are kept apart from
   * the confirmation fields above, which lets a caller compare the two sets field by field.
   */
  @NonNull
  public final TextInputEditText edtMpinNumber1;

  @NonNull
  public final TextInputEditText edtMpinNumber2;

  @NonNull
  public final TextInputEditText edtMpinNumber3;

  @NonNull
  public final TextInputEditText edtMpinNumber4;

  /**
   * Both guidelines are layout anchors with no content. They get fields only because they carry
   * ids.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivUserPlaceholder;

  @NonNull
  public final MaterialTextView lblConfirmMpin;

  @NonNull
  public final MaterialTextView lblEnterMpin;

  @NonNull
  public final MaterialTextView lblSetMpin;

  @NonNull
  public final MaterialTextView lblSetMpinMessage;

  /**
   * Parameters are sorted by field name. The concrete subclass must pass views in exactly this
   * order, or a view lands in the wrong field or fails its cast.
   */
  public AcvitiyChangeMpinBinding(Object _bindingComponent, View _root,
      MaterialButton btnBack, MaterialButton btnSetMpin,
      NeumorphCardView cardViewConfirmMPINContainer,
      NeumorphCardView cardViewMPINContainer, NeumorphCardView cardViewSetMpin,
      TextInputEditText edtConfirmMpinNumber1, TextInputEditText edtConfirmMpinNumber2,
      TextInputEditText edtConfirmMpinNumber3, TextInputEditText edtConfirmMpinNumber4,
      TextInputEditText edtMpinNumber1, TextInputEditText edtMpinNumber2,
      TextInputEditText edtMpinNumber3, TextInputEditText edtMpinNumber4, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivUserPlaceholder,
      MaterialTextView lblConfirmMpin, MaterialTextView lblEnterMpin, MaterialTextView lblSetMpin,
      MaterialTextView lblSetMpinMessage) {
    // Passing 0 means the base class watches no observable fields here, so typing into the text
    // inputs never triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.btnBack = btnBack;
    this.btnSetMpin = btnSetMpin;
    this.cardViewConfirmMPINContainer = cardViewConfirmMPINContainer;
    this.cardViewMPINContainer = cardViewMPINContainer;
    this.cardViewSetMpin = cardViewSetMpin;
    this.edtConfirmMpinNumber1 = edtConfirmMpinNumber1;
    this.edtConfirmMpinNumber2 = edtConfirmMpinNumber2;
    this.edtConfirmMpinNumber3 = edtConfirmMpinNumber3;
    this.edtConfirmMpinNumber4 = edtConfirmMpinNumber4;
    this.edtMpinNumber1 = edtMpinNumber1;
    this.edtMpinNumber2 = edtMpinNumber2;
    this.edtMpinNumber3 = edtMpinNumber3;
    this.edtMpinNumber4 = edtMpinNumber4;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.lblConfirmMpin = lblConfirmMpin;
    this.lblEnterMpin = lblEnterMpin;
    this.lblSetMpin = lblSetMpin;
    this.lblSetMpinMessage = lblSetMpinMessage;
  }

  @NonNull
  public static AcvitiyChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The overload it calls inflates with no parent and
    // returns an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcvitiyChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcvitiyChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcvitiyChangeMpinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acvitiy_change_mpin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcvitiyChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null here, the top view's layout parameters from the XML are not applied
    // until the caller adds it to a parent.
    return (AcvitiyChangeMpinBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acvitiy_change_mpin, null, false, component);
  }

  public static AcvitiyChangeMpinBinding bind(@NonNull View view) {
    // Binds a view already inflated from acvitiy_change_mpin rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcvitiyChangeMpinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because that layout resource is mapped to this binding's concrete subclass.
    return (AcvitiyChangeMpinBinding)ViewDataBinding.bind(component, view, R.layout.acvitiy_change_mpin);
  }
}
