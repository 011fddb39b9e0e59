/*
 * Sends a click on a dialog button to a static handler on SingleDigitBulkFragmentDashBoard. It
 * passes the fragment and the Dialog captured at construction, so the handler acts on that dialog.
 * The variant chooses confirm or close.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

// Click listener for the dialog buttons of SingleDigitBulkFragmentDashBoard, dispatched by variant.
public final class SingleDigitBulkDialogClickListener implements View.OnClickListener {

    public final int variant;
    public final SingleDigitBulkFragmentDashBoard fragment;
    public final Dialog dialog;

    public SingleDigitBulkDialogClickListener(
            SingleDigitBulkFragmentDashBoard fragment,
            Dialog dialog,
            int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 confirms. Any other value, such as 1 or -1, reaches the close handler, so a wrong
        // variant cannot trigger a confirm.
        switch (variant) {
            case 0:
                SingleDigitBulkFragmentDashBoard.onDialogConfirmClick(fragment, dialog, v);
                break;
            default:
                SingleDigitBulkFragmentDashBoard.onDialogCloseClick(fragment, dialog, v);
                break;
        }
    }
}
