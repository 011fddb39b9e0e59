/*
 * One keyboard editor-action listener shared by four screens. The activity is stored as a
 * BaseActivity and cast back to the concrete activity chosen by the action id. The handler's
 * boolean result is returned as-is, telling TextView whether the action was consumed.
 */
package com.zalvalor.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalvalor.utils.BaseActivity;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityEditorActionListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.action) {
            case 0:
                // These casts are unchecked, so pairing an id with the wrong activity type throws
                // ClassCastException when the key is pressed.
                return EnterMobileNoActivity.onMobileNoEditorAction((EnterMobileNoActivity) this.activity, textView, actionId, keyEvent);
            case 1:
                return FundsActivity.onAddFundEditorAction((FundsActivity) this.activity, textView, actionId, keyEvent);
            case 2:
                return LoginWithUsernameActivity.onPasswordEditorAction((LoginWithUsernameActivity) this.activity, textView, actionId, keyEvent);
            default:
                return SignupActivity.onConfirmPasswordEditorAction((SignupActivity) this.activity, textView, actionId, keyEvent);
        }
    }
}
