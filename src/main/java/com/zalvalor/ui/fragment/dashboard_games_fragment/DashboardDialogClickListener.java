/*
 * Serves as one shared click listener for dialogs opened by many game boards from the dashboard,
 * jodi and jackpot groups. Only the dialog and a caseIndex are kept and no board instance is held,
 * so every target is a static method taking just the dialog and the clicked view. Indices are laid
 * out in blocks per board: three handlers each for the first four boards, then pairs for the
 * remaining nine. A caller must pass the index that matches its own board, since nothing here
 * checks which fragment built the dialog.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.DigitBasedJodiFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.FullSangamDigitsFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.GroupJodiFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.HalfSangamDigitsFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitBulkFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.RedBracketFragmentDashBoard;
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot;
import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot;

public final class DashboardDialogClickListener implements View.OnClickListener {

    /**
     * caseIndex is stored unchecked; any value outside 0 to 28 ends in the default branch.
     */
    public DashboardDialogClickListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // An index is a block start plus an offset. For example, 10 is 9 (the two-digit panel
        // block) plus 1, so its second dialog handler runs, and 13 is 12 (digit-based jodi) plus
        // 1, so its second handler runs.
        switch (caseIndex) {
            case 0:
                SinglePanaFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 1:
                SinglePanaFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 2:
                SinglePanaFragmentDashBoard.onThirdDialogClick(dialog, view);
                return;
            case 3:
                SpDpTpFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 4:
                SpDpTpFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 5:
                SpDpTpFragmentDashBoard.onThirdDialogClick(dialog, view);
                return;
            case 6:
                TriplePannaFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 7:
                TriplePannaFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 8:
                TriplePannaFragmentDashBoard.onThirdDialogClick(dialog, view);
                return;
            case 9:
                TwoDigitPanelFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 10:
                TwoDigitPanelFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 11:
                TwoDigitPanelFragmentDashBoard.onThirdDialogClick(dialog, view);
                return;
            // From 12 on, each board has two handlers, so the first of a pair sits at an even
            // index and the second at the next odd one.
            case 12:
                DigitBasedJodiFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 13:
                DigitBasedJodiFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 14:
                FullSangamDigitsFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 15:
                FullSangamDigitsFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 16:
                GroupJodiFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 17:
                GroupJodiFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 18:
                HalfSangamDigitsFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 19:
                HalfSangamDigitsFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 20:
                JodiDigitBulkFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 21:
                JodiDigitBulkFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 22:
                JodiDigitFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 23:
                JodiDigitFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            case 24:
                RedBracketFragmentDashBoard.onFirstDialogClick(dialog, view);
                return;
            case 25:
                RedBracketFragmentDashBoard.onSecondDialogClick(dialog, view);
                return;
            // The jackpot-group boards follow the dashboard jodi boards, at 26 and 28.
            case 26:
                DigitBasedJodiFragment_Jackpot.onFirstDialogClick(dialog, view);
                return;
            case 27:
                DigitBasedJodiFragment_Jackpot.onSecondDialogClick(dialog, view);
                return;
            case 28:
                GroupJodiFragmentJackpot.onFirstDialogClick(dialog, view);
                return;
            // Reached by 29 and by every index not listed above, such as 30 or -1, so an
            // out-of-range index runs the group jodi jackpot second handler instead of failing.
            default:
                GroupJodiFragmentJackpot.onSecondDialogClick(dialog, view);
                return;
        }
    }

    /**
     * Neither this field nor the dialog is reassigned after construction.
     */
    public final int caseIndex;
    public final Dialog dialog;
}
