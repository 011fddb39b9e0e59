/*
 * Uses caseIndex to choose which Double Pana Bulk handler closes the dialog it holds, so one
 * listener class serves the session picker and both exits of the bid summary.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a Double Pana Bulk dialog: 6 the session picker, 7 the bid summary's close icon, any
 * other value the summary's Cancel.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int caseIndex;

    public DismissClickListener(Dialog dialog, int caseIndex) {
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 6 or 7 falls to the summary's Cancel handler.
        switch (caseIndex) {
            case 6:
                DoublePanaBulkFragmentDashBoard.dismissBidTypeDialog(dialog, view);
                return;
            case 7:
                DoublePanaBulkFragmentDashBoard.dismissBidSummaryDialog(dialog, view);
                return;
            default:
                DoublePanaBulkFragmentDashBoard.cancelBidSummaryDialog(dialog, view);
                return;
        }
    }
}
