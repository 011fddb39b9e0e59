/*
 * Routes key events from input views on four motor boards, two dashboard and two starline, to each
 * board's static onInputKey. It returns that handler's boolean, which tells Android whether the
 * event was consumed.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvalor.ui.fragment.startline_game_fragment.DPMotorFragment_Starline;
import com.zalvalor.ui.fragment.startline_game_fragment.SPMotorFragment_Starline;

public final class DashboardKeyListener implements View.OnKeyListener {

    public DashboardKeyListener(Fragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 0 and 1 are the dashboard DP and SP motor boards and 2 is the starline DP motor; 3 and
        // any other index go to the starline SP motor, so a mismatched fragment fails on the cast.
        switch (caseIndex) {
            case 0:
                return DPMotorFragmentDashBoard.onInputKey((DPMotorFragmentDashBoard) fragment, view, keyCode, keyEvent);
            case 1:
                return SPMotorFragmentDashBoard.onInputKey((SPMotorFragmentDashBoard) fragment, view, keyCode, keyEvent);
            case 2:
                return DPMotorFragment_Starline.onInputKey((DPMotorFragment_Starline) fragment, view, keyCode, keyEvent);
            default:
                return SPMotorFragment_Starline.onInputKey((SPMotorFragment_Starline) fragment, view, keyCode, keyEvent);
        }
    }

    public final int caseIndex;
    public final Fragment fragment;
}
