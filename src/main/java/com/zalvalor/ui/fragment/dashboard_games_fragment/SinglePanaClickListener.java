/*
 * Dispatches plain view clicks on the single pana board to one of three static handlers, giving
 * each the board held since construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

public final class SinglePanaClickListener implements View.OnClickListener {

    public SinglePanaClickListener(int caseIndex, SinglePanaFragmentDashBoard singlePanaFragmentDashBoard) {
        this.caseIndex = caseIndex;
        this.board = singlePanaFragmentDashBoard;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 map to the first two handlers; 2 or any other value maps to the third.
        switch (caseIndex) {
            case 0:
                SinglePanaFragmentDashBoard.onFirstViewClick(board, view);
                return;
            case 1:
                SinglePanaFragmentDashBoard.onSecondViewClick(board, view);
                return;
            default:
                SinglePanaFragmentDashBoard.onThirdViewClick(board, view);
                return;
        }
    }

    public final int caseIndex;
    public final SinglePanaFragmentDashBoard board;
}
