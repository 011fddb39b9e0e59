/*
 * Wraps a triple panna board and one of its dialogs so that a click on a dialog view reaches the
 * board's first or second static action handler with all three values.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class TriplePannaDialogClickListener implements View.OnClickListener {

    public TriplePannaDialogClickListener(TriplePannaFragmentDashBoard triplePannaFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = triplePannaFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the first action; every other index picks the second.
        switch (caseIndex) {
            case 0:
                TriplePannaFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                TriplePannaFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    public final int caseIndex;
    public final TriplePannaFragmentDashBoard board;
    public final Dialog dialog;
}
