/*
 * Dispatches a click inside a chat-screen alert dialog to one of three static ChatBoardActivity
 * handlers. Each handler receives the dialog, the activity, a string captured at construction and
 * the clicked view. The two constructors take their arguments in different orders, and only the
 * four-argument one lets the caller choose the code.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.chat.ui.ChatBoardActivity;

public final class ChatBoardDialogClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;
    public final ChatBoardActivity activity;
    /**
     * Passed unchanged to whichever handler runs; this class never reads or checks it, so a null
     * reaches the handler as is.
     */
    public final String value;

    // Always dispatches to the default branch.
    public ChatBoardDialogClickListener(AlertDialog alertDialog, ChatBoardActivity chatBoardActivity, String str) {
        this.type = 2;
        this.dialog = alertDialog;
        this.activity = chatBoardActivity;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChatBoardActivity.onDepositConfirmClick(this.dialog, this.activity, this.value, view);
                return;
            case 1:
                ChatBoardActivity.onPaymentOptionClick(this.dialog, this.activity, this.value, view);
                return;
            default:
                ChatBoardActivity.onPaymentConfirmClick(this.dialog, this.activity, this.value, view);
                return;
        }
    }

    /**
     * Stores the same four fields as the other constructor, but the caller chooses the branch.
     * Passing 0 or 1 here is the only way to reach the deposit-confirm or payment-option handler.
     */
    public ChatBoardDialogClickListener(String str, ChatBoardActivity chatBoardActivity, AlertDialog alertDialog, int type) {
        this.type = type;
        this.value = str;
        this.activity = chatBoardActivity;
        this.dialog = alertDialog;
    }
}
