/*
 * Routes plain view clicks on the SpDpTp board to its three static view handlers, using the board
 * instance captured at construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class SpDpTpClickListener implements View.OnClickListener {

    public SpDpTpClickListener(int caseIndex, SpDpTpFragmentDashBoard spDpTpFragmentDashBoard) {
        this.caseIndex = caseIndex;
        this.board = spDpTpFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 choose the first two handlers; 2 and all other values fall to the third.
        switch (caseIndex) {
            case 0:
                SpDpTpFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                SpDpTpFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                SpDpTpFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final SpDpTpFragmentDashBoard board;
}
