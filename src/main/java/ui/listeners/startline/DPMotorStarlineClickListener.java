/*
 * Dispatches a click to the primary static handler of DPMotorFragment_Starline when the selector
 * is 0 and to its secondary handler otherwise, supplying the held fragment and the clicked view.
 */
package ui.listeners.startline;

import android.view.View;

import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline;

public final class DPMotorStarlineClickListener implements View.OnClickListener {
    public final int selector;
    public final DPMotorFragment_Starline starline;

    public DPMotorStarlineClickListener(DPMotorFragment_Starline starline, int selector) {
        this.selector = selector;
        this.starline = starline;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                DPMotorFragment_Starline.onPrimaryClick(starline, v);
                break;
            // Nonzero selectors, negatives included, all arrive here.
            default:
                DPMotorFragment_Starline.onSecondaryClick(starline, v);
                break;
        }
    }
}
