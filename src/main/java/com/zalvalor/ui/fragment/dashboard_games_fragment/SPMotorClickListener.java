/*
 * Sends a click, with the clicked view and the stored fragment, to one of
 * SPMotorFragmentDashBoard's add, submit or session handlers. The handler is chosen by the variant
 * fixed at construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the buttons of SPMotorFragmentDashBoard, dispatched by variant.
public final class SPMotorClickListener implements View.OnClickListener {

    public final int variant;
    public final SPMotorFragmentDashBoard fragment;

    public SPMotorClickListener(int variant, SPMotorFragmentDashBoard fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 goes to add and 1 to submit; every remaining value, not only 2, goes to session.
        switch (variant) {
            case 0:
                SPMotorFragmentDashBoard.onAddClick(fragment, v);
                break;
            case 1:
                SPMotorFragmentDashBoard.onSubmitClick(fragment, v);
                break;
            default:
                SPMotorFragmentDashBoard.onSessionClick(fragment, v);
                break;
        }
    }
}
