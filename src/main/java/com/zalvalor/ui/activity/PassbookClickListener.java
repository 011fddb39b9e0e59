/*
 * Routes clicks on the passbook screen to one of three static PassbookActivity handlers, chosen by
 * the action code given at construction. The handler receives the activity and the clicked view.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class PassbookClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int action;
    public final PassbookActivity activity;

    public PassbookClickListener(PassbookActivity passbookActivity, int action) {
        this.action = action;
        this.activity = passbookActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 reaches onBackButtonClick and code 1 reaches onFilterClick. Code 2 and any other
        // value reach onShowTutorialClick.
        switch (this.action) {
            case 0:
                PassbookActivity.onBackButtonClick(this.activity, view);
                return;
            case 1:
                PassbookActivity.onFilterClick(this.activity, view);
                return;
            default:
                PassbookActivity.onShowTutorialClick(this.activity, view);
                return;
        }
    }
}
