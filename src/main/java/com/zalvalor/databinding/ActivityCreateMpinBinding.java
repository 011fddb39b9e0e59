/*
 * Holds typed, non-null references to every view with an id in the activity_create_mpin layout.
 * These include two sets of four text inputs, the card views around them, the back and create
 * buttons, four labels, an image and two guidelines. The static inflate and bind methods pass the
 * layout resource id to ViewDataBinding, which builds the concrete subclass and returns it as this
 * type. Callers read the public fields after inflation. The constructor is the only place they are
 * assigned, so each reference stays fixed for the life of the binding.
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

/**
 * Abstract so that inflation produces a subclass that finds the views. Code that drives the screen
 * depends only on these fields and the static factories, not on how the views were located.
 */
public abstract class ActivityCreateMpinBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final MaterialButton btnCreateMpin;
    @NonNull
    public final NeumorphCardView cardViewConfirmMPINContainer;
    @NonNull
    public final NeumorphCardView cardViewMPINContainer;
    @NonNull
    public final NeumorphCardView cardViewSignIn;
    /**
     * The four confirm inputs and the four entry inputs below are eight separate views. Nothing in
     * this class links, orders or compares them, so any check that both sets match must read each
     * field's text itself.
     */
    @NonNull
    public final TextInputEditText edtConfirmMpinNumber1;
    @NonNull
    public final TextInputEditText edtConfirmMpinNumber2;
    @NonNull
    public final TextInputEditText edtConfirmMpinNumber3;
    @NonNull
    public final TextInputEditText edtConfirmMpinNumber4;
    @NonNull
    public final TextInputEditText edtMpinNumber1;
    @NonNull
    public final TextInputEditText edtMpinNumber2;
    @NonNull
    public final TextInputEditText edtMpinNumber3;
    @NonNull
    public final TextInputEditText edtMpinNumber4;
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
    public final MaterialTextView lblMpinTitle;
    @NonNull
    public final MaterialTextView lblWelcomeBack;
    public ActivityCreateMpinBinding(Object _bindingComponent, View _root,
        MaterialButton btnBack, MaterialButton btnCreateMpin, NeumorphCardView cardViewConfirmMPINContainer,
        NeumorphCardView cardViewMPINContainer, NeumorphCardView cardViewSignIn,
        TextInputEditText edtConfirmMpinNumber1, TextInputEditText edtConfirmMpinNumber2,
        TextInputEditText edtConfirmMpinNumber3, TextInputEditText edtConfirmMpinNumber4,
        TextInputEditText edtMpinNumber1, TextInputEditText edtMpinNumber2, TextInputEditText edtMpinNumber3,
        TextInputEditText edtMpinNumber4, Guideline guidelineEnd, Guideline guidelineStart,
        AppCompatImageView ivUserPlaceholder, MaterialTextView lblConfirmMpin, MaterialTextView lblEnterMpin,
        MaterialTextView lblMpinTitle, MaterialTextView lblWelcomeBack) {
        // The trailing 0 is the count of observable local fields. With none, no data change can
        // mark this binding dirty, which agrees with the subclass's onFieldChange returning false.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnCreateMpin = btnCreateMpin;
        this.cardViewConfirmMPINContainer = cardViewConfirmMPINContainer;
        this.cardViewMPINContainer = cardViewMPINContainer;
        this.cardViewSignIn = cardViewSignIn;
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
        this.lblMpinTitle = lblMpinTitle;
        this.lblWelcomeBack = lblWelcomeBack;
    }

    /**
     * Inflates activity_create_mpin under the given parent using the default DataBindingComponent.
     * With attachToRoot false the parent only supplies layout parameters, and the caller must add
     * the returned root view itself.
     */
    @NonNull
    public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding created for this layout id. The cast holds only
        // while that layout id resolves to this binding class.
        return (ActivityCreateMpinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_mpin, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root has no parent layout parameters
     * until the caller places it, for example through setContentView.
     */
    @NonNull
    public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityCreateMpinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_mpin, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_create_mpin, using the default
     * component, instead of inflating a new tree.
     */
    public static ActivityCreateMpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateMpinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateMpinBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_mpin);
    }
}
