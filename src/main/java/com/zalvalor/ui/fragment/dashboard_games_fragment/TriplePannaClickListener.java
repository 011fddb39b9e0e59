/*
 * Dispatches plain view clicks on the triple panna board to one of three static handlers, passing
 * the board captured when the listener was built.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class TriplePannaClickListener implements View.OnClickListener {

    public TriplePannaClickListener(int caseIndex, TriplePannaFragmentDashBoard triplePannaFragmentDashBoard) {
        this.caseIndex = caseIndex;
        this.board = triplePannaFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 reach the first two handlers; 2 and any other index reach the third.
        switch (caseIndex) {
            case 0:
                TriplePannaFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                TriplePannaFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                TriplePannaFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final TriplePannaFragmentDashBoard board;
}
