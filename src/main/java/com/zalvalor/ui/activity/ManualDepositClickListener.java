/*
 * Routes clicks on the manual deposit screen to its back, amount confirm or amount cancel static
 * handler, chosen by the action code fixed at construction.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class ManualDepositClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final ManualDepositActivity activity;

    public ManualDepositClickListener(ManualDepositActivity manualDepositActivity, int action) {
        this.action = action;
        this.activity = manualDepositActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 reaches onBackButtonClick and code 1 reaches onAmountConfirmClick. Code 2 and any
        // other value reach onAmountCancelClick.
        switch (this.action) {
            case 0:
                ManualDepositActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                ManualDepositActivity.onAmountConfirmClick(this.activity, view);
                return;
            default:
                ManualDepositActivity.onAmountCancelClick(this.activity, view);
                return;
        }
    }
}
