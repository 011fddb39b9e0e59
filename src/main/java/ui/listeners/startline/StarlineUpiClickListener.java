/*
 * Serves two kinds of click with one class: selectors 0 to 4 call the dialog-option handler of
 * five starline fragment classes, and any other selector calls the app-click handler of the view
 * holder in UpiListAdapter. Because the argument types differ between these paths, the three
 * payload fields are plain Objects, cast inside each branch.
 */
package ui.listeners.startline;

import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline;
import com.zalvalor.utils.UpiListAdapter;

public final class StarlineUpiClickListener implements View.OnClickListener {
    public final int selector;
    public final Object text;
    public final Object dialog;
    /**
     * A wrong type for the chosen selector compiles fine and fails only when the click arrives, as
     * a ClassCastException from the cast.
     */
    public final Object fragment;

    /**
     * The selector is the third parameter here, between the dialog and the fragment, unlike the
     * other listeners in this package.
     */
    public StarlineUpiClickListener(Object text, Object dialog, int selector, Object fragment) {
        this.selector = selector;
        this.text = text;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            // For selectors 0 to 4, text must be a String, dialog an androidx AlertDialog and
            // fragment the matching fragment class.
            case 0:
                SingleDigitFragmentStarline.onDialogOptionClick((String) text, (AlertDialog) dialog, (SingleDigitFragmentStarline) fragment, v);
                break;
            case 1:
                SinglePanaFragmentStarline.onDialogOptionClick((String) text, (AlertDialog) dialog, (SinglePanaFragmentStarline) fragment, v);
                break;
            case 2:
                SpDpTpFragmentStarline.onDialogOptionClick((String) text, (AlertDialog) dialog, (SpDpTpFragmentStarline) fragment, v);
                break;
            case 3:
                TriplePannaFragmentStarline.onDialogOptionClick((String) text, (AlertDialog) dialog, (TriplePannaFragmentStarline) fragment, v);
                break;
            case 4:
                TwoDigitPanelFragmentStarline.onDialogOptionClick((String) text, (AlertDialog) dialog, (TwoDigitPanelFragmentStarline) fragment, v);
                break;
            default:
                // Here the fields hold the adapter, the chosen app and its view holder
                UpiListAdapter.AppViewHolder.onAppClick((UpiListAdapter) text, (ResolveInfo) dialog, (UpiListAdapter.AppViewHolder) fragment, v);
                break;
        }
    }
}
