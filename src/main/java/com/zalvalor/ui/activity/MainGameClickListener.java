/*
 * Routes a click on MainGameFromListActivity to one of two static handlers, chosen by the action
 * code given at construction.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class MainGameClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final MainGameFromListActivity activity;

    public MainGameClickListener(MainGameFromListActivity mainGameFromListActivity, int action) {
        this.action = action;
        this.activity = mainGameFromListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 reaches onSubmitBidClick; every other value reaches onBackButtonClick.
        switch (this.action) {
            case 0:
                MainGameFromListActivity.onSubmitBidClick(this.activity, view);
                return;
            default:
                MainGameFromListActivity.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
