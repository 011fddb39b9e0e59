/*
 * Forwards a click on a dialog entry to the dialog-text handler of TriplePannaFragmentStarline for
 * selector 0, or of TwoDigitPanelFragmentStarline otherwise. The target TextView, two integers,
 * the dialog and the fragment are passed exactly as captured.
 */
package ui.listeners.startline;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline;

public final class StarlineDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final TextView view;
    public final int first;
    /**
     * The two integers are handed on untouched; the listener gives them no meaning.
     */
    public final int second;
    public final Dialog dialog;
    /**
     * Held as a plain Fragment and cast in each branch, so its real class must match the selector
     * or the click throws ClassCastException.
     */
    public final Fragment fragment;

    public StarlineDialogClickListener(TextView view, int first, int second, Dialog dialog, Fragment fragment, int selector) {
        this.selector = selector;
        this.view = view;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                TriplePannaFragmentStarline.onDialogTextClick(view, first, second, dialog, (TriplePannaFragmentStarline) fragment, v);
                break;
            default:
                TwoDigitPanelFragmentStarline.onDialogTextClick(view, first, second, dialog, (TwoDigitPanelFragmentStarline) fragment, v);
                break;
        }
    }
}
