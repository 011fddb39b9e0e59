package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for changing the MPIN. Id 0 is the back button, and every other id saves.
 */
public final class ChangeMpinClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeMpinActivity activity;

    public ChangeMpinClickListener(ChangeMpinActivity changeMpinActivity, int action) {
        this.action = action;
        this.activity = changeMpinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeMpinActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                ChangeMpinActivity.onSaveButtonClick(this.activity, view);
                return;
        }
    }
}
