/*
 * Closes or dismisses alert dialogs for many screens through one click-listener class. An integer
 * code picked at construction selects which screen's static handler receives the stored
 * AlertDialog and the clicked view. Codes are grouped by screen: chat board first, then home page,
 * notice board and settings, then the dashboard game fragments, the jodi game fragments, the
 * jackpot fragments, and last the starline fragment as the fallback. The code must match the
 * screen whose dialog the listener was built for.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.chat.ui.ChatBoardActivity;
import com.zalvalor.ui.fragment.HomePageFragment;
import com.zalvalor.ui.fragment.NoticeBoardFragment;
import com.zalvalor.ui.fragment.SettingFragment;
import com.zalvalor.ui.fragment.dashboard_games_fragment.DPMotorFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePanaBulkFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.DoublePannaFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.OddEvenFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.PanelGroupFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.SPMotorFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaBulkFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.SinglePanaFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.SpDpTpFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.TriplePannaFragmentDashBoard;
import com.zalvalor.ui.fragment.dashboard_games_fragment.TwoDigitPanelFragmentDashBoard;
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

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Read only in onClick. Being final, it fixes the target handler for the listener's whole
     * lifetime.
     */
    public final int type;
    /**
     * Handed to the chosen handler on each click without being examined here.
     */
    public final AlertDialog dialog;

    /**
     * Both arguments are stored as given. The code is not range-checked, so any int is accepted
     * and is resolved only when a click arrives.
     */
    public DialogClickListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The switch looks only at the code, not at which screen owns the dialog. A code from one
        // screen's range therefore runs that screen's handler, even for another screen's dialog.
        switch (this.type) {
            // Screens with two handlers use adjacent codes, dismiss first and then close: chat
            // board uses 0 and 1, home page 2 and 3, and settings 5 and 6. The notice board, at 4,
            // has only a dismiss handler.
            case 0:
                ChatBoardActivity.onDialogDismissClick(this.dialog, view);
                return;
            case 1:
                ChatBoardActivity.onDialogCloseClick(this.dialog, view);
                return;
            case 2:
                HomePageFragment.onDialogDismissClick(this.dialog, view);
                return;
            case 3:
                HomePageFragment.onDialogCloseClick(this.dialog, view);
                return;
            case 4:
                NoticeBoardFragment.onDialogDismissClick(this.dialog, view);
                return;
            case 5:
                SettingFragment.onDialogDismissClick(this.dialog, view);
                return;
            case 6:
                SettingFragment.onDialogCloseClick(this.dialog, view);
                return;
            // Codes 7 through 17 cover the dashboard game fragments, each with a single dismiss
            // handler and no close variant.
            case 7:
                DPMotorFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 8:
                DoublePanaBulkFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 9:
                DoublePannaFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 10:
                OddEvenFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 11:
                PanelGroupFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 12:
                SPMotorFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 13:
                SinglePanaBulkFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 14:
                SinglePanaFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 15:
                SpDpTpFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 16:
                TriplePannaFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 17:
                TwoDigitPanelFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            // Codes 18 through 24 cover the jodi game fragments nested under the dashboard
            // package.
            case 18:
                DigitBasedJodiFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 19:
                FullSangamDigitsFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 20:
                GroupJodiFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 21:
                HalfSangamDigitsFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 22:
                JodiDigitBulkFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 23:
                JodiDigitFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            case 24:
                RedBracketFragmentDashBoard.onDialogDismissClick(this.dialog, view);
                return;
            // Codes 25 through 28 cover the jackpot fragments, again one dismiss handler each.
            case 25:
                DigitBasedJodiFragment_Jackpot.onDialogDismissClick(this.dialog, view);
                return;
            case 26:
                GroupJodiFragmentJackpot.onDialogDismissClick(this.dialog, view);
                return;
            case 27:
                JodiJackpotFragment_Jackpot.onDialogDismissClick(this.dialog, view);
                return;
            case 28:
                RedBracketFragment_Jackpot.onDialogDismissClick(this.dialog, view);
                return;
            // Code 29 and every unmatched value, negatives included, go to the starline DP motor
            // fragment. An unassigned code therefore dismisses through that handler rather than
            // raising an error.
            default:
                DPMotorFragment_Starline.onDialogDismissClick(this.dialog, view);
                return;
        }
    }
}
