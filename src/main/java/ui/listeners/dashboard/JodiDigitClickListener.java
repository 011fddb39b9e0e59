/*
 * Chooses between the primary and secondary static click handlers of JodiDigitFragmentDashBoard
 * with a fixed selector, so a single listener class can be attached to two controls that share the
 * same fragment.
 */
package ui.listeners.dashboard;

import android.view.View;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.JodiDigitFragmentDashBoard;

public final class JodiDigitClickListener implements View.OnClickListener {
    public final int selector;
    public final JodiDigitFragmentDashBoard fragment;

    public JodiDigitClickListener(int selector, JodiDigitFragmentDashBoard fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                JodiDigitFragmentDashBoard.onPrimaryClick(fragment, v);
                break;
            // All selectors other than 0 reach this branch.
            default:
                JodiDigitFragmentDashBoard.onSecondaryClick(fragment, v);
                break;
        }
    }
}
