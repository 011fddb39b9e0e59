package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the Starline dashboard. Ids 0 to 2 are matched; any other id opens the game
 * list of the tapped provider row.
 */
public final class StarlineDashboardClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineDashboardActivity activity;

    public StarlineDashboardClickListener(StarlineDashboardActivity starlineDashboardActivity, int action) {
        this.action = action;
        this.activity = starlineDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StarlineDashboardActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                StarlineDashboardActivity.onBidHistoryClick(this.activity, view);
                return;
            case 2:
                StarlineDashboardActivity.onResultHistoryClick(this.activity, view);
                return;
            default:
                StarlineDashboardGamesResponse.openGameList(this.activity, view);
                return;
        }
    }
}
