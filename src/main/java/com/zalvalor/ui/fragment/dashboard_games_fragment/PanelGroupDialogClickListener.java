/*
 * Sends a click on a dialog button to a static handler on PanelGroupFragmentDashBoard. It passes
 * both the fragment and the Dialog captured at construction, so the handler works on that exact
 * dialog. The variant picks confirm or close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of PanelGroupFragmentDashBoard, dispatched by variant.
public final class PanelGroupDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final PanelGroupFragmentDashBoard fragment;
    public final Dialog dialog;

    public PanelGroupDialogClickListener(
            PanelGroupFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms. Any other value, such as 1 or -1, takes the close handler, so nothing
        // but 0 can confirm.
        switch (variant) {
            case 0:
                PanelGroupFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                PanelGroupFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
