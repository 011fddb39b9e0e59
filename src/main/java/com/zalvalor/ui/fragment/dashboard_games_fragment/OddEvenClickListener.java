/*
 * Sends a click, with the clicked view and the stored fragment, to the add, submit or session
 * handler of OddEvenFragmentDashBoard. The variant fixed at construction picks which one.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the buttons of OddEvenFragmentDashBoard, dispatched by variant.
public final class OddEvenClickListener implements View.OnClickListener {

    public final int variant;
    public final OddEvenFragmentDashBoard fragment;

    public OddEvenClickListener(int variant, OddEvenFragmentDashBoard fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 means add and 1 means submit; any other value, negative or larger, falls through to
        // the session handler.
        switch (variant) {
            case 0:
                OddEvenFragmentDashBoard.onAddClick(fragment, v);
                break;
            case 1:
                OddEvenFragmentDashBoard.onSubmitClick(fragment, v);
                break;
            default:
                OddEvenFragmentDashBoard.onSessionClick(fragment, v);
                break;
        }
    }
}
