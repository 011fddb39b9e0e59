/*
 * Routes the keyboard action of a bid points field to the screen chosen by the action number given
 * at construction.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvalor.ui.fragment.jackpot_fragments.GroupJodiFragmentJackpot;

/**
 * Editor-action dispatcher of the bid points fields; 18 is the Group Jodi jackpot field, and any
 * other action is left to the keyboard.
 */
public final class BidEditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final int action;

    public BidEditorActionListener(Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action 18 requires the fragment to be a GroupJodiFragmentJackpot for the cast. Returning
        // false for any other action leaves the event unconsumed, so the field's default handling
        // runs.
        switch (this.action) {
            case 18:
                return GroupJodiFragmentJackpot.onPointsEditorAction((GroupJodiFragmentJackpot) fragment, v, actionId, event);
            default:
                return false;
        }
    }
}
