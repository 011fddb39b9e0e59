package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for bid history. Id 0 is the back button, id 1 the filter, id 2 loads more,
 * and any other id opens the date picker.
 */
public final class BidsHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final BidsHistoryActivity activity;

    public BidsHistoryClickListener(BidsHistoryActivity bidsHistoryActivity, int action) {
        this.action = action;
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
