/*
 * Routes a View click to a static handler chosen by the action id fixed at construction. Id 0
 * handles the app version view and 1 the menu button. Any other id goes to the notification
 * counter alert handler, which lives on NotificationCounterResponse rather than on the activity
 * class.
 */
package com.zalvalor.ui;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final NavigationMainActivity activity;

    public NavigationClickListener(NavigationMainActivity navigationMainActivity, int action) {
        this.action = action;
        this.activity = navigationMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavigationMainActivity.onAppVersionClick(this.activity, view);
                return;
            case 1:
                NavigationMainActivity.onMenuButtonClick(this.activity, view);
                return;
            default:
                NotificationCounterResponse.onNotificationCounterAlertClick(this.activity, view);
                return;
        }
    }
}
