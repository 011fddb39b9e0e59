package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for OTP device update. Id 0 is the back button, id 1 resends the OTP, id 2
 * verifies, and any other id opens the sign-in screen.
 */
public final class SubmitOtpClickListener implements View.OnClickListener {
    public final int action;
    public final SubmitOtpUdpateDeviceActivity activity;

    public SubmitOtpClickListener(SubmitOtpUdpateDeviceActivity submitOtpUdpateDeviceActivity, int action) {
        this.action = action;
        this.activity = submitOtpUdpateDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SubmitOtpUdpateDeviceActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                SubmitOtpUdpateDeviceActivity.onResendOtpClick(this.activity, view);
                return;
            case 2:
                SubmitOtpUdpateDeviceActivity.onVerifyButtonClick(this.activity, view);
                return;
            default:
                SubmitOtpUdpateDeviceActivity.onSignInClick(this.activity, view);
                return;
        }
    }
}
