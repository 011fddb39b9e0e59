/*
 * Dispatches a click to a static handler on FullSangamDigitsFragmentDashBoard, chosen by the
 * selector set in the constructor; the stored fragment and the clicked view are passed through
 * unchanged.
 */
package ui.listeners.dashboard;

import android.view.View;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.FullSangamDigitsFragmentDashBoard;

public final class FullSangamDigitsClickListener implements View.OnClickListener {
    public final int selector;
    public final FullSangamDigitsFragmentDashBoard fragment;

    public FullSangamDigitsClickListener(int selector, FullSangamDigitsFragmentDashBoard fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                FullSangamDigitsFragmentDashBoard.onPrimaryClick(fragment, v);
                break;
            // Selector 0 is the only value that reaches the primary handler; 1, 7 or -1 all land
            // here.
            default:
                FullSangamDigitsFragmentDashBoard.onSecondaryClick(fragment, v);
                break;
        }
    }
}
