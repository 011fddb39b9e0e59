package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for OTP device update. Ids 0 to 2 are matched, and any other id reaches the
 * first error box handler. The ids do not follow the handler name suffixes.
 */
public final class SubmitOtpClickListener implements View.OnClickListener {
    public final int action;
    public final SubmitOtpUdpateDeviceActivity activity;

    public SubmitOtpClickListener(SubmitOtpUdpateDeviceActivity submitOtpUdpateDeviceActivity, int i) {
        this.action = i;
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
