/*
 * Handles clicks inside a home page dialog. It forwards the dialog, fragment and result captured
 * at construction, plus the clicked view, to one of two static chart handlers on the home page
 * fragment.
 */
package ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.modal.dashboard_gamelist.Result;
import com.zalvalor.ui.fragment.HomePageFragment;

// Dispatches dialog clicks to the fragment handler selected by index
public final class HomeDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 selects onJodiChartClick; any other index selects onPanaChartClick.
     */
    public final int index;
    public final AlertDialog dialog;
    public final HomePageFragment fragment;
    /**
     * The item the dialog was opened for, passed unchanged to whichever handler runs.
     */
    public final Result result;

    public HomeDialogClickListener(AlertDialog alertDialog, HomePageFragment homePageFragment, Result result, int index) {
        this.index = index;
        this.dialog = alertDialog;
        this.fragment = homePageFragment;
        this.result = result;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        AlertDialog alertDialog = this.dialog;
        Result result = this.result;
        HomePageFragment homePageFragment = this.fragment;
        switch (i) {
            case 0:
                HomePageFragment.onJodiChartClick(alertDialog, homePageFragment, result, view);
                return;
            default:
                HomePageFragment.onPanaChartClick(alertDialog, homePageFragment, result, view);
                return;
        }
    }
}
