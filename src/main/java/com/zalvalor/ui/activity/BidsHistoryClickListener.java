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
                BidsHistoryActivity.serviceAlertLambda4(this.activity, view);
                return;
            case 1:
                BidsHistoryActivity.serviceAlertLambda2(this.activity, view);
                return;
            case 2:
                BidsHistoryActivity.showChartLambda17(this.activity, view);
                return;
            default:
                BidsHistoryActivity.serviceAlertLambda3(this.activity, view);
                return;
        }
    }
}
