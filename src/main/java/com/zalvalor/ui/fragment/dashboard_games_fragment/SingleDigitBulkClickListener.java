/*
 * Sends a click on a key of SingleDigitBulkFragmentDashBoard to a static handler on that fragment,
 * passing the stored fragment and the clicked view. The variant picks the handler: values 0 to 9
 * map one to one onto the handlers named for those digits, 10 maps onto submit, and anything else
 * maps onto session. The variant is final, so each key with a different role needs its own
 * instance.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.View;

// Click listener for the digit keys and buttons of SingleDigitBulkFragmentDashBoard, dispatched by variant.
public final class SingleDigitBulkClickListener implements View.OnClickListener {

    /**
     * Read only in onClick. Values outside 0 to 10, such as 11 or -1, do not fail; they select the
     * session handler.
     */
    public final int variant;
    public final SingleDigitBulkFragmentDashBoard fragment;

    public SingleDigitBulkClickListener(SingleDigitBulkFragmentDashBoard fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // For example, a listener built with variant 7 calls onDigitSevenClick, one built with 10
        // calls onSubmitClick, and one built with 12 calls onSessionClick.
        switch (variant) {
            case 0:
                SingleDigitBulkFragmentDashBoard.onDigitZeroClick(fragment, v);
                break;
            case 1:
                SingleDigitBulkFragmentDashBoard.onDigitOneClick(fragment, v);
                break;
            case 2:
                SingleDigitBulkFragmentDashBoard.onDigitTwoClick(fragment, v);
                break;
            case 3:
                SingleDigitBulkFragmentDashBoard.onDigitThreeClick(fragment, v);
                break;
            case 4:
                SingleDigitBulkFragmentDashBoard.onDigitFourClick(fragment, v);
                break;
            case 5:
                SingleDigitBulkFragmentDashBoard.onDigitFiveClick(fragment, v);
                break;
            case 6:
                SingleDigitBulkFragmentDashBoard.onDigitSixClick(fragment, v);
                break;
            case 7:
                SingleDigitBulkFragmentDashBoard.onDigitSevenClick(fragment, v);
                break;
            case 8:
                SingleDigitBulkFragmentDashBoard.onDigitEightClick(fragment, v);
                break;
            case 9:
                SingleDigitBulkFragmentDashBoard.onDigitNineClick(fragment, v);
                break;
            case 10:
                SingleDigitBulkFragmentDashBoard.onSubmitClick(fragment, v);
                break;
            default:
                SingleDigitBulkFragmentDashBoard.onSessionClick(fragment, v);
                break;
        }
    }
}
