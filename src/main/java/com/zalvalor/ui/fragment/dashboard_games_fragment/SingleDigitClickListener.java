/*
 * Sends a click, with the stored fragment and the view, to SingleDigitFragmentDashBoard's add or
 * submit handler. The variant fixed at construction makes the choice.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the buttons of SingleDigitFragmentDashBoard, dispatched by variant.
public final class SingleDigitClickListener implements View.OnClickListener {

    public final int variant;
    public final SingleDigitFragmentDashBoard fragment;

    public SingleDigitClickListener(SingleDigitFragmentDashBoard fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // There are only two outcomes: 0 adds, and every other value, not just 1, submits.
        switch (variant) {
            case 0:
                SingleDigitFragmentDashBoard.onAddClick(fragment, v);
                break;
            default:
                SingleDigitFragmentDashBoard.onSubmitClick(fragment, v);
                break;
        }
    }
}
