/*
 * Forwards a click in a home page dialog to one of two static handlers on the home page fragment.
 * It passes along a captured string, the fragment, the dialog and the clicked view.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.ui.fragment.HomePageFragment;

// Dispatches dialog clicks to the fragment handler selected by index
public final class HomeDialogTextClickListener implements View.OnClickListener {
    /**
     * Index 0 calls the first handler, and every other value calls the second.
     */
    public final int index;
    /**
     * Captured when the listener is built and passed as the first argument to either handler. This
     * class never reads or checks it.
     */
    public final String text;
    public final HomePageFragment fragment;
    public final AlertDialog dialog;

    public HomeDialogTextClickListener(String str, HomePageFragment homePageFragment, AlertDialog alertDialog, int index) {
        this.index = index;
        this.text = str;
        this.fragment = homePageFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        String str = this.text;
        AlertDialog alertDialog = this.dialog;
        HomePageFragment homePageFragment = this.fragment;
        switch (i) {
            case 0:
                HomePageFragment.onWhatsappClick(str, homePageFragment, alertDialog, view);
                return;
            default:
                HomePageFragment.onCallClick(str, homePageFragment, alertDialog, view);
                return;
        }
    }
}
