/*
 * Dispatches plain view clicks on the DP motor board to one of three static handlers, with the
 * board instance held from construction so each handler receives it.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class DPMotorClickListener implements View.OnClickListener {

    public DPMotorClickListener(int caseIndex, DPMotorFragmentDashBoard dPMotorFragmentDashBoard) {
        this.caseIndex = caseIndex;
        this.board = dPMotorFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick the first and second handlers; any other index, for example 2 or 7, reaches
        // the third.
        switch (caseIndex) {
            case 0:
                DPMotorFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                DPMotorFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                DPMotorFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final DPMotorFragmentDashBoard board;
}
