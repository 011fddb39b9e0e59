/*
 * Gives typed, direct access to the eighteen views of the activity_enter_otp layout: four
 * MaterialButtons, two NeumorphCardView cards, four edtOtpNumber inputs, two guidelines, an image,
 * three labels, a LinearLayout and the NestedScrollView root. The static bind and inflate methods
 * pass that layout id to ViewDataBinding helpers and cast the result to this type.
 * ActivityEnterOtpBindingImpl finds each view in the inflated tree and hands it to the
 * constructor, which stores it once in a final field. No variables or observable fields are
 * declared, so the fields only carry view references.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityEnterOtpBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnResendOtp;

    @NonNull
    public final MaterialButton btnSignIn;

    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final NeumorphCardView cardViewOTPContainer;

    @NonNull
    public final NeumorphCardView cardViewSignIn;

    /**
     * edtOtpNumber1 to edtOtpNumber4 are four separate inputs; nothing here combines their text,
     * so code that needs the whole entry must read all four.
     */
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
    public final MaterialTextView lblEnterOtp;

    @NonNull
    public final MaterialTextView lblNotAplayer;

    @NonNull
    public final MaterialTextView lblVerifyMobileNo;

    @NonNull
    public final LinearLayout lvOTPContainer;

    /**
     * The layout's root: ActivityEnterOtpBindingImpl fills it from slot 0 of its binding array, so
     * it is the same view the binding was created on.
     */
    @NonNull
    public final NestedScrollView scMain;

    /**
     * Parameters follow the field names in alphabetical order, not layout order;
     * ActivityEnterOtpBindingImpl passes its casts by position, so adding or reordering a
     * parameter means changing that call to match.
     */
    public ActivityEnterOtpBinding(Object _bindingComponent, View _root,
            MaterialButton btnBack, MaterialButton btnResendOtp, MaterialButton btnSignIn,
            MaterialButton btnVerify, NeumorphCardView cardViewOTPContainer,
            NeumorphCardView cardViewSignIn, TextInputEditText edtOtpNumber1,
            TextInputEditText edtOtpNumber2, TextInputEditText edtOtpNumber3,
            TextInputEditText edtOtpNumber4, Guideline guidelineEnd, Guideline guidelineStart,
            AppCompatImageView ivUserPlaceholder, MaterialTextView lblEnterOtp,
            MaterialTextView lblNotAplayer, MaterialTextView lblVerifyMobileNo,
            LinearLayout lvOTPContainer, NestedScrollView scMain) {
        // The last argument is the number of observable fields ViewDataBinding tracks; zero means
        // no observable change can mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.btnBack = btnBack;
        this.btnResendOtp = btnResendOtp;
        this.btnSignIn = btnSignIn;
        this.btnVerify = btnVerify;
        this.cardViewOTPContainer = cardViewOTPContainer;
        this.cardViewSignIn = cardViewSignIn;
        this.edtOtpNumber1 = edtOtpNumber1;
        this.edtOtpNumber2 = edtOtpNumber2;
        this.edtOtpNumber3 = edtOtpNumber3;
        this.edtOtpNumber4 = edtOtpNumber4;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivUserPlaceholder = ivUserPlaceholder;
        this.lblEnterOtp = lblEnterOtp;
        this.lblNotAplayer = lblNotAplayer;
        this.lblVerifyMobileNo = lblVerifyMobileNo;
        this.lvOTPContainer = lvOTPContainer;
        this.scMain = scMain;
    }

    public static ActivityEnterOtpBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // has been set there.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEnterOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEnterOtpBinding)bind(component, view, R.layout.activity_enter_otp);
    }

    @NonNull
    public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached and the caller
        // attaches it, for example with setContentView(binding.getRoot()).
        return (ActivityEnterOtpBinding)inflateInternal(inflater, R.layout.activity_enter_otp, null, false, component);
    }

    @NonNull
    public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params for the root; the root is added to that parent
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEnterOtpBinding)inflateInternal(inflater, R.layout.activity_enter_otp, root, attachToRoot, component);
    }
}
