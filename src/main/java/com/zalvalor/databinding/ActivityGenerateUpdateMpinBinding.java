/*
 * Gives typed, direct access to the thirty-four named views of the activity_generate_update_mpin
 * layout: two buttons, five NeumorphCardView cards, sixteen text inputs in four sets of four, two
 * ConstraintLayout Groups, two images, five text views, a NestedScrollView and a MaterialToolbar.
 * The static bind and inflate methods pass that layout id to ViewDataBinding helpers and cast the
 * result to this type. ActivityGenerateUpdateMpinBindingImpl locates each view and passes it to
 * the constructor, which stores it once in a final field. The root ConstraintLayout has no field
 * here and is reached through getRoot. No variables or observable fields are declared, so the
 * class only carries view references.
 */
package com.zalvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zalvalor.R;

import soup.neumorphism.NeumorphCardView;

public abstract class ActivityGenerateUpdateMpinBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnGenerateMpin;

    @NonNull
    public final MaterialButton btnRequestOtp;

    @NonNull
    public final NeumorphCardView cardViewConfirmMPINContainer;

    @NonNull
    public final NeumorphCardView cardViewGenerateMpin;

    @NonNull
    public final NeumorphCardView cardViewMPINContainer;

    @NonNull
    public final NeumorphCardView cardViewOTPContainer;

    @NonNull
    public final NeumorphCardView cardViewOldMPINContainer;

    /**
     * edtConfirmMpinNumber, edtMpinNumber, edtOldMpinNumber and edtOtpNumber each run 1 to 4,
     * sixteen separate inputs; this class keeps no combined value for any set, so each field has
     * to be read on its own.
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
    public final TextInputEditText edtOldMpinNumber1;

    @NonNull
    public final TextInputEditText edtOldMpinNumber2;

    @NonNull
    public final TextInputEditText edtOldMpinNumber3;

    @NonNull
    public final TextInputEditText edtOldMpinNumber4;

    @NonNull
    public final TextInputEditText edtOtpNumber1;

    @NonNull
    public final TextInputEditText edtOtpNumber2;

    @NonNull
    public final TextInputEditText edtOtpNumber3;

    @NonNull
    public final TextInputEditText edtOtpNumber4;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so changing groupEnterOtp or groupOldMpin shows or hides those views together; which views
     * they reference is set in the layout.
     */
    @NonNull
    public final Group groupEnterOtp;

    @NonNull
    public final Group groupOldMpin;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivContentDivider;

    @NonNull
    public final MaterialTextView lblChangeMpinNote;

    @NonNull
    public final MaterialTextView lblConfirmMpin;

    @NonNull
    public final MaterialTextView lblEnterMpin;

    @NonNull
    public final MaterialTextView lblEnterOldMpin;

    /**
     * Unlike scMain in ActivityEnterOtpBinding, this scroll view is not the root; it comes from
     * slot 5 of the mapped views, while the root ConstraintLayout stays private in
     * ActivityGenerateUpdateMpinBindingImpl.
     */
    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tvMpinTitle;

    /**
     * Parameters follow the field names in case-sensitive alphabetical order, not layout order:
     * cardViewOTPContainer precedes cardViewOldMPINContainer because uppercase T sorts before
     * lowercase l. ActivityGenerateUpdateMpinBindingImpl passes its thirty-four casts by position,
     * so any change to this list must be matched there.
     */
    public ActivityGenerateUpdateMpinBinding(Object _bindingComponent, View _root,
            MaterialButton btnGenerateMpin, MaterialButton btnRequestOtp,
            NeumorphCardView cardViewConfirmMPINContainer,
            NeumorphCardView cardViewGenerateMpin, NeumorphCardView cardViewMPINContainer,
            NeumorphCardView cardViewOTPContainer, NeumorphCardView cardViewOldMPINContainer,
            TextInputEditText edtConfirmMpinNumber1, TextInputEditText edtConfirmMpinNumber2,
            TextInputEditText edtConfirmMpinNumber3, TextInputEditText edtConfirmMpinNumber4,
            TextInputEditText edtMpinNumber1, TextInputEditText edtMpinNumber2,
            TextInputEditText edtMpinNumber3, TextInputEditText edtMpinNumber4,
            TextInputEditText edtOldMpinNumber1, TextInputEditText edtOldMpinNumber2,
            TextInputEditText edtOldMpinNumber3, TextInputEditText edtOldMpinNumber4,
            TextInputEditText edtOtpNumber1, TextInputEditText edtOtpNumber2,
            TextInputEditText edtOtpNumber3, TextInputEditText edtOtpNumber4,
            Group groupEnterOtp, Group groupOldMpin, AppCompatImageView ivBack,
            AppCompatImageView ivContentDivider, MaterialTextView lblChangeMpinNote,
            MaterialTextView lblConfirmMpin, MaterialTextView lblEnterMpin,
            MaterialTextView lblEnterOldMpin, NestedScrollView nsvMain, MaterialToolbar toolbar,
            MaterialTextView tvMpinTitle) {
        // Zero observable fields are registered with ViewDataBinding, so no observable change can
        // mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.btnGenerateMpin = btnGenerateMpin;
        this.btnRequestOtp = btnRequestOtp;
        this.cardViewConfirmMPINContainer = cardViewConfirmMPINContainer;
        this.cardViewGenerateMpin = cardViewGenerateMpin;
        this.cardViewMPINContainer = cardViewMPINContainer;
        this.cardViewOTPContainer = cardViewOTPContainer;
        this.cardViewOldMPINContainer = cardViewOldMPINContainer;
        this.edtConfirmMpinNumber1 = edtConfirmMpinNumber1;
        this.edtConfirmMpinNumber2 = edtConfirmMpinNumber2;
        this.edtConfirmMpinNumber3 = edtConfirmMpinNumber3;
        this.edtConfirmMpinNumber4 = edtConfirmMpinNumber4;
        this.edtMpinNumber1 = edtMpinNumber1;
        this.edtMpinNumber2 = edtMpinNumber2;
        this.edtMpinNumber3 = edtMpinNumber3;
        this.edtMpinNumber4 = edtMpinNumber4;
        this.edtOldMpinNumber1 = edtOldMpinNumber1;
        this.edtOldMpinNumber2 = edtOldMpinNumber2;
        this.edtOldMpinNumber3 = edtOldMpinNumber3;
        this.edtOldMpinNumber4 = edtOldMpinNumber4;
        this.edtOtpNumber1 = edtOtpNumber1;
        this.edtOtpNumber2 = edtOtpNumber2;
        this.edtOtpNumber3 = edtOtpNumber3;
        this.edtOtpNumber4 = edtOtpNumber4;
        this.groupEnterOtp = groupEnterOtp;
        this.groupOldMpin = groupOldMpin;
        this.ivBack = ivBack;
        this.ivContentDivider = ivContentDivider;
        this.lblChangeMpinNote = lblChangeMpinNote;
        this.lblConfirmMpin = lblConfirmMpin;
        this.lblEnterMpin = lblEnterMpin;
        this.lblEnterOldMpin = lblEnterOldMpin;
        this.nsvMain = nsvMain;
        this.toolbar = toolbar;
        this.tvMpinTitle = tvMpinTitle;
    }

    public static ActivityGenerateUpdateMpinBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one
        // has been set there.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGenerateUpdateMpinBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view by the activity_generate_update_mpin layout id and casts
        // the general ViewDataBinding result to this type.
        return (ActivityGenerateUpdateMpinBinding)bind(component, view, R.layout.activity_generate_update_mpin);
    }

    @NonNull
    public static ActivityGenerateUpdateMpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGenerateUpdateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the returned root is detached, so the caller attaches
        // it, for example with setContentView(binding.getRoot()).
        return (ActivityGenerateUpdateMpinBinding)inflateInternal(inflater, R.layout.activity_generate_update_mpin, null, false, component);
    }

    @NonNull
    public static ActivityGenerateUpdateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params for the root; the root joins that parent only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGenerateUpdateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads without a component end here with the default one; this call does the
        // inflation for all of them that take a parent.
        return (ActivityGenerateUpdateMpinBinding)inflateInternal(inflater, R.layout.activity_generate_update_mpin, root, attachToRoot, component);
    }
}
