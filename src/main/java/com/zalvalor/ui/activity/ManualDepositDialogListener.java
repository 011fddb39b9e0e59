/*
 * Adapts a DialogInterface.OnClickListener to the manual deposit screen. It forwards the dialog
 * and the pressed button index to a positive or negative static handler.
 */
package com.zalvalor.ui.activity;

import android.content.DialogInterface;

public final class ManualDepositDialogListener implements DialogInterface.OnClickListener {
    // Selects which handler the dialog click is forwarded to
    public final int action;
    public final ManualDepositActivity activity;

    public ManualDepositDialogListener(ManualDepositActivity manualDepositActivity, int action) {
        this.action = action;
        this.activity = manualDepositActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The handler is picked by the action code set at construction, not by which. Since which
        // is forwarded unchanged, an instance built with code 0 reaches onDialogPositiveClick
        // whichever button was pressed.
        switch (this.action) {
            case 0:
                ManualDepositActivity.onDialogPositiveClick(this.activity, dialogInterface, which);
                return;
            default:
                ManualDepositActivity.onDialogNegativeClick(this.activity, dialogInterface, which);
                return;
        }
    }
}
