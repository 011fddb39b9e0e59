package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the bank detail screen. Id 0 submits the bank details, id 1 is the back
 * button, and anything else submits the Paytm number.
 */
public final class BankDetailClickListener implements View.OnClickListener {
    public final int action;
    public final BankDetailActivity activity;

    public BankDetailClickListener(BankDetailActivity bankDetailActivity, int action) {
        this.action = action;
        this.activity = bankDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BankDetailActivity.onSubmitBankDetailsButtonClick(this.activity, view);
                return;
            case 1:
                BankDetailActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                BankDetailActivity.onSubmitPaytmButtonClick(this.activity, view);
                return;
        }
    }
}
