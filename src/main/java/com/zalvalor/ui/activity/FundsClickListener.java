/*
 * Routes clicks on the funds screen to one of four static FundsActivity handlers, chosen by an
 * action code fixed when the listener is built. The field is already typed as FundsActivity, so no
 * cast is needed.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class FundsClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final FundsActivity activity;

    public FundsClickListener(FundsActivity fundsActivity, int action) {
        this.action = action;
        this.activity = fundsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 2 pick add, withdraw and history. Code 3 and any other value, including
        // negatives, reach onBackButtonClick.
        switch (this.action) {
            case 0:
                FundsActivity.onAddFundsClick(this.activity, view);
                return;
            case 1:
                FundsActivity.onWithdrawFundsClick(this.activity, view);
                return;
            case 2:
                FundsActivity.onFundHistoryClick(this.activity, view);
                return;
            default:
                FundsActivity.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
