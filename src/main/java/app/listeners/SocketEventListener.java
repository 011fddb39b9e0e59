/*
 * Forwards Socket.IO emitter events to activity code. An integer code picks either the chat
 * screen's new-message handler or the generic socket handler on BaseActivity, and the raw event
 * arguments are passed along.
 */
package app.listeners;

import com.zalvalor.chat.ui.ChatBoardActivity;
import com.zalvalor.utils.BaseActivity;

import io.socket.emitter.Emitter;

public final class SocketEventListener implements Emitter.Listener {
    public final int type;
    public final BaseActivity activity;

    public SocketEventListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        switch (this.type) {
            case 0:
                // The cast requires that a code-0 listener be built with a ChatBoardActivity; any
                // other BaseActivity throws ClassCastException when the event fires.
                ChatBoardActivity.onNewMessageEvent((ChatBoardActivity) this.activity, args);
                return;
            default:
                BaseActivity.onSocketEvent(this.activity, args);
                return;
        }
    }
}
