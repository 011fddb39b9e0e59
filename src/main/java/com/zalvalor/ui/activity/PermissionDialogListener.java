/*
 * Handles the two buttons of the permission-denied dialog, passing the dialog and the pressed
 * button index to a static PermissionActivity handler. Id 0 exits and any other id retries, so an
 * unknown id also retries.
 */
package com.zalvalor.ui.activity;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionDialogListener(PermissionActivity permissionActivity, int action) {
        this.action = action;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                PermissionActivity.onDeniedDialogExitClick(this.activity, dialogInterface, which);
                return;
            default:
                PermissionActivity.onDeniedDialogRetryClick(this.activity, dialogInterface, which);
                return;
        }
    }
}
