/*
 * Forwards a CompoundButton checked-state change to one of two dashboard screens. The screen is
 * chosen by an action code fixed at construction, and the button and its new state are passed
 * along.
 */
package com.zalvalor.ui.activity;

import android.widget.CompoundButton;

import com.zalvalor.utils.BaseActivity;

public final class DashboardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which dashboard handles the change and how the activity is cast
    public final int action;
    public final BaseActivity activity;

    public DashboardCheckedChangeListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only code 0 reaches the jackpot dashboard. Every other value expects the activity to be
        // a StarlineDashboardActivity, or the cast throws.
        switch (this.action) {
            case 0:
                JackpotDashBoardActivity.onNotificationToggled((JackpotDashBoardActivity) this.activity, compoundButton, z);
                return;
            default:
                StarlineDashboardActivity.onNotificationToggled((StarlineDashboardActivity) this.activity, compoundButton, z);
                return;
        }
    }
}
