/*
 * Serves seven chat-screen buttons with one listener class: an integer code fixed in the
 * constructor picks a static ChatBoardActivity handler. Each click passes the stored activity and
 * the clicked view to that handler. The listener keeps no other state, so the code alone decides
 * what a click does.
 */
package app.listeners;

import android.view.View;

import com.zalvalor.chat.ui.ChatBoardActivity;

public final class ChatBoardClickListener implements View.OnClickListener {
    public final int type;
    public final ChatBoardActivity activity;

    public ChatBoardClickListener(ChatBoardActivity chatBoardActivity, int type) {
        this.type = type;
        this.activity = chatBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 5 each map to one handler. Code 6 and every unmatched value reach
        // onPaymentModeClick, so an out-of-range code still runs that handler instead of throwing.
        switch (this.type) {
            case 0:
                ChatBoardActivity.onBackClick(this.activity, view);
                return;
            case 1:
                ChatBoardActivity.onSendMessageClick(this.activity, view);
                return;
            case 2:
                ChatBoardActivity.onEmojiClick(this.activity, view);
                return;
            case 3:
                ChatBoardActivity.onAttachClick(this.activity, view);
                return;
            case 4:
                ChatBoardActivity.onRecordAudioClick(this.activity, view);
                return;
            case 5:
                ChatBoardActivity.onFundRequestClick(this.activity, view);
                return;
            default:
                ChatBoardActivity.onPaymentModeClick(this.activity, view);
                return;
        }
    }
}
