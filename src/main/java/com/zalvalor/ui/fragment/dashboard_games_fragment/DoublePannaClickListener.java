/*
 * Sends a button click, along with the stored fragment and the clicked view, to one of three
 * static handlers on DoublePannaFragmentDashBoard. The variant is fixed at construction and picks
 * the handler, so a single class can serve several buttons.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the buttons of DoublePannaFragmentDashBoard, dispatched by variant.
public final class DoublePannaClickListener implements View.OnClickListener {

    /**
     * Final and read only in onClick. 0 selects the add handler and 1 selects submit; every other
     * value, including 2 or -1, falls to the session handler.
     */
    public final int variant;
    public final DoublePannaFragmentDashBoard fragment;

    public DoublePannaClickListener(DoublePannaFragmentDashBoard fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0:
                DoublePannaFragmentDashBoard.onAddClick(fragment, v);
                break;
            case 1:
                DoublePannaFragmentDashBoard.onSubmitClick(fragment, v);
                break;
            default:
                DoublePannaFragmentDashBoard.onSessionClick(fragment, v);
                break;
        }
    }
}
