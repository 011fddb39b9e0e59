/*
 * Pairs an SpDpTp board with one of its dialogs and passes both, plus the clicked view, to that
 * board's first or second static dialog action.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class SpDpTpDialogClickListener implements View.OnClickListener {

    public SpDpTpDialogClickListener(SpDpTpFragmentDashBoard spDpTpFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = spDpTpFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 takes the second action.
        switch (caseIndex) {
            case 0:
                SpDpTpFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                SpDpTpFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    public final int caseIndex;
    public final SpDpTpFragmentDashBoard board;
    public final Dialog dialog;
}
