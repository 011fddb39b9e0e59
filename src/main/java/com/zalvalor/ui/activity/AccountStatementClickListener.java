package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the account statement screen. Id 0 is the back button, id 1 rotates the
 * screen, and every other id shows the next page.
 */
public final class AccountStatementClickListener implements View.OnClickListener {
    public final int action;
    public final AccountStatementActivity activity;

    public AccountStatementClickListener(AccountStatementActivity accountStatementActivity, int action) {
        this.action = action;
        this.activity = accountStatementActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountStatementActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                AccountStatementActivity.onRotateButtonClick(this.activity, view);
                return;
            default:
                AccountStatementActivity.onNextButtonClick(this.activity, view);
                return;
        }
    }
}
