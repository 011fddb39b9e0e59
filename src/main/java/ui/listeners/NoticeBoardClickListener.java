/*
 * Forwards a click in a notice board dialog to one of two static dialog handlers on the notice
 * board fragment. It passes the string, fragment and dialog captured at construction, plus the
 * clicked view.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.ui.fragment.NoticeBoardFragment;

// Dispatches dialog clicks to the fragment handler selected by index
public final class NoticeBoardClickListener implements View.OnClickListener {
    /**
     * Value 0 selects the first dialog handler, and any other value selects the second.
     */
    public final int index;
    /**
     * Passed through as the first handler argument without being read here.
     */
    public final String text;
    public final NoticeBoardFragment fragment;
    public final AlertDialog dialog;

    public NoticeBoardClickListener(String str, NoticeBoardFragment noticeBoardFragment, AlertDialog alertDialog, int index) {
        this.index = index;
        this.text = str;
        this.fragment = noticeBoardFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        String str = this.text;
        AlertDialog alertDialog = this.dialog;
        NoticeBoardFragment noticeBoardFragment = this.fragment;
        switch (i) {
            case 0:
                NoticeBoardFragment.onFirstDialogClick(str, noticeBoardFragment, alertDialog, view);
                return;
            default:
                NoticeBoardFragment.onSecondDialogClick(str, noticeBoardFragment, alertDialog, view);
                return;
        }
    }
}
