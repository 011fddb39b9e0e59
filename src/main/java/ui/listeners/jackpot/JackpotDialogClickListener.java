/*
 * Routes clicks inside a dialog to static dialog handlers on two jackpot and eight starline
 * fragment classes, keyed by one integer selector. Selectors come in pairs: an even value 2k calls
 * the primary handler of the k-th class in switch order (counting from zero), and the odd value
 * after it calls that class's secondary handler. Only the dialog and the clicked view are
 * forwarded; no fragment instance is held.
 */
package ui.listeners.jackpot;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot;
import com.zalvalor.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot;
import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline;

public final class JackpotDialogClickListener implements View.OnClickListener {
    /**
     * Index into the switch below; with ten classes the meaningful range is 0 to 19.
     */
    public final int selector;
    public final Dialog dialog;

    /**
     * The dialog comes first and the selector second; the same dialog object is handed to
     * whichever branch runs.
     */
    public JackpotDialogClickListener(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Each case makes exactly one static call and breaks, so a click triggers one handler.
        switch (this.selector) {
            case 0:
                JodiJackpotFragment_Jackpot.onDialogPrimaryClick(dialog, v);
                break;
            case 1:
                JodiJackpotFragment_Jackpot.onDialogSecondaryClick(dialog, v);
                break;
            case 2:
                RedBracketFragment_Jackpot.onDialogPrimaryClick(dialog, v);
                break;
            case 3:
                RedBracketFragment_Jackpot.onDialogSecondaryClick(dialog, v);
                break;
            // From selector 4 on the targets are starline fragments. For example, selector 7 is
            // pair 3 and odd, so it calls the secondary dialog handler of
            // DoublePannaFragmentStarline.
            case 4:
                DPMotorFragment_Starline.onDialogPrimaryClick(dialog, v);
                break;
            case 5:
                DPMotorFragment_Starline.onDialogSecondaryClick(dialog, v);
                break;
            case 6:
                DoublePannaFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            case 7:
                DoublePannaFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
            case 8:
                SPMotorFragment_Starline.onDialogPrimaryClick(dialog, v);
                break;
            case 9:
                SPMotorFragment_Starline.onDialogSecondaryClick(dialog, v);
                break;
            case 10:
                SingleDigitFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            case 11:
                SingleDigitFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
            case 12:
                SinglePanaFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            case 13:
                SinglePanaFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
            case 14:
                SpDpTpFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            case 15:
                SpDpTpFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
            case 16:
                TriplePannaFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            case 17:
                TriplePannaFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
            case 18:
                TwoDigitPanelFragmentStarline.onDialogPrimaryClick(dialog, v);
                break;
            // Selector 19 lands here, as does any out-of-range value such as 20 or -1, so those
            // silently reach the secondary handler of TwoDigitPanelFragmentStarline.
            default:
                TwoDigitPanelFragmentStarline.onDialogSecondaryClick(dialog, v);
                break;
        }
    }
}
