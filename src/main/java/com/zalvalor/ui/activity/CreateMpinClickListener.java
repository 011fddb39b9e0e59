/*
 * Routes a click on the create-MPIN screen to a static CreateMpinActivity handler. Id 0 confirms
 * the MPIN, and any other id is treated as the back button. Because of the default branch, an
 * unknown id also behaves as back.
 */
package com.zalvalor.ui.activity;

import android.view.View;

public final class CreateMpinClickListener implements View.OnClickListener {
    public final int action;
    public final CreateMpinActivity activity;

    public CreateMpinClickListener(CreateMpinActivity createMpinActivity, int action) {
        this.action = action;
        this.activity = createMpinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CreateMpinActivity.onConfirmMpinClick(this.activity, view);
                return;
            default:
                CreateMpinActivity.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
