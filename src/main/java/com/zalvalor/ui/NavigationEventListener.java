/*
 * Adapts socket.io Emitter events to static handlers on NavigationMainActivity, with one listener
 * instance per event and its action id fixed at construction. Ids 0 to 2 cover connect, disconnect
 * and connect error, 3 is a wallet update and 4 a general notification. Any other id is treated as
 * a new notification. The event's args array is passed through unchanged.
 */
package com.zalvalor.ui;

import io.socket.emitter.Emitter;

public final class NavigationEventListener implements Emitter.Listener {
    public final int action;
    public final NavigationMainActivity activity;

    public NavigationEventListener(NavigationMainActivity navigationMainActivity, int action) {
        this.action = action;
        this.activity = navigationMainActivity;
    }

    @Override
    public final void call(Object[] args) {
        switch (this.action) {
            case 0:
                NavigationMainActivity.onSocketConnect(this.activity, args);
                return;
            case 1:
                NavigationMainActivity.onSocketDisconnect(this.activity, args);
                return;
            case 2:
                NavigationMainActivity.onSocketConnectError(this.activity, args);
                return;
            case 3:
                NavigationMainActivity.onWalletUpdate(this.activity, args);
                return;
            case 4:
                NavigationMainActivity.onGeneralNotify(this.activity, args);
                return;
            default:
                NavigationMainActivity.onNewNotification(this.activity, args);
                return;
        }
    }
}
