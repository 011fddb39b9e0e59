/*
 * Sends plain view clicks on the double pana bulk board to one of its three static view handlers,
 * passing along the board captured at construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class DoublePanaBulkClickListener implements View.OnClickListener {

    public DoublePanaBulkClickListener(DoublePanaBulkFragmentDashBoard doublePanaBulkFragmentDashBoard, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = doublePanaBulkFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 and 1 pick the first two handlers; the third runs for 2 and for every other
        // value.
        switch (caseIndex) {
            case 0:
                DoublePanaBulkFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                DoublePanaBulkFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                DoublePanaBulkFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final DoublePanaBulkFragmentDashBoard board;
}
