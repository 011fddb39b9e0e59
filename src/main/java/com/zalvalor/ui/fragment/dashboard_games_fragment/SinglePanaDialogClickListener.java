/*
 * Forwards clicks on a single pana dialog's action views, together with the board and that dialog,
 * to one of two static action handlers.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

public final class SinglePanaDialogClickListener implements View.OnClickListener {

    public SinglePanaDialogClickListener(SinglePanaFragmentDashBoard singlePanaFragmentDashBoard, Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.board = singlePanaFragmentDashBoard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 gives the first action; every other index, not only 1, gives the second.
        switch (caseIndex) {
            case 0:
                SinglePanaFragmentDashBoard.onFirstDialogActionClick(board, dialog, view);
                return;
            default:
                SinglePanaFragmentDashBoard.onSecondDialogActionClick(board, dialog, view);
                return;
        }
    }

    public final int caseIndex;
    public final SinglePanaFragmentDashBoard board;
    /**
     * Handed to the handler with each click; this class neither shows nor dismisses it.
     */
    public final Dialog dialog;
}
