/*
 * Binds a DP motor board and one of its dialogs to a click on a dialog view, then hands both, with
 * the view, to the matching static action handler.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class DPMotorDialogClickListener implements View.OnClickListener {

    public DPMotorDialogClickListener(DPMotorFragmentDashBoard dPMotorFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = dPMotorFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches the first action; the default branch catches all other values.
        switch (caseIndex) {
            case 0:
                DPMotorFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                DPMotorFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    public final int caseIndex;
    public final DPMotorFragmentDashBoard board;
    public final Dialog dialog;
}
