/*
 * Routes clicks on the jackpot dashboard to its back, bid history or result history static
 * handler, chosen by the action code given at construction.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class JackpotDashboardClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final JackpotDashBoardActivity activity;

    public JackpotDashboardClickListener(JackpotDashBoardActivity jackpotDashBoardActivity, int action) {
        this.action = action;
        this.activity = jackpotDashBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 reaches onBackButtonClick and code 1 reaches onBidHistoryClick. Code 2 and every
        // other value reach onResultHistoryClick.
        switch (this.action) {
            case 0:
                JackpotDashBoardActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                JackpotDashBoardActivity.onBidHistoryClick(this.activity, view);
                return;
            default:
                JackpotDashBoardActivity.onResultHistoryClick(this.activity, view);
                return;
        }
    }
}
