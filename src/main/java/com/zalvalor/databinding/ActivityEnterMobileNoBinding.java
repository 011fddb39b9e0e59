/*
 * Gives typed, non-null access to the views of the activity_enter_mobile_no layout. These include
 * a TextInputLayout and a TextInputEditText, three buttons, two card views, three labels, an image
 * and two guidelines. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass with the views already found. Code that uses the screen reads
 * the public fields, which the constructor assigns once.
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

public abstract class ActivityEnterMobileNoBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final MaterialButton btnSendOtp;
    @NonNull
    public final MaterialButton btnSignIn;
    @NonNull
    public final NeumorphCardView cardViewMobileNo;
    @NonNull
    public final NeumorphCardView cardViewSignIn;
    /**
     * This TextInputEditText (slot 8's neighbour, slot 9) and inputMobileNo (slot 8) are separate
     * views held in separate fields.
     */
    @NonNull
    public final TextInputEditText etMobileNo;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final TextInputLayout inputMobileNo;
    @NonNull
    public final AppCompatImageView ivUserPlaceholder;
    @NonNull
    public final MaterialTextView lblAlsoLoginWith;
    @NonNull
    public final MaterialTextView lblSignIn;
    @NonNull
    public final MaterialTextView lblWelcomeBack;
    public ActivityEnterMobileNoBinding(Object _bindingComponent, View _root,
        MaterialButton btnBack, MaterialButton btnSendOtp, MaterialButton btnSignIn,
        NeumorphCardView cardViewMobileNo, NeumorphCardView cardViewSignIn, TextInputEditText etMobileNo,
        Guideline guidelineEnd, Guideline guidelineStart, TextInputLayout inputMobileNo,
        AppCompatImageView ivUserPlaceholder, MaterialTextView lblAlsoLoginWith, MaterialTextView lblSignIn,
        MaterialTextView lblWelcomeBack) {
        // The 0 means no observable local fields, so no field change can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnSendOtp = btnSendOtp;
        this.btnSignIn = btnSignIn;
        this.cardViewMobileNo = cardViewMobileNo;
        this.cardViewSignIn = cardViewSignIn;
        this.etMobileNo = etMobileNo;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.inputMobileNo = inputMobileNo;
        this.ivUserPlaceholder = ivUserPlaceholder;
        this.lblAlsoLoginWith = lblAlsoLoginWith;
        this.lblSignIn = lblSignIn;
        this.lblWelcomeBack = lblWelcomeBack;
    }

    /**
     * attachToRoot decides whether the root is added to the parent. When false, the parent is used
     * only for layout parameters.
     */
    @NonNull
    public static ActivityEnterMobileNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null component is passed through to inflation in place of the default
     * DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityEnterMobileNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEnterMobileNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_enter_mobile_no, root, attachToRoot, component);
    }

    /**
     * Inflates detached and without a parent, so the caller must place the root, as an activity
     * does with setContentView.
     */
    @NonNull
    public static ActivityEnterMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEnterMobileNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityEnterMobileNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_enter_mobile_no, null, false, component);
    }

    /**
     * For a view that was already inflated from activity_enter_mobile_no, using the default
     * component.
     */
    public static ActivityEnterMobileNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEnterMobileNoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEnterMobileNoBinding) ViewDataBinding.bind(component, view, R.layout.activity_enter_mobile_no);
    }
}
