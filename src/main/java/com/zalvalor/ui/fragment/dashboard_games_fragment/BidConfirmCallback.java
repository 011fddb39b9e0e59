/*
 * Holds the values of a pana bulk bid summary until the user confirms a bid date other than today,
 * then passes them to the matching fragment's confirmFinalBidsClick. The public constructors tie
 * each fragment type to its caseIndex, and the private one stores either fragment as Object.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.app.Dialog;
import android.view.View;

/**
 * The date prompt's confirm: submits the pana bulk bids of another day. caseIndex 2 is Double Pana
 * Bulk, any other value Single Pana Bulk.
 */
public final class BidConfirmCallback implements View.OnClickListener {
    public final Object fragment;
    public final int walletBal;
    public final int pntDeduct;
    public final Dialog dialog;
    public final int caseIndex;

    public BidConfirmCallback(SinglePanaBulkFragmentDashBoard fragment, int walletBal, int pntDeduct, Dialog dialog) {
        this(fragment, walletBal, pntDeduct, dialog, 1);
    }

    public BidConfirmCallback(DoublePanaBulkFragmentDashBoard fragment, int walletBal, int pntDeduct, Dialog dialog, int caseIndex) {
        this((Object) fragment, walletBal, pntDeduct, dialog, caseIndex);
    }

    private BidConfirmCallback(Object fragment, int walletBal, int pntDeduct, Dialog dialog, int caseIndex) {
        this.fragment = fragment;
        this.walletBal = walletBal;
        this.pntDeduct = pntDeduct;
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        // The cast follows caseIndex. Only the DoublePana constructor can set 2, and it must be
        // given 2 to reach its branch; any other value sends a DoublePana fragment to the
        // SinglePana cast, which throws.
        switch (caseIndex) {
            case 2:
                DoublePanaBulkFragmentDashBoard.confirmFinalBidsClick((DoublePanaBulkFragmentDashBoard) fragment, walletBal, pntDeduct, dialog, view);
                return;
            default:
                SinglePanaBulkFragmentDashBoard.confirmFinalBidsClick((SinglePanaBulkFragmentDashBoard) fragment, walletBal, pntDeduct, dialog, view);
                return;
        }
    }
}
