package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for OTP entry. Id 0 resends the OTP, id 1 is the back button, id 2 verifies,
 * and any other id opens the sign-in screen.
 */
public final class EnterOtpClickListener implements View.OnClickListener {
    public final int action;
    public final EnterOtpActivity activity;

    public EnterOtpClickListener(EnterOtpActivity enterOtpActivity, int action) {
        this.action = action;
        this.activity = enterOtpActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EnterOtpActivity.onResendOtpClick(this.activity, view);
                return;
            case 1:
                EnterOtpActivity.onBackButtonClick(this.activity, view);
                return;
            case 2:
                EnterOtpActivity.onVerifyButtonClick(this.activity, view);
                return;
            default:
                EnterOtpActivity.onSignInButtonClick(this.activity, view);
                return;
        }
    }
}
