/*
 * A Runnable bound to NavigationMainActivity whose action id selects the work: 0 refreshes the
 * wallet and notification count, and any other id connects the socket once the view is drawn.
 */
package com.zalvalor.ui;

public final class NavigationRunnable implements Runnable {
    public final int action;
    public final NavigationMainActivity activity;

    public NavigationRunnable(NavigationMainActivity navigationMainActivity, int action) {
        this.action = action;
        this.activity = navigationMainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NavigationMainActivity.refreshWalletAndNotificationCount(this.activity);
                return;
            default:
                NavigationMainActivity.connectSocketWhenDrawn(this.activity);
                return;
        }
    }
}
