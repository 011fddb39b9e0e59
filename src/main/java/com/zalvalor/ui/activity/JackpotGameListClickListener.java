/*
 * Routes clicks on the jackpot game list to one of five static JackpotGameListActivity handlers:
 * four game entries plus back. The handler is selected by the action code fixed at construction
 * and receives the activity and the clicked view.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class JackpotGameListClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final JackpotGameListActivity activity;

    public JackpotGameListClickListener(JackpotGameListActivity jackpotGameListActivity, int action) {
        this.action = action;
        this.activity = jackpotGameListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 reach the first to fourth game handlers in order. Code 4 and any value
        // outside 0 to 3 reach onBackButtonClick.
        switch (this.action) {
            case 0:
                JackpotGameListActivity.onFirstGameClick(this.activity, view);
                return;
            case 1:
                JackpotGameListActivity.onSecondGameClick(this.activity, view);
                return;
            case 2:
                JackpotGameListActivity.onThirdGameClick(this.activity, view);
                return;
            case 3:
                JackpotGameListActivity.onFourthGameClick(this.activity, view);
                return;
            default:
                JackpotGameListActivity.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
