/*
 * Lets one View.OnClickListener type serve click handlers on many screens. Each instance stores a
 * target object and an action code, both fixed at construction. onClick switches on the code to
 * pick a static handler, casts the target to that handler's owner type and passes the clicked view
 * along. Whoever creates the listener must choose the code and the target together.
 */
package com.zalvalor.ui.activity;

import android.view.View;

import com.takusemba.spotlight.Spotlight;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to and how the target is cast
    public final int action;
    /**
     * Typed as Object so it can hold either an activity or, for action 7, a Spotlight. Its runtime
     * type must match the cast in the branch that action selects, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 9 and any value outside 0 to 8, negatives included, take the default branch, which
        // needs a WebViewActivity target.
        switch (this.action) {
            case 0:
                ForgotPasswordOtpVerifyActivity.onBackButtonClick((ForgotPasswordOtpVerifyActivity) this.target, view);
                break;
            case 1:
                GenerateUpdateMpinActivity.onBackButtonClick((GenerateUpdateMpinActivity) this.target, view);
                break;
            case 2:
                JackpotGameActivity.onBackButtonClick((JackpotGameActivity) this.target, view);
                break;
            case 3:
                ManageMpinActivity.onBackButtonClick((ManageMpinActivity) this.target, view);
                break;
            case 4:
                MyBidsActivity.onBackButtonClick((MyBidsActivity) this.target, view);
                break;
            case 5:
                NetBankingActivity.onBackButtonClick((NetBankingActivity) this.target, view);
                break;
            case 6:
                NotificationsActivity.onBackButtonClick((NotificationsActivity) this.target, view);
                break;
            case 7:
                PassbookActivity.onSpotlightCloseClick((Spotlight) this.target, view);
                break;
            case 8:
                StarlineGameActivity.onBackButtonClick((StarlineGameActivity) this.target, view);
                break;
            default:
                WebViewActivity.onBackButtonClick((WebViewActivity) this.target, view);
                break;
        }
    }
}
