/*
 * Sends a click on a dialog button to a static handler on OddEvenFragmentDashBoard. It passes the
 * fragment and the Dialog held since construction, so the handler can act on that dialog. The
 * variant chooses confirm or close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of OddEvenFragmentDashBoard, dispatched by variant.
public final class OddEvenDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final OddEvenFragmentDashBoard fragment;
    public final Dialog dialog;

    public OddEvenDialogClickListener(
            OddEvenFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms. Every other value, such as 1 or -1, closes, so a misassigned variant
        // ends in the close path.
        switch (variant) {
            case 0:
                OddEvenFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                OddEvenFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
