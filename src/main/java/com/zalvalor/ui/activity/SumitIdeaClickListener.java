package com.zalvalor.ui.activity;

import android.view.View;

/**
 * Click dispatcher for the idea submission screen. Id 0 is the back button; any other id submits
 * the idea.
 */
public final class SumitIdeaClickListener implements View.OnClickListener {
    public final int action;
    public final SumitIdeaActivity activity;

    public SumitIdeaClickListener(SumitIdeaActivity sumitIdeaActivity, int action) {
        this.action = action;
        this.activity = sumitIdeaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SumitIdeaActivity.onBackButtonClick(this.activity, view);
                return;
            default:
                SumitIdeaActivity.onSubmitButtonClick(this.activity, view);
                return;
        }
    }
}
