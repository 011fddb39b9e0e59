/*
 * Forwards a click to one of two static handlers on DigitBasedJodiFragmentDashBoard. The selector
 * fixed at construction picks the handler, and the stored fragment and the clicked view are passed
 * along, so one listener class serves two buttons.
 */
package ui.listeners.dashboard;

import android.view.View;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.DigitBasedJodiFragmentDashBoard;

public final class DigitBasedJodiClickListener implements View.OnClickListener {
    public final int selector;
    public final DigitBasedJodiFragmentDashBoard fragment;

    public DigitBasedJodiClickListener(int selector, DigitBasedJodiFragmentDashBoard fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                DigitBasedJodiFragmentDashBoard.onPrimaryClick(fragment, v);
                break;
            // Any selector other than 0, negatives included, takes the secondary path.
            default:
                DigitBasedJodiFragmentDashBoard.onSecondaryClick(fragment, v);
                break;
        }
    }
}
