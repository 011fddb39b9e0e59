/*
 * Turns a click on the Starline game list screen into a call to a static StarLineGameListActivity
 * handler. The handler is chosen by an action id stored once at construction. The activity
 * reference is passed along so the handler acts on the screen that created the listener.
 */
package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the Starline game list. Ids 0 to 7 open one game each; any other id is the
 * back button.
 */
public final class StarLineGameListClickListener implements View.OnClickListener {
    public final int action;
    public final StarLineGameListActivity activity;

    public StarLineGameListClickListener(StarLineGameListActivity starLineGameListActivity, int action) {
        this.action = action;
        this.activity = starLineGameListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 7 follow the handler order from onSingleDigitClick through
        // onTwoDigitPanelClick, and each construction site must use that same order.
        switch (this.action) {
            case 0:
                StarLineGameListActivity.onSingleDigitClick(this.activity, view);
                return;
            case 1:
                StarLineGameListActivity.onSinglePanaClick(this.activity, view);
                return;
            case 2:
                StarLineGameListActivity.onSpDpTpClick(this.activity, view);
                return;
            case 3:
                StarLineGameListActivity.onSpMotorClick(this.activity, view);
                return;
            case 4:
                StarLineGameListActivity.onDoublePanaClick(this.activity, view);
                return;
            case 5:
                StarLineGameListActivity.onTriplePanaClick(this.activity, view);
                return;
            case 6:
                StarLineGameListActivity.onDpMotorClick(this.activity, view);
                return;
            case 7:
                StarLineGameListActivity.onTwoDigitPanelClick(this.activity, view);
                return;
            // Id 8, or any unmatched id such as a typo, goes to the back handler rather than
            // opening a game.
            default:
                StarLineGameListActivity.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
