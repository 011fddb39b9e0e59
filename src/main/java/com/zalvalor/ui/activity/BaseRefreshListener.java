/*
 * Acts as both a swipe-to-refresh listener and an alert dialog button listener for BaseActivity
 * screens. onRefresh uses the action code to pick a dashboard or videos screen and casts the
 * stored activity to it. onClickButton ignores the code and hands the dialog to the manual deposit
 * screen.
 */
package com.zalvalor.ui.activity;

import android.app.Dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvalor.utils.Alerts;
import com.zalvalor.utils.BaseActivity;

public final class BaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Alerts.DialogClickListener {
    // Selects which screen handles the refresh and how the activity is cast
    public final int action;
    public final BaseActivity activity;

    public BaseRefreshListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    // Always forwards to the manual deposit handler, whatever the action
    @Override // com.zalvalor.utils.Alerts.DialogClickListener
    public final void onClickButton(Dialog dialog) {
        // Throws ClassCastException unless the stored activity is a ManualDepositActivity, no
        // matter which action the instance was built with.
        ManualDepositActivity.onSuccessDialogClose((ManualDepositActivity) this.activity, dialog);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // No case handles 1, so codes 1, 3 and any value other than 0 and 2 fall to the default
        // and require a VideosActivity.
        switch (this.action) {
            case 0:
                JackpotDashBoardActivity.onSwipeRefresh((JackpotDashBoardActivity) this.activity);
                return;
            case 2:
                StarlineDashboardActivity.onSwipeRefresh((StarlineDashboardActivity) this.activity);
                return;
            default:
                VideosActivity.onSwipeRefresh((VideosActivity) this.activity);
                return;
        }
    }
}
