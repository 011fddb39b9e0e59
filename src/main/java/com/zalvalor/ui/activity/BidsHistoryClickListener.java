package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for bid history. Ids 0 to 2 are matched; any other id runs the third service
 * alert handler.
 */
public final class BidsHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final BidsHistoryActivity activity;

    public BidsHistoryClickListener(BidsHistoryActivity bidsHistoryActivity, int i) {
        this.action = i;
        this.activity = bidsHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BidsHistoryActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                BidsHistoryActivity.onFilterButtonClick(this.activity, view);
                return;
            case 2:
                BidsHistoryActivity.onLoadMoreButtonClick(this.activity, view);
                return;
            default:
                BidsHistoryActivity.onGameDateButtonClick(this.activity, view);
                return;
        }
    }
}
