package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the permission activity. Id 0 asks for all permissions, id 1 is the back
 * button, and any other id opens the app's settings.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int action) {
        this.action = action;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PermissionActivity.onAllowAllAccessClick(this.activity, view);
                return;
            case 1:
                PermissionActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                PermissionActivity.onOpenSettingsClick(this.activity, view);
                return;
        }
    }
}
