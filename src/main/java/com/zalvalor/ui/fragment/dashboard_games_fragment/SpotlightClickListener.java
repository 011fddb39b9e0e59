/*
 * Lets views inside a Spotlight walkthrough from the Spotlight library call a handler on one of
 * fourteen dashboard boards. Each instance keeps the Spotlight and a caseIndex. A click passes
 * only the Spotlight and the clicked view to that board's static onSpotlightClick, so no board
 * instance is captured or needed here.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

import com.takusemba.spotlight.Spotlight;

public final class SpotlightClickListener implements View.OnClickListener {

    public SpotlightClickListener(Spotlight spotlight, int caseIndex) {
        this.caseIndex = caseIndex;
        this.spotlight = spotlight;
    }

    @Override
    public final void onClick(View view) {
        // Indices follow the dashboard boards, from 0 for choice panna up to 12 for triple panna;
        // 13 and any unlisted value, such as 14 or -1, reach the two-digit panel handler.
        switch (caseIndex) {
            case 0:
                ChoicePannaSpDpFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 1:
                DPMotorFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 2:
                DoublePanaBulkFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 3:
                DoublePannaFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 4:
                OddEvenFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 5:
                PanelGroupFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 6:
                SPMotorFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 7:
                SingleDigitBulkFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 8:
                SingleDigitFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 9:
                SinglePanaBulkFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 10:
                SinglePanaFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 11:
                SpDpTpFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            case 12:
                TriplePannaFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
            default:
                TwoDigitPanelFragmentDashBoard.onSpotlightClick(spotlight, view);
                return;
        }
    }

    public final int caseIndex;
    /**
     * Passed to the handler on each click; this class does not start or end it.
     */
    public final Spotlight spotlight;
}
