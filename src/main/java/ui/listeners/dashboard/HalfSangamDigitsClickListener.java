/*
 * Maps a click onto one of three static handlers on HalfSangamDigitsFragmentDashBoard using the
 * constructor's selector, handing over the stored fragment and the clicked view.
 */
package ui.listeners.dashboard;

import android.view.View;

import com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games.HalfSangamDigitsFragmentDashBoard;

public final class HalfSangamDigitsClickListener implements View.OnClickListener {
    public final int selector;
    public final HalfSangamDigitsFragmentDashBoard fragment;

    public HalfSangamDigitsClickListener(int selector, HalfSangamDigitsFragmentDashBoard fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                HalfSangamDigitsFragmentDashBoard.onPrimaryClick(fragment, v);
                break;
            case 1:
                HalfSangamDigitsFragmentDashBoard.onSecondaryClick(fragment, v);
                break;
            // Selector 2 lands here, and so does any value other than 0 or 1, such as 5 or -1.
            default:
                HalfSangamDigitsFragmentDashBoard.onTertiaryClick(fragment, v);
                break;
        }
    }
}
