/*
 * Forwards a click inside an androidx AlertDialog to the alert-dialog handler of one of seven
 * starline fragment classes, chosen by a selector fixed at construction. Each class has a single
 * handler here, so the selector counts classes one by one rather than in primary and secondary
 * pairs.
 */
package ui.listeners.startline;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalvalor.ui.fragment.startline_game_fragment.DoublePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.SingleDigitFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SinglePanaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.SpDpTpFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TriplePannaFragmentStarline;
import com.zalvalor.ui.fragment.startline_game_fragment.TwoDigitPanelFragmentStarline;

public final class AlertDialogStarlineClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Typed as the androidx AlertDialog, so a plain android.app.Dialog cannot be passed in.
     */
    public final AlertDialog dialog;

    public AlertDialogStarlineClickListener(AlertDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // DPMotorFragment_Starline has no case here, so these indices differ from the starline
        // order in JackpotDialogClickListener; for instance, 3 means SinglePanaFragmentStarline.
        switch (this.selector) {
            case 0:
                DoublePannaFragmentStarline.onAlertDialogClick(dialog, v);
                break;
            case 1:
                SPMotorFragment_Starline.onAlertDialogClick(dialog, v);
                break;
            case 2:
                SingleDigitFragmentStarline.onAlertDialogClick(dialog, v);
                break;
            case 3:
                SinglePanaFragmentStarline.onAlertDialogClick(dialog, v);
                break;
            case 4:
                SpDpTpFragmentStarline.onAlertDialogClick(dialog, v);
                break;
            case 5:
                TriplePannaFragmentStarline.onAlertDialogClick(dialog, v);
                break;
            // Selector 6 and every value outside 0 to 5 reach TwoDigitPanelFragmentStarline.
            default:
                TwoDigitPanelFragmentStarline.onAlertDialogClick(dialog, v);
                break;
        }
    }
}
