/*
 * Sends plain view clicks on the two-digit panel board to one of its three static view handlers,
 * along with the board held since construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class TwoDigitPanelClickListener implements View.OnClickListener {

    public TwoDigitPanelClickListener(int caseIndex, TwoDigitPanelFragmentDashBoard twoDigitPanelFragmentDashBoard) {
        this.caseIndex = caseIndex;
        this.board = twoDigitPanelFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 select the first two handlers; 2 and every other value select the third.
        switch (caseIndex) {
            case 0:
                TwoDigitPanelFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                TwoDigitPanelFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                TwoDigitPanelFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final TwoDigitPanelFragmentDashBoard board;
}
