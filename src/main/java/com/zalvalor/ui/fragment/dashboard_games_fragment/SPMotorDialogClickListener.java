/*
 * Sends a click on a dialog button to a static handler on SPMotorFragmentDashBoard. It passes the
 * fragment and the Dialog captured at construction, so the handler can act on that dialog. The
 * variant chooses confirm or close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of SPMotorFragmentDashBoard, dispatched by variant.
public final class SPMotorDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final SPMotorFragmentDashBoard fragment;
    public final Dialog dialog;

    public SPMotorDialogClickListener(
            SPMotorFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms. Any other value, 1 or -1 alike, closes, so the confirm path needs an
        // exact 0.
        switch (variant) {
            case 0:
                SPMotorFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                SPMotorFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
