/*
 * Connects clicks on a double pana bulk dialog's action views to the board's two static action
 * handlers, passing the board, dialog and view together.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class DoublePanaBulkDialogClickListener implements View.OnClickListener {

    public DoublePanaBulkDialogClickListener(DoublePanaBulkFragmentDashBoard doublePanaBulkFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = doublePanaBulkFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first action; 1 and any other index select the second.
        switch (caseIndex) {
            case 0:
                DoublePanaBulkFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                DoublePanaBulkFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    /**
     * Final, so each instance routes every click to one fixed handler.
     */
    public final int caseIndex;
    public final DoublePanaBulkFragmentDashBoard board;
    public final Dialog dialog;
}
