/*
 * Handles two buttons of a funds dialog. It carries the radio button, the AlertDialog and the
 * FundsActivity captured at construction into whichever static FundsActivity handler the action
 * code selects, together with the clicked view.
 */
package com.zalvalor.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

public final class FundsDialogClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final RadioButton radioButton;
    public final AlertDialog dialog;
    public final FundsActivity activity;

    public FundsDialogClickListener(RadioButton radioButton, AlertDialog alertDialog, FundsActivity fundsActivity, int action) {
        this.action = action;
        this.radioButton = radioButton;
        this.dialog = alertDialog;
        this.activity = fundsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 reaches onDialogSubmitClick; any other code is handled as cancel.
        switch (this.action) {
            case 0:
                FundsActivity.onDialogSubmitClick(this.radioButton, this.dialog, this.activity, view);
                return;
            default:
                FundsActivity.onDialogCancelClick(this.radioButton, this.dialog, this.activity, view);
                return;
        }
    }
}
