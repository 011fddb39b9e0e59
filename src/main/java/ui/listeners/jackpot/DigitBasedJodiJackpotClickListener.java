/*
 * Forwards a click to the primary handler of DigitBasedJodiFragment_Jackpot when the selector is 0
 * and to its secondary handler for any other value, passing the stored fragment and the clicked
 * view.
 */
package ui.listeners.jackpot;

import android.view.View;

import com.zalvalor.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot;

public final class DigitBasedJodiJackpotClickListener implements View.OnClickListener {
    public final int selector;
    public final DigitBasedJodiFragment_Jackpot jackpot;

    /**
     * The fragment comes first and the selector last here, the reverse of the dashboard listeners.
     */
    public DigitBasedJodiJackpotClickListener(DigitBasedJodiFragment_Jackpot jackpot, int selector) {
        this.selector = selector;
        this.jackpot = jackpot;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                DigitBasedJodiFragment_Jackpot.onPrimaryClick(jackpot, v);
                break;
            default:
                DigitBasedJodiFragment_Jackpot.onSecondaryClick(jackpot, v);
                break;
        }
    }
}
