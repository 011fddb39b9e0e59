package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for splash. Id 0 asks for the permissions again; any other id closes the
 * splash after a failed token update.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SplashActivity.onEnablePermissionsClick(this.activity, view);
                return;
            default:
                SplashActivity.onTokenErrorAlertOkClick(this.activity, view);
                return;
        }
    }
}
