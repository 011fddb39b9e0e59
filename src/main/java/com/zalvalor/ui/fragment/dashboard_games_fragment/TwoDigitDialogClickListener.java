/*
 * Sends a click on a dialog button to a static handler on TwoDigitPanelFragmentDashBoard. It
 * passes the fragment and the Dialog captured at construction, so the handler can act on that
 * dialog. The variant chooses confirm or close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of TwoDigitPanelFragmentDashBoard, dispatched by variant.
public final class TwoDigitDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final TwoDigitPanelFragmentDashBoard fragment;
    public final Dialog dialog;

    public TwoDigitDialogClickListener(
            TwoDigitPanelFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms. Every other value, such as 1 or -1, goes to the close handler, so
        // confirming needs an exact 0.
        switch (variant) {
            case 0:
                TwoDigitPanelFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                TwoDigitPanelFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
