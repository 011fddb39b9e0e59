/*
 * Wraps an activity and an argument array in a Runnable that later hands both to a static
 * NavigationMainActivity handler. Constructor argument order picks the handler: (activity, args)
 * sets action 0 for a general notification, and (args, activity) sets action 1 for a wallet
 * update.
 */
package com.zalvalor.ui;

public final class NavigationArgsRunnable implements Runnable {
    public final int action;
    public final NavigationMainActivity activity;
    public final Object[] args;

    public NavigationArgsRunnable(Object[] args, NavigationMainActivity navigationMainActivity) {
        this.action = 1;
        this.args = args;
        this.activity = navigationMainActivity;
    }

    @Override
    public final void run() {
        // Only the two constructors set action, so the default branch is reached only with 1.
        switch (this.action) {
            case 0:
                NavigationMainActivity.showGeneralNotification(this.activity, this.args);
                return;
            default:
                NavigationMainActivity.applyWalletUpdate(this.activity, this.args);
                return;
        }
    }

    public NavigationArgsRunnable(NavigationMainActivity navigationMainActivity, Object[] args) {
        this.action = 0;
        this.activity = navigationMainActivity;
        this.args = args;
    }
}
