/*
 * Bridges the emoji library's popup show and dismiss callbacks to two static hooks on
 * ChatBoardActivity, so the chat screen is told when the emoji panel opens or closes. Because the
 * class implements both listener interfaces, one instance can be registered for both events.
 */
package app.listeners;

import com.zalvalor.chat.ui.ChatBoardActivity;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public final class EmojiPopupListener implements OnEmojiPopupShownListener, OnEmojiPopupDismissListener {
    public final ChatBoardActivity activity;

    public EmojiPopupListener(ChatBoardActivity chatBoardActivity) {
        this.activity = chatBoardActivity;
    }

    @Override // com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
    public final void onEmojiPopupDismiss() {
        ChatBoardActivity.onEmojiPopupDismissed(this.activity);
    }

    @Override // com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
    public final void onEmojiPopupShown() {
        ChatBoardActivity.onEmojiPopupShown(this.activity);
    }
}
