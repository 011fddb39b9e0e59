/*
 * Passes a switch's checked-state change, with the button and its new state, to one of two static
 * handlers on OddEvenFragmentDashBoard. The variant given at construction picks the handler.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.widget.CompoundButton;

// Checked-change listener for the even/odd switches of OddEvenFragmentDashBoard, dispatched by variant.
public final class OddEvenCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int variant;
    public final OddEvenFragmentDashBoard fragment;

    public OddEvenCheckedChangeListener(int variant, OddEvenFragmentDashBoard fragment) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0 goes to the even handler. Every other value goes to the odd handler, so a listener
        // built with an unexpected number still acts on the odd side.
        switch (variant) {
            case 0:
                OddEvenFragmentDashBoard.onEvenCheckedChanged(fragment, buttonView, isChecked);
                break;
            default:
                OddEvenFragmentDashBoard.onOddCheckedChanged(fragment, buttonView, isChecked);
                break;
        }
    }
}
