/*
 * Handles the choice of a game type for thirty boards across the dashboard, jodi, jackpot and
 * starline groups through a single listener class. Each instance captures a label, two int values,
 * a dialog and the owning fragment. On a click it casts the fragment to the board chosen by
 * caseIndex and passes everything to that board's static onGameTypeSelected. Two constructors fill
 * the same fields from different parameter orders. caseIndex and the fragment's real class must
 * agree, because the cast happens only at click time.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.DigitBasedJodiFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.FullSangamDigitsFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.GroupJodiFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.HalfSangamDigitsFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitBulkFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.RedBracketFragmentDashBoard;
import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot;
import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot;
import com.zalvalor.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot;
import com.zalvalor.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot;
import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline;

public final class DashboardGameClickListener implements View.OnClickListener {

    /**
     * typeofGame and images are kept as firstValue and secondValue and forwarded unchanged in that
     * order; the dialog is handed on and is not shown or dismissed here.
     */
    public DashboardGameClickListener(TextView textView, int typeofGame, int images, Dialog dialog, 
    Fragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = textView;
        this.firstValue = typeofGame;
        this.secondValue = images;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * Fills the same six fields as the other constructor but takes the fragment second; the two
     * overloads differ by parameter types at each position, so calls resolve without ambiguity.
     */
    public DashboardGameClickListener(TextView textView, Fragment fragment, int typeofGame, int images, 
    Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = textView;
        this.fragment = fragment;
        this.firstValue = typeofGame;
        this.secondValue = images;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch's cast throws ClassCastException if the stored fragment is not the board the
        // index names, for example index 1 with a single pana board; a null fragment casts without
        // error and reaches the handler as null.
        switch (caseIndex) {
            // Cases 0 to 12 cover the main dashboard boards; all of them take the fragment second
            // and the view last.
            case 0:
                ChoicePannaSpDpFragmentDashBoard.onGameTypeSelected(label, (ChoicePannaSpDpFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view );
                return;
            case 1:
                DPMotorFragmentDashBoard.onGameTypeSelected(label, (DPMotorFragmentDashBoard) fragment, firstValue, 
                secondValue, dialog, view);
                return;
            case 2:
                DoublePanaBulkFragmentDashBoard.onGameTypeSelected(label, (DoublePanaBulkFragmentDashBoard) fragment, 
                firstValue, secondValue, dialog, view);
                return;
            case 3:
                DoublePannaFragmentDashBoard.onGameTypeSelected(label, (DoublePannaFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 4:
                OddEvenFragmentDashBoard.onGameTypeSelected(label, (OddEvenFragmentDashBoard) fragment, 
                firstValue, secondValue, dialog, view);
                return;
            case 5:
                PanelGroupFragmentDashBoard.onGameTypeSelected(label, (PanelGroupFragmentDashBoard) fragment, firstValue, 
                secondValue, dialog, view);
                return;
            case 6:
                SPMotorFragmentDashBoard.onGameTypeSelected(label, (SPMotorFragmentDashBoard) fragment, firstValue, 
                secondValue, dialog, view);
                return;
            case 7:
                SingleDigitBulkFragmentDashBoard.onGameTypeSelected(label, (SingleDigitBulkFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 8:
                SinglePanaBulkFragmentDashBoard.onGameTypeSelected(label, (SinglePanaBulkFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 9:
                SinglePanaFragmentDashBoard.onGameTypeSelected(label, (SinglePanaFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 10:
                SpDpTpFragmentDashBoard.onGameTypeSelected(label, (SpDpTpFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 11:
                TriplePannaFragmentDashBoard.onGameTypeSelected(label, (TriplePannaFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 12:
                TwoDigitPanelFragmentDashBoard.onGameTypeSelected(label, (TwoDigitPanelFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            // 13 to 19 are the jodi-group dashboard boards, with the same argument order as above.
            case 13:
                DigitBasedJodiFragmentDashBoard.onGameTypeSelected(label, (DigitBasedJodiFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 14:
                FullSangamDigitsFragmentDashBoard.onGameTypeSelected(label, (FullSangamDigitsFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 15:
                GroupJodiFragmentDashBoard.onGameTypeSelected(label, (GroupJodiFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 16:
                HalfSangamDigitsFragmentDashBoard.onGameTypeSelected(label, (HalfSangamDigitsFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 17:
                JodiDigitBulkFragmentDashBoard.onGameTypeSelected(label, (JodiDigitBulkFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 18:
                JodiDigitFragmentDashBoard.onGameTypeSelected(label, (JodiDigitFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            case 19:
                RedBracketFragmentDashBoard.onGameTypeSelected(label, (RedBracketFragmentDashBoard) fragment,
                 firstValue, secondValue, dialog, view);
                return;
            // From 20 on, the jackpot and starline handlers take the fragment fifth, after the
            // dialog, so the argument order shifts here while the values stay the same.
            case 20:
                DigitBasedJodiFragment_Jackpot.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (DigitBasedJodiFragment_Jackpot) fragment, view);
                return;
            case 21:
                GroupJodiFragmentJackpot.onGameTypeSelected(label, firstValue, secondValue,
                 dialog, (GroupJodiFragmentJackpot) fragment, view);
                return;
            case 22:
                JodiJackpotFragment_Jackpot.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (JodiJackpotFragment_Jackpot) fragment, view);
                return;
            case 23:
                RedBracketFragment_Jackpot.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (RedBracketFragment_Jackpot) fragment, view);
                return;
            // 24 to 28 and the default branch are the starline boards.
            case 24:
                DPMotorFragment_Starline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (DPMotorFragment_Starline) fragment, view);
                return;
            case 25:
                DoublePannaFragmentStarline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (DoublePannaFragmentStarline) fragment, view);
                return;
            case 26:
                SPMotorFragment_Starline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (SPMotorFragment_Starline) fragment, view);
                return;
            case 27:
                SingleDigitFragmentStarline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (SingleDigitFragmentStarline) fragment, view);
                return;
            case 28:
                SinglePanaFragmentStarline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (SinglePanaFragmentStarline) fragment, view);
                return;
            // Index 29 and every unlisted value, such as 30 or -1, reach the starline SpDpTp
            // handler, so a wrong index with another fragment type fails on this cast.
            default:
                SpDpTpFragmentStarline.onGameTypeSelected(label, firstValue, secondValue, dialog,
                 (SpDpTpFragmentStarline) fragment, view);
                return;
        }
    }

    /**
     * Selects both the target board and its handler; it is final, so the route never changes for
     * this listener.
     */
    public final int caseIndex;
    /**
     * Held as the base Fragment type and narrowed only when a click arrives.
     */
    public final Fragment fragment;
    /**
     * Passed to every handler as the first argument.
     */
    public final TextView label;
    /**
     * Forwarded as is; this class never calls methods on it.
     */
    public final Dialog dialog;
    /**
     * Value of the typeofGame argument, passed through untouched.
     */
    public final int firstValue;
    /**
     * Value of the images argument, passed through untouched.
     */
    public final int secondValue;
}
