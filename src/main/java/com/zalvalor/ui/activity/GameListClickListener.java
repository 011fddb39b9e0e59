/*
 * Dispatches clicks on the game tiles of a dashboard game list. Each listener is built with the
 * activity and a tile code, and onClick maps that code to one of twenty-two static handlers on
 * GameListFromDashboardActivity, passing the activity and the clicked view. No cast is needed
 * because the field is already typed.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class GameListClickListener implements View.OnClickListener {
    // Selects which game tile handler the click is forwarded to
    public final int action;
    public final GameListFromDashboardActivity activity;

    /**
     * Both values are final, so one instance stays bound to a single code for its whole life; a
     * different tile needs a new listener.
     */
    public GameListClickListener(GameListFromDashboardActivity gameListFromDashboardActivity, int action) {
        this.action = action;
        this.activity = gameListFromDashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each code from 0 to 20 maps to its own handler, numbered one higher in the name. For
        // example, code 4 reaches onFifthGameClick and code 20 reaches onTwentyFirstGameClick.
        switch (this.action) {
            case 0:
                GameListFromDashboardActivity.onFirstGameClick(this.activity, view);
                return;
            case 1:
                GameListFromDashboardActivity.onSecondGameClick(this.activity, view);
                return;
            case 2:
                GameListFromDashboardActivity.onThirdGameClick(this.activity, view);
                return;
            case 3:
                GameListFromDashboardActivity.onFourthGameClick(this.activity, view);
                return;
            case 4:
                GameListFromDashboardActivity.onFifthGameClick(this.activity, view);
                return;
            case 5:
                GameListFromDashboardActivity.onSixthGameClick(this.activity, view);
                return;
            case 6:
                GameListFromDashboardActivity.onSeventhGameClick(this.activity, view);
                return;
            case 7:
                GameListFromDashboardActivity.onEighthGameClick(this.activity, view);
                return;
            case 8:
                GameListFromDashboardActivity.onNinthGameClick(this.activity, view);
                return;
            case 9:
                GameListFromDashboardActivity.onTenthGameClick(this.activity, view);
                return;
            case 10:
                GameListFromDashboardActivity.onEleventhGameClick(this.activity, view);
                return;
            case 11:
                GameListFromDashboardActivity.onTwelfthGameClick(this.activity, view);
                return;
            case 12:
                GameListFromDashboardActivity.onThirteenthGameClick(this.activity, view);
                return;
            case 13:
                GameListFromDashboardActivity.onFourteenthGameClick(this.activity, view);
                return;
            case 14:
                GameListFromDashboardActivity.onFifteenthGameClick(this.activity, view);
                return;
            case 15:
                GameListFromDashboardActivity.onSixteenthGameClick(this.activity, view);
                return;
            case 16:
                GameListFromDashboardActivity.onSeventeenthGameClick(this.activity, view);
                return;
            case 17:
                GameListFromDashboardActivity.onEighteenthGameClick(this.activity, view);
                return;
            case 18:
                GameListFromDashboardActivity.onNineteenthGameClick(this.activity, view);
                return;
            case 19:
                GameListFromDashboardActivity.onTwentiethGameClick(this.activity, view);
                return;
            case 20:
                GameListFromDashboardActivity.onTwentyFirstGameClick(this.activity, view);
                return;
            // Code 21 lands here, and so does any value outside 0 to 21, such as -1 or 22. An
            // index out of range therefore triggers the twenty-second handler rather than
            // throwing.
            default:
                GameListFromDashboardActivity.onTwentySecondGameClick(this.activity, view);
                return;
        }
    }
}
