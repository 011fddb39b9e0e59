package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for mobile number entry. Id 0 is the back button; any other id sends the OTP.
 */
public final class EnterMobileNoClickListener implements View.OnClickListener {
    public final int action;
    public final EnterMobileNoActivity activity;

    public EnterMobileNoClickListener(EnterMobileNoActivity enterMobileNoActivity, int action) {
        this.action = action;
        this.activity = enterMobileNoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EnterMobileNoActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                EnterMobileNoActivity.onSendOtpClick(this.activity, view);
                return;
        }
    }
}
