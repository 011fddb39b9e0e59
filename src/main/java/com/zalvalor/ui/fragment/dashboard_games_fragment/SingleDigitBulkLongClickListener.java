/*
 * Sends a long press on a digit key of SingleDigitBulkFragmentDashBoard to the matching static
 * long-click handler, passing the stored fragment and view. It returns that handler's boolean
 * unchanged, which tells the Android framework whether the press was consumed.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Long-click listener for the digit keys of SingleDigitBulkFragmentDashBoard, dispatched by variant.
public final class SingleDigitBulkLongClickListener implements View.OnLongClickListener {

    /**
     * Chosen at construction and never changed. Unlike the click listener, no value here leads to
     * submit or session.
     */
    public final int variant;
    public final SingleDigitBulkFragmentDashBoard fragment;

    public SingleDigitBulkLongClickListener(SingleDigitBulkFragmentDashBoard fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Values 0 to 8 pick the handler for that digit. The nine handler is the default, so 9
        // reaches it, and so do 10, -1 or any other value, which means a mis-numbered key still
        // returns a result.
        switch (variant) {
            case 0:
                return SingleDigitBulkFragmentDashBoard.onDigitZeroLongClick(fragment, v);
            case 1:
                return SingleDigitBulkFragmentDashBoard.onDigitOneLongClick(fragment, v);
            case 2:
                return SingleDigitBulkFragmentDashBoard.onDigitTwoLongClick(fragment, v);
            case 3:
                return SingleDigitBulkFragmentDashBoard.onDigitThreeLongClick(fragment, v);
            case 4:
                return SingleDigitBulkFragmentDashBoard.onDigitFourLongClick(fragment, v);
            case 5:
                return SingleDigitBulkFragmentDashBoard.onDigitFiveLongClick(fragment, v);
            case 6:
                return SingleDigitBulkFragmentDashBoard.onDigitSixLongClick(fragment, v);
            case 7:
                return SingleDigitBulkFragmentDashBoard.onDigitSevenLongClick(fragment, v);
            case 8:
                return SingleDigitBulkFragmentDashBoard.onDigitEightLongClick(fragment, v);
            default:
                return SingleDigitBulkFragmentDashBoard.onDigitNineLongClick(fragment, v);
        }
    }
}
