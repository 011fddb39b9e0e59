/*
 * Sends a click, with the stored fragment and the clicked view, to PanelGroupFragmentDashBoard's
 * add, submit or session handler. The variant given at construction makes the choice, so one class
 * serves several buttons.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the buttons of PanelGroupFragmentDashBoard, dispatched by variant.
public final class PanelGroupClickListener implements View.OnClickListener {

    public final int variant;
    public final PanelGroupFragmentDashBoard fragment;

    public PanelGroupClickListener(int variant, PanelGroupFragmentDashBoard fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 selects add and 1 selects submit; 2 and every other value, negatives included, reach
        // the session handler.
        switch (variant) {
            case 0:
                PanelGroupFragmentDashBoard.onAddClick(fragment, v);
                break;
            case 1:
                PanelGroupFragmentDashBoard.onSubmitClick(fragment, v);
                break;
            default:
                PanelGroupFragmentDashBoard.onSessionClick(fragment, v);
                break;
        }
    }
}
