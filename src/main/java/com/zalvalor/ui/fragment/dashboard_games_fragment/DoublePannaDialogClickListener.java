/*
 * Sends a click on a dialog button to a static handler on DoublePannaFragmentDashBoard. It passes
 * the fragment and the Dialog captured at construction, so the handler knows which dialog to act
 * on. The variant chooses between confirm and close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of DoublePannaFragmentDashBoard, dispatched by variant.
public final class DoublePannaDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final DoublePannaFragmentDashBoard fragment;
    public final Dialog dialog;

    public DoublePannaDialogClickListener(
            DoublePannaFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 reaches the confirm handler. Any other value, such as 1 or -1, goes to the close
        // handler, so a stray variant never confirms.
        switch (variant) {
            case 0:
                DoublePannaFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                DoublePannaFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
