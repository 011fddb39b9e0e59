/*
 * Forwards clicks on a dialog's action views to static handlers of the choice panna board, passing
 * along the board, dialog and clicked view captured at construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class ChoicePannaDialogClickListener implements View.OnClickListener {

    public ChoicePannaDialogClickListener(ChoicePannaSpDpFragmentDashBoard choicePannaSpDpFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = choicePannaSpDpFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // caseIndex 0 selects the first action; every other value, including negatives, goes to
        // the second.
        switch (caseIndex) {
            case 0:
                ChoicePannaSpDpFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                ChoicePannaSpDpFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    /**
     * Final, so one instance keeps routing to the same handler for its whole life.
     */
    public final int caseIndex;
    public final ChoicePannaSpDpFragmentDashBoard board;
    public final Dialog dialog;
}
